/*
 * Covers the staff pages reached from the identity page and from the door-password page, with each
 * test serving its own stubbed case and logging in first. Lists are awaited by their RecyclerView
 * child count, popups are reached through popupView, and newly opened pages are picked up with
 * DoorSdkAccess.opened. The checks read the last POST bodies to /house and /user for the command
 * and ids sent, and the extras TakeFaceActivity is started with. Both password tests use the
 * staff_pwd case; the second repeats the first one's single reset before a batch reset.
 */
package ai.galbevel.aidoorsdk.staffentry;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.face.CommunityDetailActivity;
import ai.galbevel.aidoorsdk.face.FaceCamera;
import ai.galbevel.aidoorsdk.face.IdentityActivity;
import ai.galbevel.aidoorsdk.face.TakeFaceActivity;
import ai.galbevel.aidoorsdk.pwd.DoorPwdActivity;
import ai.galbevel.aidoorsdk.staffentry.view.SearchStaffActivity;
import ai.galbevel.aidoorsdk.staffentry.view.StaffEntryActivity;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static ai.galbevel.aidoorsdk.DoorSdkAccess.popupView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 196: my staff are listed on StaffEntryActivity, searched on SearchStaffActivity and their face taken. */
@RunWith(AppTestRunner.class)
public class StaffEntryTest {
    @Rule
    public final TestRule pages = DoorSdkAccess.closesItsPages();


    @Test
    public void aStaffMemberFoundByNameHasTheirFaceTaken() throws Exception {
        StubServer server = DoorSdkAccess.serve("staff_entry");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // Camera and storage permissions are granted before any page opens, for the face-taking
        // steps at the end of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdentityActivity identity = DoorSdkAccess.identityPage(host);
        identity.mbinding.myStaffView.performClick();
        StaffEntryActivity staff = DoorSdkAccess.opened(identity, StaffEntryActivity.class);
        RecyclerView rows = staff.mbinding.resultRv;
        // The two rows come from the staff_entry case; the first and second rows are expected to
        // show different action labels.
        Await.until(() -> rows.getChildCount() == 2);
        assertEquals("东湖小区", ((TextView) staff.mbinding.staffTitleBar.findViewById(R.id.title_tv)).getText().toString());
        // The list request is checked for the community id 11 from the stubbed case.
        assertEquals("11", new JSONObject(server.lastBody("POST", "/house")).getString("community_id"));
        assertEquals("采集", ((TextView) rows.getChildAt(0).findViewById(R.id.change_face_tv)).getText().toString());
        assertEquals("修改", ((TextView) rows.getChildAt(1).findViewById(R.id.change_face_tv)).getText().toString());

        staff.mbinding.searchContentCl.performClick();
        SearchStaffActivity search = DoorSdkAccess.opened(staff, SearchStaffActivity.class);
        // Setting the text starts the search, and the request's nickname field carries the typed
        // text unchanged.
        search.mbinding.searchEt.setText("陈");
        Await.until(() -> search.mbinding.resultRv.getChildCount() == 1);
        assertEquals("共1个员工", search.mbinding.staffTv.getText().toString());
        assertEquals("陈", new JSONObject(server.lastBody("POST", "/house")).getString("nickname"));

        search.mbinding.resultRv.getChildAt(0).findViewById(R.id.change_face_tv).performClick();
        // The row's button opens a popup rather than a page, so the test waits for the popup's
        // take-photo entry to exist before clicking it.
        Await.until(() -> popupView(R.id.change_head_take_photo_rl) != null);
        popupView(R.id.change_head_take_photo_rl).performClick();
        TakeFaceActivity take = DoorSdkAccess.opened(search, TakeFaceActivity.class);
        // The intent carries the picked member's visit_id 501 and takeFaceType 2, the same extras
        // the next test builds by hand.
        assertEquals(501, take.getIntent().getIntExtra("visit_id", 0));
        assertEquals(2, take.getIntent().getIntExtra("takeFaceType", 0));
    }

