package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 195: an outsider is registered with ID card and face on AddOtherActivity; access is stopped. */
@RunWith(AppTestRunner.class)
public class VisitorTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    private static FaceCollectActivity outsiders(StubServer server) {
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        identity.mbinding.otherCardView.performClick();
        FaceCollectActivity collect = DoorSdkAccess.opened(identity, FaceCollectActivity.class);
        Await.until(() -> server.requests("POST", "/house").size() == 5);
        return collect;
    }

    private static AddOtherActivity filledIn(StubServer server, String idNumber) {
        FaceCollectActivity collect = outsiders(server);
        collect.mbinding.addMemberBtn.performClick();
        AddOtherActivity add = DoorSdkAccess.opened(collect, AddOtherActivity.class);
        DoorSdkAccess.awaitReplies("visit_type_list", 1);
        DoorSdkAccess.awaitReplies("visit_expire_list", 1);
        add.mbinding.nameEt.setText("赵六");
        add.mbinding.mobileEt.setText("13912345678");
        add.mbinding.idcardEt.setText(idNumber);
        DoorSdkAccess.pick(add.mbinding.identityRl, 0);
        DoorSdkAccess.pick(add.mbinding.vistorTimeRl, 1);
        return add;
    }

    @Test
    public void anOutsiderWithIdCardIsRegisteredAndTheirFaceTakenNext() throws Exception {
        StubServer server = DoorSdkAccess.serve("visitor_add");
        AddOtherActivity add = filledIn(server, "11010519491231002X");
        assertEquals("东湖小区", add.mbinding.visitorAddrEt.getText().toString());

        // the front of the ID card, photographed by the camera app
        add.mbinding.idCardFrontIv.performClick();
        DoorSdkAccess.popupView(R.id.change_head_take_phone).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888)));
        Await.until(() -> add.mbinding.idCardFrontIv.getDrawable() != null);
        assertEquals(View.VISIBLE, add.mbinding.clearFrontIv.getVisibility());

        add.mbinding.updateFaceBtn.performClick();
        Await.until(() -> server.requests("POST", "/house").size() == 8);
        JSONObject sent = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("visit_add", sent.getString("cmd"));
        assertEquals("赵六", sent.getString("real_name"));
        assertEquals("13912345678", sent.getString("visit_mobile"));
        assertEquals("11010519491231002X", sent.getString("certificate_id"));
        assertEquals("1", sent.getString("visit_type"));
        assertEquals("3", sent.getString("visit_expire_day"));
        assertEquals("11", sent.getString("visit_community_id"));

        Await.until(() -> DoorSdkAccess.popupView(R.id.change_head_take_photo_rl) != null);
        DoorSdkAccess.popupView(R.id.change_head_take_photo_rl).performClick();
        TakeFaceActivity take = DoorSdkAccess.opened(add, TakeFaceActivity.class);
        assertEquals(31, take.getIntent().getIntExtra("visit_id", 0));
        assertEquals(3, take.getIntent().getIntExtra("takeFaceType", 0));
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitIsRefused() throws Exception {
        StubServer server = DoorSdkAccess.serve("visitor_add");
        AddOtherActivity add = filledIn(server, "110105199003071234");
        add.mbinding.saveOtherInfo.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(7, server.requests("POST", "/house").size());
    }

    @Test
    public void anOutsidersAccessIsStoppedFromTheList() throws Exception {
        StubServer server = DoorSdkAccess.serve("visitor_stop");
        FaceCollectActivity collect = outsiders(server);
        Await.until(() -> collect.mbinding.searchResultRv.getChildCount() == 1);
        TextView status = collect.mbinding.searchResultRv.getChildAt(0).findViewById(R.id.visitor_status_btn);
        assertEquals("终止权限", status.getText().toString());
        status.performClick();
        DoorSdkAccess.dialog(collect).findViewById(R.id.right_btn).performClick();
        Await.until(() -> server.requests("POST", "/house").size() == 7);
        JSONObject stop = new JSONObject(server.requests("POST", "/house").get(5).body());
        assertEquals("visit_update", stop.getString("cmd"));
        assertEquals("31", stop.getString("visitor_id"));
        assertEquals("4", stop.getString("status"));
        Await.until(() -> "去更新".contentEquals(((TextView) collect.mbinding.searchResultRv.getChildAt(0)
                .findViewById(R.id.visitor_status_btn)).getText()));
    }
}
