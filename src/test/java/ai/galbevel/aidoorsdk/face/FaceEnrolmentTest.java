/*
 * Drives the SDK's face pages from the Mine tab under Robolectric, each test serving one named
 * stub case and logging in on a host activity before clicking through the pages the SDK opens. The
 * first test takes a picture through the FaceCamera shadows, uploads it and follows its community
 * to the door list. The second deletes the only face and checks that both face pages close. The
 * third checks that a staff member's face page offers no delete. Server traffic is checked
 * afterwards from the last request body the stub recorded for each path.
 */
package ai.galbevel.aidoorsdk.face;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 192: face enrolment from the Mine tab: take, upload, the doors of its community, delete. */
@RunWith(AppTestRunner.class)
@Config(shadows = {FaceCamera.Picture.class, FaceCamera.Device.class})
public class FaceEnrolmentTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    // Passed as the photo callback whenever the face page is opened; both methods ignore their
    // calls, so the tests judge the pages and the stub server instead.
    private static final GmAiDoorCallback.PhotoCallBack MINE_TAB = new GmAiDoorCallback.PhotoCallBack() {
        @Override
        public void codeResult(int code) {
        }

        @Override
        public void photoBtn() {
        }
    };

    @Test
    public void aFaceTakenWithTheCameraIsUploadedAndOpensTheDoorsOfItsCommunity() throws Exception {
        // The stub case decides every reply, so values asserted below, such as community 11 and
        // F-1001, come from it.
        StubServer server = DoorSdkAccess.serve("face_take");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // Must run before any page that takes a picture is opened, so that the camera, its
        // permission and mounted storage are already there.
        FaceCamera.install();
        GmAiDoorApi.getInstance().gm_openEmFaceShow(host, host.getSupportFragmentManager(), host.findViewById(android.R.id.content), MINE_TAB);
        DoorSdkAccess.agreeToTheFaceHint(host);
        DoorSdkAccess.popupView(R.id.change_head_take_phone).performClick();

        TakeFaceActivity take = DoorSdkAccess.opened(host, TakeFaceActivity.class);
        // Idling after the surface appears lets the camera-open and session callbacks run before
        // the shutter is clicked. The Device shadow posts those callbacks to the calling looper
        // when no handler is given.
        FaceCamera.previewShows(take.mbinding.facePiture);
        shadowOf(Looper.getMainLooper()).idle();
        take.mbinding.takePicture.performClick();
        // Posts one frame into the page's private imageReader. The Picture shadow fills that
        // frame's single plane with the bytes of face.jpg.
        FaceCamera.takes(ReflectionHelpers.getField(take, "imageReader"), "face.jpg");
        Await.until(() -> take.mbinding.pictureIv.getDrawable() != null);
        assertEquals("采集完成，待上传", take.mbinding.faceErrorHintTv.getText().toString());

        // Confirming sends the JPEG to /file and up_user_face to /user. The test waits for the
        // community list's one row before reading either body.
        take.mbinding.okUpdate.performClick();
        RecyclerView communities = take.mbinding.belongHouseRv;
        Await.until(() -> communities.getChildCount() == 1);
        assertEquals(View.GONE, take.mbinding.commonTitleLayout.getVisibility());
        JSONObject upload = new JSONObject(server.lastBody("POST", "/file"));
        assertEquals("image/jpeg", upload.getString("content_type"));
        assertFalse(upload.getString("file_data").isEmpty());
        JSONObject face = new JSONObject(server.lastBody("POST", "/user"));
        assertEquals("up_user_face", face.getString("cmd"));
        // The face is sent as the value F-1001, not as image bytes.
        assertEquals("F-1001", face.getString("face_img_url"));
        assertEquals("11", face.getString("community_id"));

        communities.getChildAt(0).performClick();
        CommunityDetailActivity detail = DoorSdkAccess.opened(take, CommunityDetailActivity.class);
        RecyclerView doors = detail.mbinding.communityDoorRv;
        // Both lists fill from replies, so the wait covers the two doors and the one building
        // before any names are read.
        Await.until(() -> doors.getChildCount() == 2 && detail.mbinding.buildRv.getChildCount() == 1);
        assertEquals("西门", ((TextView) doors.getChildAt(1).findViewById(R.id.door_name_tv)).getText().toString());
        assertEquals("东湖小区", ((TextView) detail.mbinding.communityDetailBar.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void myLastFaceIsDeletedFromItsCommunityAndTheFacePageCloses() throws Exception {
        // Here, agreeing to the hint opens FaceEnteringActivity directly, instead of the take
        // popup used above.
        StubServer server = DoorSdkAccess.serve("face_delete");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        GmAiDoorApi.getInstance().gm_openEmFaceShow(host, host.getSupportFragmentManager(), host.findViewById(android.R.id.content), MINE_TAB);
        DoorSdkAccess.agreeToTheFaceHint(host);
        FaceEnteringActivity myFace = DoorSdkAccess.opened(host, FaceEnteringActivity.class);
        assertEquals("人脸权限", ((TextView) myFace.mbinding.faceEnterBar.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView communities = myFace.mbinding.belongHouseRv;
        Await.until(() -> communities.getChildCount() == 1 && myFace.mbinding.oldFaceIv.getDrawable() != null);
        assertEquals("get_staff_face", new JSONObject(server.lastBody("POST", "/user")).getString("cmd"));

        communities.getChildAt(0).performClick();
        CommunityDetailActivity detail = DoorSdkAccess.opened(myFace, CommunityDetailActivity.class);
        Await.until(() -> detail.mbinding.communityDoorRv.getChildCount() == 2);
        // The bar's right subtitle starts the delete, and the dialog's right button confirms it.
        // The body is read only after the detail page finishes.
        detail.mbinding.communityDetailBar.findViewById(R.id.right_sub_title_tv).performClick();
        DoorSdkAccess.dialog(detail).findViewById(R.id.right_btn).performClick();
        Await.until(detail::isFinishing);
        JSONObject deleted = new JSONObject(server.lastBody("POST", "/user"));
        assertEquals("delete_staff_face", deleted.getString("cmd"));
        assertEquals("1001", deleted.getString("user_id"));
        assertEquals("11", deleted.getString("community_id"));

        // the face page that follows sees the last face gone and closes, as does the one below
        Activity next = DoorSdkAccess.opened(detail, FaceEnteringActivity.class);
        assertTrue(next.isFinishing());
        assertTrue(myFace.isFinishing());
        assertFalse(GMUserConfig.get().getIsAddFace());
    }

    @Test
    public void aStaffMembersFacePageOffersNoDeleteOfMyOwnFace() {
        DoorSdkAccess.serve("face_delete");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // Opened straight from an intent rather than through the SDK entry. Keep the key
        // comunityId spelled as it is.
        Intent staffFace = new Intent(host, CommunityDetailActivity.class)
                .putExtra("comunityId", "11").putExtra("faceType", "2").putExtra("memberId", "501");
        CommunityDetailActivity detail = DoorSdkAccess.page(CommunityDetailActivity.class, staffFace);
        detail.mbinding.communityDetailBar.findViewById(R.id.right_sub_title_tv).performClick();
        // Idling lets any dialog the click would show be committed before checking that none with
        // this tag exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("CustomableDialogFragment"));
    }
}