    @Test
    @Config(shadows = {FaceCamera.Picture.class, FaceCamera.Device.class})
    public void aStaffMembersNewFaceShowsTheDoorsOfTheirCommunity() throws Exception {
        StubServer server = DoorSdkAccess.serve("staff_face");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        FaceCamera.install();
        // as the staff list opens it for staff member 501
        TakeFaceActivity take = DoorSdkAccess.page(TakeFaceActivity.class,
                new Intent(host, TakeFaceActivity.class).putExtra("visit_id", 501).putExtra("takeFaceType", 2));
        // FaceCamera is pointed at the page's preview view, and the main looper then runs its
        // queued work before the shutter is tapped.
        FaceCamera.previewShows(take.mbinding.facePiture);
        shadowOf(Looper.getMainLooper()).idle();
        take.mbinding.takePicture.performClick();
        // The capture is pushed through the page's private imageReader field, read by reflection,
        // with face.jpg as the picture.
        FaceCamera.takes(ReflectionHelpers.getField(take, "imageReader"), "face.jpg");
        Await.until(() -> take.mbinding.pictureIv.getDrawable() != null);
        // the upload button holds back a tap within a second of the last upload (an earlier test's)
        Thread.sleep(1000);
        // The upload is followed by the member's communities; the staff_face case yields one row.
        take.mbinding.okUpdate.performClick();
        RecyclerView communities = take.mbinding.belongHouseRv;
        Await.until(() -> communities.getChildCount() == 1);
        assertEquals("add_staff_face", new JSONObject(server.lastBody("POST", "/user")).getString("cmd"));

        communities.getChildAt(0).performClick();
        DoorSdkAccess.opened(take, CommunityDetailActivity.class);
        // Waiting for one community_access_list reply makes the last /house body that request,
        // whose query carries the member id 501 and role_type 2 from the intent.
        DoorSdkAccess.awaitReplies("community_access_list", 1);
        JSONObject asked = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("community_access_list", asked.getString("cmd"));
        assertEquals("501", asked.optString("query_id"));
        assertEquals("2", asked.optString("role_type"));
    }

    @Test
    public void anAdminResetsOneStaffMembersDoorPassword() throws Exception {
        StubServer server = DoorSdkAccess.serve("staff_pwd");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        GmAiDoorApi.getInstance().gm_openPwdPage(host, host.getSupportFragmentManager(), code -> {
        });
        DoorPwdActivity pwd = DoorSdkAccess.opened(host, DoorPwdActivity.class);
        // In the staff_pwd case the staff-password button is visible, and the rest of the flow
        // depends on reaching the staff list through it.
        assertEquals(View.VISIBLE, pwd.mbinding.changeStaffPwdBtn.getVisibility());
        pwd.mbinding.changeStaffPwdBtn.performClick();
        StaffEntryActivity staff = DoorSdkAccess.opened(pwd, StaffEntryActivity.class);
        Await.until(() -> staff.mbinding.resultRv.getChildCount() == 2);
        // Here the row's button opens a confirm popup rather than the face menu, and its submit
        // view is clicked only once it has a listener.
        staff.mbinding.resultRv.getChildAt(1).findViewById(R.id.change_face_tv).performClick();
        Await.until(() -> popupView(R.id.submit_stv).hasOnClickListeners());
        popupView(R.id.submit_stv).performClick();
        Await.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(server.lastBody("POST", "/house"));
        assertEquals("staff_update_access_password", sent.getString("cmd"));
        // Only the second row's member, uid 502, is sent, as the text of a JSON array.
        assertEquals("[502]", sent.getString("staff_uid_list"));
        assertEquals("11", sent.getString("community_id"));
    }

    @Test
    public void aBatchResetAfterASingleOneSendsAllTheSelectedStaff() throws Exception {
        StubServer server = DoorSdkAccess.serve("staff_pwd");
        AppCompatActivity host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        GmAiDoorApi.getInstance().gm_openPwdPage(host, host.getSupportFragmentManager(), code -> {
        });
        DoorPwdActivity pwd = DoorSdkAccess.opened(host, DoorPwdActivity.class);
        pwd.mbinding.changeStaffPwdBtn.performClick();
        StaffEntryActivity staff = DoorSdkAccess.opened(pwd, StaffEntryActivity.class);
        Await.until(() -> staff.mbinding.resultRv.getChildCount() == 2);
        staff.mbinding.resultRv.getChildAt(1).findViewById(R.id.change_face_tv).performClick();
        Await.until(() -> popupView(R.id.submit_stv).hasOnClickListeners());
        popupView(R.id.submit_stv).performClick();
        Await.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The count of /house posts taken before the batch lets the wait below tell the batch
        // request apart from the single reset's.
        int sentBefore = server.requests("POST", "/house").size();
        staff.mbinding.totalTv.performClick();
        staff.mbinding.submitTv.performClick();
        Await.until(() -> popupView(R.id.submit_stv).hasOnClickListeners());
        popupView(R.id.submit_stv).performClick();
        Await.until(() -> server.requests("POST", "/house").size() > sentBefore);
        // The batch request holds both listed uids, 501 and 502, in list order, not only the one
        // from the earlier single reset.
        assertEquals("[501,502]", new JSONObject(server.lastBody("POST", "/house")).getString("staff_uid_list"));
    }
}
