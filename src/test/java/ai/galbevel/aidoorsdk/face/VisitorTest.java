/*
 * Covers outsider registration from the identity page's outsider card. A filled AddOtherActivity
 * form, with a photographed ID card front and a start date picked in the calendar, is sent as
 * visit_add, and the take page then opens for the new visit. A form whose ID number fails its
 * check is refused without a request. An outsider's access is also stopped from the list on
 * FaceCollectActivity. The helpers wait on /house post counts and list replies, so that each test
 * starts from a settled page.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 195: an outsider is registered with ID card and face on AddOtherActivity; access is stopped. */
@RunWith(AppTestRunner.class)
public class VisitorTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    /**
     * Waiting for five /house posts lets the page's own loads finish before callers count further
     * posts.
     */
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

    /**
     * The visit type and duration are picked only after their lists reply. Only the ID number
     * varies between callers.
     */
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
        // The take entry sends ACTION_IMAGE_CAPTURE to an outside camera app. The test plays that
        // app by returning a bitmap in the data extra, where that action puts its thumbnail when
        // no output file is given.
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888)));
        Await.until(() -> add.mbinding.idCardFrontIv.getDrawable() != null);
        assertEquals(View.VISIBLE, add.mbinding.clearFrontIv.getVisibility());

        // the start: the 15th of next month, picked in the calendar
        add.mbinding.timeStartChooseHintTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DoorSdkAccess.popupView(R.id.month_next_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        start.set(Calendar.DAY_OF_MONTH, 1);
        // The grid is taken to start on Sunday, with blank cells before the 1st. If the 1st is a
        // Wednesday, DAY_OF_WEEK is 4, so day 1 sits at cell 3 and day 15 at 3 + 14 = 17.
        int cell = start.get(Calendar.DAY_OF_WEEK) - 1 + 14;
        start.set(Calendar.DAY_OF_MONTH, 15);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        RecyclerView days = (RecyclerView) DoorSdkAccess.popupView(R.id.rv);
        // Measuring and laying out the popup's list by hand gives its cells view holders. The 4000
        // pixel height keeps the 15th within the laid-out rows.
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 700, 4000);
        days.findViewHolderForAdapterPosition(cell).itemView.performClick();
        DoorSdkAccess.popupView(R.id.confirm_tv).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start.getTime()), add.mbinding.startVistorTimeEt.getText().toString());

        add.mbinding.updateFaceBtn.performClick();
        // The eighth post is the visit_add, after the seven that opening and filling the form
        // made.
        Await.until(() -> server.requests("POST", "/house").size() == 8);
        JSONObject sent = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("visit_add", sent.getString("cmd"));
        assertEquals("赵六", sent.getString("real_name"));
        assertEquals("13912345678", sent.getString("visit_mobile"));
        assertEquals("11010519491231002X", sent.getString("certificate_id"));
        // The type and duration are sent as codes from the stubbed lists, not as the picked
        // indexes.
        assertEquals("1", sent.getString("visit_type"));
        assertEquals("3", sent.getString("visit_expire_day"));
        assertEquals("11", sent.getString("visit_community_id"));
        // The start time is sent as whole seconds since the epoch for local midnight of the chosen
        // day.
        assertEquals(String.valueOf(start.getTimeInMillis() / 1000), sent.getString("effective_start_time"));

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
        // The count stays at the seven posts made while opening the form, so the refusal sent
        // nothing.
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
        // Index 5 is the first post after the five the page waited for, so it is the stop request;
        // the seventh post is not read.
        JSONObject stop = new JSONObject(server.requests("POST", "/house").get(5).body());
        assertEquals("visit_update", stop.getString("cmd"));
        assertEquals("31", stop.getString("visitor_id"));
        assertEquals("4", stop.getString("status"));
        // The row's button text changes only after the stop completes, so the test polls for it.
        Await.until(() -> "去更新".contentEquals(((TextView) collect.mbinding.searchResultRv.getChildAt(0)
                .findViewById(R.id.visitor_status_btn)).getText()));
    }
}
