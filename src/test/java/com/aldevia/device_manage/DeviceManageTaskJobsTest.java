/*
 * End-to-end tests of the device-management task flows, run under Robolectric through
 * AppTestRunner. Each test loads a named StubServer resource set, opens a screen with the intent
 * or ARouter route the app itself would use, drives it with view clicks, and asserts on the
 * requests the stub recorded, on toasts, and on started intents and results. Asynchronous work is
 * awaited by polling Await.until, with each pass idling the main looper for 100 ms. The setup, the
 * `opened` list and closeScreens share the user state and the screen lifecycle across every test.
 * The helpers takePhoto, awaitStarted, row, item and route are reused by several tests; takePhoto
 * must follow straight after the click that starts the camera.
 */
package com.aldevia.device_manage;

import com.aldevia.device_manage.ui.task.check.TaskCheckCheckableActivity;
import com.aldevia.device_manage.ui.task.check.TaskReceibeActivity;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;

import static com.aldevia.device_manage.DeviceManageJobsTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.receiver.NetworkConnectChangedReceiver;
import com.aldevia.device_manage.service.TaskUploadService;
import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.ui.EntranceActivity;
import com.aldevia.device_manage.ui.LoginActivity;
import com.aldevia.device_manage.ui.offline.OfflineTaskClassifyActivity;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.check.init.TaskCheckInitActivity;
import com.aldevia.device_manage.ui.task.model.TaskShow;
import com.aldevia.device_manage.ui.power.ChoseEmployeeActivity;
import com.aldevia.device_manage.ui.power.ChoseTaskActivity;
import com.aldevia.device_manage.ui.power.CommitPowerDataSuccessActivity;
import com.aldevia.device_manage.ui.power.PowerCollectionActivity;
import com.aldevia.device_manage.ui.power.PowerCollectionDetailActivity;
import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.ui.power.model.UpdatePowerTask;
import com.aldevia.device_manage.http.model.RestfulEnum;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.check.assign.AssignStaffActivity;
import com.aldevia.device_manage.ui.task.check.cross.ReceiveTaskActivity;
import com.aldevia.device_manage.ui.task.check.cross.TaskSelectSpaceActivity;
import com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity;
import com.aldevia.device_manage.ui.task.check.inspect.TaskInspectEvaluateActivity;
import com.aldevia.device_manage.utils.JSONUtil;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.host.Screens;
import com.galnodor.staff.host.AppTestRunner;
import com.google.gson.reflect.TypeToken;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The equipment part's task jobs (handle, receive, assign, start, spot-check, offline, energy readings, upload service, own entrance), each from its entry. */
@RunWith(AppTestRunner.class)
public class DeviceManageTaskJobsTest {

    /**
     * Runs before every test. The context is handed to UserManager before the access token and
     * member id are stored, and a current user whose id equals the member id "m-100" is saved.
     * Later tests rely on that id: meterTask records by it, and the entrance test expects the
     * member fetch for it.
     */
    @Before
    public void init() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("dm-token-1");
        UserManager.getInstance().setMid("m-100");
        UserInfo.saveCurrentUserInfo(JSONUtil.fromJson("{\"id\":\"m-100\",\"name\":\"张伟\",\"account\":\"zhang.wei\"}", UserInfo.class));
        // no device scanned yet in this run
        Constant.SCAN_TAME = "";
        // Constant.SPACEID is reached statically and lives beyond a single test. Emptying it here
        // keeps space ids picked in an earlier test out of this one's requests.
        Constant.SPACEID.clear();
    }

    /**
     * Handling flow. A check item that needs no photo is marked normal straight away. A
     * photo-required item's dialog will not close until a photo is taken. The submit first uploads
     * the photo, then posts every item's result with the uploaded image id.
     */
    @Test
    public void taskIsHandledWithARequiredPhotoAndSubmitted() throws Exception {
        // The later assertions expect this resource set to supply task items ti-1 and ti-2 and the
        // uploaded image id img-7.
        StubServer server = StubServer.get().serveResource("device_manage/handle");
        // Camera and storage are granted up front so the add-photo tap can start the capture
        // intent that takePhoto asserts on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // route() goes through ARouter from a host activity, so the JSON payload (project_id,
        // task_collectno, space_name) reaches the screen as a string extra, as it does in the app.
        TaskHandleActivity screen = route(ARouter.getInstance().build("/device_manage/task_manage/task_process")
                .withString("payload", "{\"project_id\":\"p-1\",\"task_collectno\":\"TC-1\",\"space_name\":\"负一层水泵房\"}"), TaskHandleActivity.class);
        RecyclerView devices = screen.findViewById(R.id.taskhandle_rv_task);
        // Waits for the single device row. item() needs it to exist before it can reach that row's
        // nested check-item list.
        firstRow(devices, 1);
        // the leak check needs no photo: normal is recorded at once
        item(devices, 0).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        // one item still open: nothing is submitted
        screen.findViewById(R.id.btn_next_step).performClick();
        ShadowLooper.idleMainLooper();
        // server.last gives null when no such request was recorded. The null here shows the submit
        // was refused while the second item was still open.
        assertNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal"));

        // the temperature check requires a photo: its dialog refuses to close without one
        item(devices, 1).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        // The dialog opened by tapping normal on the photo-required item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_next_step).performClick();
        ShadowLooper.idleMainLooper();
        // Compared against the app's string resource rather than a literal, so the check follows
        // whatever the resource holds.
        assertEquals(screen.getString(R.string.task_add_photo_please), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.iv_add).performClick();
        takePhoto(screen);
        dialog.findViewById(R.id.tv_next_step).performClick();
        // With one photo attached, the same next-step tap now closes the dialog.
        assertTrue(!dialog.isShowing());

        screen.findViewById(R.id.btn_next_step).performClick();
        // Polls until the screen finishes. Each pass idles the main looper for 100 ms so that
        // posted callbacks and stubbed responses can run.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        // the photo is uploaded first, then both results are posted with its id
        assertNotNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-outside/file-upload"));
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal");
        // The body is passed as the assertion message, so a failure prints the whole posted JSON.
        assertTrue(body, body.contains("\"task_collect_no\":\"TC-1\"") && body.contains("ti-1") && body.contains("ti-2") && body.contains("img-7"));
        // The screen reports success to its caller through RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Two photos on one item. According to the test's opening comment, the resource set lets the
     * first upload succeed and fails the second. The first submit therefore posts nothing, and the
     * second submit re-uploads only the failed photo.
     */
    @Test
    public void aSubmitWhosePhotoUploadFailedIsRetriedWithBothPhotos() throws Exception {
        // the first photo is uploaded, the second fails; the retry uploads only the second
        StubServer server = StubServer.get().serveResource("device_manage/handleretry");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        TaskHandleActivity screen = route(ARouter.getInstance().build("/device_manage/task_manage/task_process")
                .withString("payload", "{\"project_id\":\"p-1\",\"task_collectno\":\"TC-1\",\"space_name\":\"负一层水泵房\"}"), TaskHandleActivity.class);
        RecyclerView devices = screen.findViewById(R.id.taskhandle_rv_task);
        firstRow(devices, 1);
        item(devices, 0).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        item(devices, 1).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each add-photo tap starts a new capture that takePhoto answers, so the dialog ends up
        // holding two photos.
        for (int i = 0; i < 2; i++) {
            dialog.findViewById(R.id.iv_add).performClick();
            takePhoto(screen);
        }
        dialog.findViewById(R.id.tv_next_step).performClick();
        String upload = "/api-test.example/v2/service/device-manage/device-outside/file-upload";
        screen.findViewById(R.id.btn_next_step).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Waits until both upload attempts are recorded and the latest dialog has closed,
            // which marks the end of the first submit.
            return server.requests("POST", upload).size() == 2 && !ShadowDialog.getLatestDialog().isShowing();
        });
        // One upload failed, so no deal request was posted.
        assertNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal"));
        screen.findViewById(R.id.btn_next_step).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        // Three uploads in all: two on the first attempt and one retry. The deal body then carries
        // both image ids, img-7 and img-8.
        assertEquals(3, server.requests("POST", upload).size());
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal");
        assertTrue(body, body.contains("img-7") && body.contains("img-8"));
    }

    /**
     * Receive mode (type 1). The list query asks only for receivable tasks, the commit stays
     * disabled until a row is checked, and only the checked task is sent together with its space.
     */
    @Test
    public void tasksAreReceivedAndLeaveTheList() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/receive");
        // the task list's menu opens this with type 1 (receive)
        ReceiveTaskActivity screen = open(ReceiveTaskActivity.class,
                ReceiveTaskActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1", "一号项目", "r-1", 1));
        RecyclerView rows = screen.findViewById(R.id.rv_task_check);
        // Waits for the two rows; the first one shows the first task's name.
        View first = firstRow(rows, 2);
        assertTrue(DeviceManageJobsTest.texts(first).contains("水泵月度保养"));
        String list = "/api-test.example/v2/service/device-manage/device-task-v3/task-info/space-task-collect";
        // The list request filters with operate $eq "receive", which the type-1 intent selects.
        assertTrue(server.lastBody("POST", list).contains("\"operate\":{\"$eq\":\"receive\"}"));
        // nothing picked: nothing to receive
        assertTrue(!screen.findViewById(R.id.taskcheckable_bt_commit).isEnabled());
        first.findViewById(R.id.receiveitem_cb_choose).performClick();
        screen.findViewById(R.id.taskcheckable_bt_commit).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Waits for the list to be requested a second time, meaning it reloaded after the
            // receive, rather than waiting on the receive call itself.
            return server.requests("POST", list).size() == 2;
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/receive");
        // Only the checked TC-1 is sent, with its space s-1 and project; the unchecked TC-2 is
        // absent.
        assertTrue(body, body.contains("\"project_id\":\"p-1\"") && body.contains("TC-1") && body.contains("s-1") && !body.contains("TC-2"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Receive-and-go on the space-picking screen. The receive is posted first, then the device
     * scan starts. A code that does not match the task's device is refused with a toast; the
     * matching code opens the handling screen for the task.
     */
    @Test
    public void crossSpaceTaskIsReceivedThenOpensAfterItsDeviceIsScanned() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/receive");
        TaskSelectSpaceActivity screen = open(TaskSelectSpaceActivity.class,
                TaskSelectSpaceActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1", "一号项目", "r-1", 1));
        RecyclerView rows = screen.findViewById(R.id.rv_task_check);
        // The second of two rows, which holds TC-2.
        View second = row(rows, 1, 2);
        second.findViewById(R.id.receiveitem_cb_choose).performClick();
        // receive and go: received, then the device is scanned
        screen.findViewById(R.id.taskcheckable_bt_commitdone).performClick();
        // The scan is started only after the receive returns, so this polls for it rather than
        // reading it at once.
        ShadowActivity.IntentForResult scan = awaitStarted(screen);
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/receive").contains("TC-2"));
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // a code of another space is refused
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{https://qr.example/d,p-1,q-1,QR-001}"));
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.scan_device_noto_project), ShadowToast.getTextOfLatestToast());
        // its own device's code opens the task
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{https://qr.example/d,p-1,q-2,QR-002}"));
        // No idling is done after the accepted result, so the handling screen is started
        // synchronously from it; the task's collect number travels as TASK_COLLECTNO.
        Intent handle = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TaskHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("TC-2", handle.getStringExtra("TASK_COLLECTNO"));
    }

    /**
     * Assign mode (type 2) of the same task screen. Both checked tasks go to AssignStaffActivity,
     * one colleague is picked, and a single assign request carries the colleague and both tasks.
     */
    @Test
    public void tasksAreAssignedToAColleagueWithTheirSkill() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/assign");
        ReceiveTaskActivity tasks = open(ReceiveTaskActivity.class,
                ReceiveTaskActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1", "一号项目", "r-1", 2));
        RecyclerView rows = tasks.findViewById(R.id.rv_task_check);
        firstRow(rows, 2).findViewById(R.id.receiveitem_cb_choose).performClick();
        row(rows, 1, 2).findViewById(R.id.receiveitem_cb_choose).performClick();
        // commitdone hands the checked tasks to the staff screen for a result instead of posting
        // anything itself.
        tasks.findViewById(R.id.taskcheckable_bt_commitdone).performClick();
        Intent next = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(AssignStaffActivity.class.getName(), next.getComponent().getClassName());

        // The staff screen is opened with exactly the intent the task screen started, so its
        // extras are the ones the app passes.
        AssignStaffActivity staff = open(AssignStaffActivity.class, next);
        RecyclerView people = staff.findViewById(R.id.rv_staff);
        firstRow(people, 3);
        // staff with either task's skill, oneself too; none picked: nothing to send
        assertEquals(3, people.getAdapter().getItemCount());
        assertTrue(!staff.findViewById(R.id.btn_assign).isEnabled());
        // The third row is the colleague whose id m-300 the request must carry.
        row(people, 2, 3).performClick();
        staff.findViewById(R.id.btn_assign).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return staff.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/assign");
        assertTrue(body, body.contains("m-300") && body.contains("TC-1") && body.contains("TC-2"));
        // The success text is the format string filled with 2, the number of tasks assigned.
        assertEquals(staff.getString(R.string.task_assign_success, 2), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The staff screen built directly with project p-1, space s-1, the space name, task ids t-1
     * and t-2, and the skill list holding sk-2; the commit sends those task ids with the picked
     * colleague.
     */
    @Test
    public void tasksPickedOnTheAssignScreenAreSentWithTheColleague() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/assign");
        // the assign screen's commit hands over the ids of the tasks picked in a space
        AssignStaffActivity staff = open(AssignStaffActivity.class, AssignStaffActivity.buildIntent(RuntimeEnvironment.getApplication(),
                "p-1", "s-1", "负一层水泵房", new java.util.ArrayList<>(java.util.Arrays.asList("t-1", "t-2")),
                new java.util.ArrayList<>(java.util.Collections.singletonList("sk-2"))));
        RecyclerView people = staff.findViewById(R.id.rv_staff);
        // A single colleague row is expected for this skill, and it is picked.
        firstRow(people, 1).performClick();
        staff.findViewById(R.id.btn_assign).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return staff.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/assign");
        assertTrue(body, body.contains("m-300") && body.contains("t-1") && body.contains("t-2"));
        // Two task ids were handed over, so the success text is formatted with 2.
        assertEquals(staff.getString(R.string.task_assign_success, 2), ShadowToast.getTextOfLatestToast());
    }

    /** Job 123: the spaces picked for assignment open the assign screen, its pinned header ready to pick a device's tasks. */
    @Test
    public void pickedSpacesOpenTheAssignScreen() throws Exception {
        // Only the stub's responses are needed here; no request is asserted.
        StubServer.get().serveResource("device_manage/assign");
        com.aldevia.device_manage.ui.task.check.assign.TaskCheckAssignActivity screen = open(
                com.aldevia.device_manage.ui.task.check.assign.TaskCheckAssignActivity.class,
                com.aldevia.device_manage.ui.task.check.assign.TaskCheckAssignActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1",
                        new java.util.ArrayList<>(java.util.Collections.singletonList("s-1"))));
        assertTrue(DeviceManageJobsTest.texts(screen.findViewById(R.id.title_bar)).contains(screen.getString(R.string.task_assign_task)));
        // The select-all checkbox sits inside the pinned header view, not in a list row.
        assertNotNull(screen.findViewById(R.id.sticky_header).findViewById(R.id.cb_select_all));
    }

    /**
     * A task waiting to be received (status 1) opened on its start screen. The more-menu's receive
     * entry posts the receive and then starts the scan. Only the task's own device code, QR-001,
     * opens its handling.
     */
    @Test
    public void taskCheckStartsByReceivingTheTaskAndScanningItsDevice() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/start");
        // the task list opens a task waiting to be received (status 1) this way
        TaskShow task = JSONUtil.fromJson("{\"space_id\":\"s-1\",\"space_name\":\"负一层水泵房\",\"project_id\":\"p-1\",\"task_collect_no\":\"TC-1\","
                + "\"status\":1,\"is_available\":1,\"type\":1,\"qrcode_no_list\":[\"QR-001\"]}", TaskShow.class);
        TaskCheckInitActivity screen = open(TaskCheckInitActivity.class, TaskCheckInitActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "p-1", "一号项目", "r-1", "TC-1", "负一层水泵房", 1,
                new java.util.ArrayList<>(java.util.Collections.singletonList("QR-001")), task));
        assertTrue(DeviceManageJobsTest.texts(firstRow(screen.findViewById(R.id.rv_task_check), 1)).contains("1号生活水泵"));
        // The right icon shows the more-menu as a popup window, which the shadow application
        // exposes as its latest popup.
        screen.findViewById(R.id.iv_right).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_more);
        View receive = firstRow(menu, 1);
        // The menu's first entry reads as the receive-this-task string.
        assertEquals(screen.getString(R.string.task_receivethis_task), DeviceManageJobsTest.texts(receive).get(0));
        receive.performClick();
        // received: its device is to be scanned
        ShadowActivity.IntentForResult scan = awaitStarted(screen);
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/receive");
        assertTrue(body, body.contains("TC-1") && body.contains("s-1"));
        // another device's code is refused; the task's own opens its handling
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{https://qr.example/d,p-1,q-2,QR-002}"));
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.scan_device_noto_project), ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{https://qr.example/d,p-1,q-1,QR-001}"));
        Intent handle = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TaskHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("TC-1", handle.getStringExtra("TASK_COLLECTNO"));
    }

    /**
     * Offline flow. Type 6 lists tasks downloaded for offline use. With no active network, the
     * handled task is kept and no deal is posted. Once the network is back, the type-7 list
     * uploads it through the same deal endpoint.
     */
    @Test
    public void offlineTasksAreDownloadedHandledWithoutANetworkAndUploadedLater() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/offline");
        // the task list's banner and menu open the offline tasks (type 6) this way
        OfflineTaskClassifyActivity offline = open(OfflineTaskClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineTaskClassifyActivity.class)
                        .putExtra("type", 6).putExtra("projectId", "p-1").putExtra("project_name", "一号项目"));
        // download: the menu's entry, confirmed
        offline.findViewById(R.id.iv_right).performClick();
        // The first entry of the more-menu starts the download, and the following dialog's confirm
        // button approves it.
        firstRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_more), 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // the tasks, then their devices' items
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "同步成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // The download asks for the project's self task details by GET, with the project id p-1 in
        // the path.
        assertNotNull(server.last("GET", "/api-test.example/v2/service/device-manage/device-task-v3/task-collect-details-self/p-1"));
        View row = firstRow(offline.findViewById(R.id.offlinetask_rv_task), 1);
        assertTrue(DeviceManageJobsTest.texts(row).contains("二层配电间"));

        // without a network: the device is scanned, the task handled and kept to be submitted
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                offline.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes the ConnectivityManager report no connection to the
        // screens that follow.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row.performClick();
        // Tapping an offline row starts the scan for a result, which is answered at once with
        // device code QR-008.
        ShadowActivity.IntentForResult scan = shadowOf(offline).getNextStartedActivityForResult();
        shadowOf(offline).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{https://qr.example/d,p-1,q-8,QR-008}"));
        Intent open = shadowOf(offline).getNextStartedActivityForResult().intent;
        assertEquals("offline", open.getStringExtra("FROM_TYPE"));
        // The handling screen is opened directly from the intent the offline screen started, so
        // FROM_TYPE "offline" reaches it.
        TaskHandleActivity handle = open(TaskHandleActivity.class, open);
        RecyclerView devices = handle.findViewById(R.id.taskhandle_rv_task);
        firstRow(devices, 1);
        item(devices, 0).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        item(devices, 1).findViewById(R.id.itemtaskdetailinfo_tv_normal).performClick();
        handle.findViewById(R.id.btn_next_step).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Polls until a StyledConfirmDialog is the latest dialog; it is the offline submit's
            // end point, and no request is expected to precede it.
            return ShadowDialog.getLatestDialog() instanceof dialog2.StyledConfirmDialog;
        });
        assertNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal"));

        // the network is back: the tasks to submit (type 7) are uploaded
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        HostDevice.online();
        // Type 7 lists the tasks kept for submission; its commit posts them.
        OfflineTaskClassifyActivity upload = open(OfflineTaskClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineTaskClassifyActivity.class)
                        .putExtra("type", 7).putExtra("projectId", "p-1").putExtra("project_name", "一号项目"));
        firstRow(upload.findViewById(R.id.offlinetask_rv_task), 1);
        upload.findViewById(R.id.offlinetask_btn_commit).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal") != null;
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/deal");
        // The uploaded body holds the offline task TC-8 with both of its items, ti-81 and ti-82.
        assertTrue(body, body.contains("TC-8") && body.contains("ti-81") && body.contains("ti-82"));
    }

    /**
     * Entrance with no member id. The thirteenth entry leads to LoginActivity. An empty password
     * sends nothing, and a filled one posts a single login. The returned token is then posted to
     * the token endpoint, the member id is stored again, and the member is fetched.
     */
    @Test
    public void partsOwnEntranceSignsInAndFetchesTheMember() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/entrance");
        // An empty member id is what makes the entry below lead to sign-in in this test.
        UserManager.getInstance().setMid("");
        EntranceActivity entrance = open(EntranceActivity.class, null);
        // Waits for thirteen rows in the main grid and clicks the row firstRow returns.
        firstRow(entrance.findViewById(R.id.rv_main), 13).performClick();
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, next);
        // no password: nothing is sent
        ((android.widget.EditText) login.findViewById(R.id.account)).setText("zhang.wei");
        ((android.widget.EditText) login.findViewById(R.id.password)).setText("");
        // Clicked with an empty password; the single login request counted below shows this tap
        // sent nothing.
        login.findViewById(R.id.btn_login).performClick();
        ((android.widget.EditText) login.findViewById(R.id.password)).setText("pw-1");
        login.findViewById(R.id.btn_login).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return login.isFinishing();
        });
        assertEquals(1, server.requests("POST", "/staff-test.example/api/staff-auth/login").size());
        String body = server.lastBody("POST", "/staff-test.example/api/staff-auth/login");
        assertTrue(body, body.contains("zhang.wei") && body.contains("pw-1"));
        // The token call carries st-tok-1, which the entrance resource set supplies to the flow.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/wy/token").contains("st-tok-1"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // After sign-in the member id is back to m-100, the id the member fetch below uses in its
        // path.
        assertEquals("m-100", UserManager.getInstance().getMid());
        // signed in: the part fetches its member
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("GET", "/api-test.example/v2/service/device-manage/device-outside/member/m-100") != null;
        });
    }

    /**
     * After a successful login, a fresh login screen shows the account again with an empty
     * password field.
     */
    @Test
    public void theLoginScreenKeepsTheAccountButNotThePassword() throws Exception {
        StubServer.get().serveResource("device_manage/entrance");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.account)).setText("zhang.wei");
        ((android.widget.EditText) login.findViewById(R.id.password)).setText("pw-1");
        login.findViewById(R.id.btn_login).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return login.isFinishing();
        });
        // A second instance, so the account can only come from something stored by the first
        // login, not from view state.
        LoginActivity again = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("zhang.wei", ((android.widget.EditText) again.findViewById(R.id.account)).getText().toString());
        assertEquals("", ((android.widget.EditText) again.findViewById(R.id.password)).getText().toString());
    }

    /**
     * The outer login button: after it finishes, a fresh login screen has an empty password field.
     */
    @Test
    public void theOuterLoginKeepsNoPassword() throws Exception {
        StubServer.get().serveResource("device_manage/entrance");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.account)).setText("13800000000");
        ((android.widget.EditText) login.findViewById(R.id.password)).setText("pw-2");
        login.findViewById(R.id.btn_outer_login).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return login.isFinishing();
        });
        LoginActivity again = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("", ((android.widget.EditText) again.findViewById(R.id.password)).getText().toString());
    }

    /**
     * Spot check of TC-1 and TC-2. The send button stays disabled with only an evaluation entered
     * and enables once a photo is taken. The check request carries the tasks, the evaluation text
     * and the uploaded image id.
     */
    @Test
    public void spotCheckNeedsAnEvaluationAndAPhoto() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/inspect");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        TaskInspectEvaluateActivity screen = open(TaskInspectEvaluateActivity.class,
                TaskInspectEvaluateActivity.buildIntent(RuntimeEnvironment.getApplication(),
                        new java.util.ArrayList<>(java.util.Arrays.asList("TC-1", "TC-2")), "p-1"));
        View send = screen.findViewById(R.id.btn_next_step);
        ((android.widget.EditText) screen.findViewById(R.id.et_evaluate)).setText("保养到位");
        // an evaluation alone is not enough
        assertTrue(!send.isEnabled());
        screen.findViewById(R.id.iv_add).performClick();
        takePhoto(screen);
        // The photo alone flips the button, since the evaluation text was already filled in.
        assertTrue(send.isEnabled());
        send.performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/check");
        assertTrue(body, body.contains("TC-2") && body.contains("保养到位") && body.contains("img-7"));
        // Compared against the literal toast text expected for two checked tasks.
        assertEquals("2条任务已抽查", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Confirm mode (type 4) for space s-1. The tasks come grouped under their devices. A device
     * row expands to show its tasks, one task is picked, and only its id is handed to the sign
     * screen.
     */
    @Test
    public void confirmedTasksAreListedByDevicePickedAndSentToSigning() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/review");
        // the task list's menu opens it for the spaces picked to confirm (type 4, cross mode)
        TaskCheckCheckableActivity screen = open(TaskCheckCheckableActivity.class, TaskCheckCheckableActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "p-1", "root-1", new java.util.ArrayList<>(java.util.Arrays.asList("TC-1")),
                new java.util.ArrayList<>(java.util.Arrays.asList("s-1")), 4));
        RecyclerView rows = screen.findViewById(R.id.rv_task_check);
        // the tasks grouped by device, devices by name: 1号 (two tasks), 2号 (one); a device opens its tasks
        View device = firstRow(rows, 2);
        assertTrue(DeviceManageJobsTest.texts(device).contains("1号生活水泵"));
        device.performClick();
        // After the first device expands there are four rows: the first device, its two tasks,
        // then the second device at adapter position 3.
        firstRow(rows, 4);
        com.chad.library.adapter.base.BaseNodeAdapter adapter = (com.chad.library.adapter.base.BaseNodeAdapter) rows.getAdapter();
        assertEquals("2号生活水泵", ((com.aldevia.device_manage.ui.task.model.TaskSpaceDevice) adapter.getItem(3)).getName());
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/space-task/list");
        // The list query sends space_id and status $in values as JSON-array strings: ["s-1"] and
        // [4].
        assertTrue(body, body.contains("\"space_id\":{\"$in\":\"[\\\"s-1\\\"]\"}") && body.contains("\"status\":{\"$in\":\"[4]\"}"));
        // nothing picked: nothing to send
        View commit = screen.findViewById(R.id.btn_commit);
        assertTrue(!commit.isEnabled());
        // Adapter position 1 is the first task under the expanded device, and the picked row shows
        // its name.
        com.aldevia.device_manage.ui.task.model.Task picked = (com.aldevia.device_manage.ui.task.model.Task) adapter.getItem(1);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(DeviceManageJobsTest.texts(row).contains(picked.getName()));
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(commit.isEnabled());
        commit.performClick();
        Intent sign = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskSignActivity.class.getName(), sign.getComponent().getClassName());
        // The sign screen receives the picked task's id as a one-element list, under the extra key
        // exactly as written here.
        assertEquals(java.util.Collections.singletonList(picked.getId()), sign.getStringArrayListExtra(" DATA"));
    }

    /**
     * Receive mode of the per-device screen: checking the first device checks its two tasks, and
     * the commit's label shows that count in parentheses.
     */
    @Test
    public void aCheckedDeviceReadiesItsTasksToBeReceived() {
        StubServer.get().serveResource("device_manage/review");
        TaskReceibeActivity screen = open(TaskReceibeActivity.class, TaskReceibeActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "p-1", "一号项目", "s-1", "负一层水泵房", Constant.TASK_CHECK_TYPE_RECEIVE));
        android.widget.Button commit = screen.findViewById(R.id.taskreceible_btn_commit);
        assertTrue(!commit.isEnabled());
        // 1号生活水泵 and its two tasks, of the two devices
        firstRow(screen.findViewById(R.id.rv_task_check), 2).findViewById(R.id.receiveitem_cb_choose).performClick();
        assertTrue(commit.isEnabled());
        // The label is the receive-task string followed by "(2)", the task count of the checked
        // device.
        assertEquals(screen.getString(R.string.task_receive_task) + "(2)", commit.getText().toString());
    }

    /**
     * Inspect mode: select-all picks every task, and after the confirm popup the evaluate screen
     * receives all the task ids and the project id.
     */
    @Test
    public void allTasksPickedForASpotCheckGoWithTheirProject() {
        StubServer.get().serveResource("device_manage/review");
        TaskReceibeActivity screen = open(TaskReceibeActivity.class, TaskReceibeActivity.buildIntent(
                RuntimeEnvironment.getApplication(), "p-1", "一号项目", "s-1", "负一层水泵房", Constant.TASK_CHECK_TYPE_INSPECT));
        firstRow(screen.findViewById(R.id.rv_task_check), 2);
        screen.findViewById(R.id.taskreceible_tv_alltask).performClick();
        screen.findViewById(R.id.taskreceible_btn_commit).performClick();
        // The confirm popup is held in the private field confirmAgainWindow and is read
        // reflectively to reach its sure button.
        android.widget.PopupWindow confirm = org.robolectric.util.ReflectionHelpers.getField(screen, "confirmAgainWindow");
        confirm.getContentView().findViewById(R.id.confirmagaindialog_bt_sure).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskInspectEvaluateActivity.class.getName(), next.getComponent().getClassName());
        // Three ids: two tasks from the first device and one from the second.
        assertEquals(3, next.getStringArrayListExtra("TASK_ID_LIST").size());
        assertEquals("p-1", next.getStringExtra("PROJECT_ID"));
    }

    /**
     * An energy task in progress. A saved reading enables the commit, which posts the record and
     * task ids with the value and then opens the success screen.
     */
    @Test
    public void energyReadingsAreEnteredAndCommitted() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/energyread");
        // Saves the handle permission for p-1, as a list parsed from JSON through a Gson
        // TypeToken.
        DeviceManagePermission.savePermissions("p-1", JSONUtil.fromJson("[{\"id\":\"" + DeviceManagePermission.EC_COLLECT_TASK_HANDLE + "\"}]",
                new TypeToken<List<DeviceManagePermission>>() { }.getType()));
        // the collection list opens the task the signed-in member is recording
        PowerCollectionDetailActivity screen = open(PowerCollectionDetailActivity.class,
                PowerCollectionDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), meterTask(), "r-1"));
        RecyclerView rows = screen.findViewById(R.id.rv_task);
        View commit = screen.findViewById(R.id.btn_commit);
        // Waits for the single meter row and clicks it, giving access to the reading field that
        // row(rows, 0, 1) then looks up.
        firstRow(rows, 1).performClick();
        assertTrue(!commit.isEnabled());
        // the meter's reading, above its last one, is saved on the row
        ((android.widget.EditText) row(rows, 0, 1).findViewById(R.id.et_read_num)).setText("135.5");
        row(rows, 0, 1).findViewById(R.id.tv_save).performClick();
        // One saved reading is enough to enable the commit.
        assertTrue(commit.isEnabled());
        commit.performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record");
        assertTrue(body, body.contains("er-1") && body.contains("et-1") && body.contains("135.5"));
        // After the commit, CommitPowerDataSuccessActivity is the next started screen.
        assertEquals(CommitPowerDataSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A reading saved on an earlier screen for the same task is committed together with one
     * entered after a search that hides that meter. Both values must appear in the single record
     * request.
     */
    @Test
    public void readingsOutsideTheSearchAreCommittedToo() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/energyread2");
        DeviceManagePermission.savePermissions("p-1", JSONUtil.fromJson("[{\"id\":\"" + DeviceManagePermission.EC_COLLECT_TASK_HANDLE + "\"}]",
                new TypeToken<List<DeviceManagePermission>>() { }.getType()));
        // the first meter is read on an earlier visit
        PowerCollectionDetailActivity earlier = open(PowerCollectionDetailActivity.class,
                PowerCollectionDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), meterTask(), "r-1"));
        RecyclerView rows = earlier.findViewById(R.id.rv_task);
        firstRow(rows, 2).performClick();
        ((android.widget.EditText) row(rows, 0, 2).findViewById(R.id.et_read_num)).setText("135.5");
        row(rows, 0, 2).findViewById(R.id.tv_save).performClick();
        // The first screen is closed before the task is opened again, so 135.5 can only reach the
        // commit through state kept outside that screen.
        earlier.finish();
        // back on the task, the second meter is searched, read and the task committed
        PowerCollectionDetailActivity screen = open(PowerCollectionDetailActivity.class,
                PowerCollectionDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), meterTask(), "r-1"));
        RecyclerView found = screen.findViewById(R.id.rv_task);
        firstRow(found, 2);
        ((android.widget.EditText) screen.findViewById(R.id.et_input)).setText("2号");
        // The search filters the list asynchronously; this waits until a single matching meter
        // remains.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return found.getAdapter().getItemCount() == 1;
        });
        firstRow(found, 1).performClick();
        ((android.widget.EditText) row(found, 0, 1).findViewById(R.id.et_read_num)).setText("150.5");
        row(found, 0, 1).findViewById(R.id.tv_save).performClick();
        screen.findViewById(R.id.btn_commit).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record");
        // Both values are present even though the first meter is outside the filtered list at
        // commit time.
        assertTrue(body, body.contains("135.5") && body.contains("150.5"));
        // Removes the permissions saved for p-1 at the end of the test.
        DeviceManagePermission.deletePermissions("p-1");
    }

    /**
     * A reading queued while offline is posted by TaskUploadService once
     * NetworkConnectChangedReceiver sees a connectivity change.
     */
    @Test
    public void uploadServiceSendsOfflineReadingsWhenTheNetworkReturns() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/energyread");
        org.robolectric.android.controller.ServiceController<TaskUploadService> service =
                Robolectric.buildService(TaskUploadService.class).create().startCommand(0, 1);
        // readings committed without a network wait in the queue
        UpdatePowerTask readings = new UpdatePowerTask();
        readings.id = "er-1";
        readings.recordDt = "2030-05-01";
        readings.energyTasks = java.util.Collections.singletonList(new UpdatePowerTask.EnergyTask("et-1", 135.5));
        java.util.Queue<UpdatePowerTask> queue = new java.util.LinkedList<>();
        queue.offer(readings);
        // The queue is installed through PowerTaskThreadLocal on the test's thread, where the
        // service and receiver also run under Robolectric.
        PowerTaskThreadLocal.set(queue);
        // the network comes back: the receiver tells, the service sends them
        new NetworkConnectChangedReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record") != null;
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record");
        assertTrue(body, body.contains("er-1") && body.contains("135.5"));
        // Destroys the service so it does not outlive the test.
        service.destroy();
    }

    /**
     * With the list and assign permissions, the collection list's right action opens task
     * choosing. Only the task still to be distributed is listed. Next does nothing until it is
     * checked, and then opens employee choosing with its id.
     */
    @Test
    public void energyTasksToAssignAreChosenFromTheCollectionList() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/energytasks");
        DeviceManagePermission.savePermissions("p-1", JSONUtil.fromJson("[{\"id\":\"" + DeviceManagePermission.EC_COLLECT_TASK_LIST
                + "\"},{\"id\":\"" + DeviceManagePermission.EC_COLLECT_TASK_ASSIGN + "\"}]", new TypeToken<List<DeviceManagePermission>>() { }.getType()));
        // Opened through its ARouter route, the same way the app reaches it.
        PowerCollectionActivity list = route(ARouter.getInstance().build("/device_manage/ec_collection/task_list"), PowerCollectionActivity.class);
        firstRow(list.findViewById(R.id.rv_task), 2);
        // The collection list request carries the project id p-1.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record/list").contains("p-1"));
        list.findViewById(R.id.tv_right).performClick();
        Intent choose = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ChoseTaskActivity.class.getName(), choose.getComponent().getClassName());

        ChoseTaskActivity tasks = open(ChoseTaskActivity.class, choose);
        RecyclerView rows = tasks.findViewById(R.id.rv_task);
        View first = firstRow(rows, 1);
        // only the task still to be distributed; none checked: no next step
        assertEquals(1, rows.getAdapter().getItemCount());
        // Clears earlier started intents so that the null check below sees only what this next tap
        // starts.
        shadowOf(tasks).clearNextStartedActivities();
        tasks.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(tasks).getNextStartedActivityForResult());
        first.findViewById(R.id.cb_chose).performClick();
        tasks.findViewById(R.id.btn_next).performClick();
        Intent employee = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(ChoseEmployeeActivity.class.getName(), employee.getComponent().getClassName());
        // The employee screen receives the checked task's id under ChoseEmployeeActivity.TASK_IDS.
        assertEquals(java.util.Collections.singletonList("er-1"), employee.getStringArrayListExtra(ChoseEmployeeActivity.TASK_IDS));
    }

    /** An energy task being recorded by the signed-in member. */
    private static PowerTaskEntity meterTask() {
        PowerTaskEntity task = new PowerTaskEntity();
        task.setId("er-1");
        task.setName("5月电表抄表");
        task.setProjectId("p-1");
        // The recorder matches the member id set in init, so the task counts as the signed-in
        // member's own.
        task.setRecordBy("m-100");
        task.setRecordDate("2030-05-01");
        // The status is stored as the numeric value of RestfulEnum.TaskStatus.DEALING.
        task.setStatus(RestfulEnum.TaskStatus.DEALING.getValue());
        return task;
    }

    /** Answers the camera the screen started: a small picture at the place it named. */
    static void takePhoto(Activity screen) throws Exception {
        // Takes the next activity the screen started for a result; it must be the capture intent,
        // so this has to run right after the tap that started it.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen names where the image goes through EXTRA_OUTPUT, and the stub picture is
        // written there.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives the screen a real,
            // decodable image at that location.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty because the picture is already in place at the output
        // location.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Idles the looper so the screen handles the result before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** The next screen a screen starts for a result, once it has. */
    static ShadowActivity.IntentForResult awaitStarted(Activity screen) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found intent back out.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next[0] = shadowOf(screen).getNextStartedActivityForResult();
            return next[0] != null;
        });
        return next[0];
    }

    /** A row of a list once it holds count rows. */
    static View row(RecyclerView list, int position, int count) {
        firstRow(list, count);
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so
        // firstRow is called first with the row count expected.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Navigates a route built with its extras, as the app does, and opens the screen it started. */
    <T extends Activity> T route(Postcard postcard, Class<T> type) {
        // A plain Activity serves as the navigation context; its shadow records the intent the
        // route starts.
        Activity host = open(Activity.class, null);
        postcard.navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Fails straight away if the route resolves to a different screen class.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /**
     * Every controller created through open(). JUnit builds a new test instance for each test
     * method, so the list starts empty each time.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Opens a screen as the app starts it; it is closed after the test (its bus subscriptions go with it). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible. The
        // intent may be null, as it is for the entrance and the route host.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Runs after every test and tears down every screen the test opened.
     */
    @After
    public void closeScreens() {
        // Idles for 300 ms first so that callbacks still pending run before any screen is
        // destroyed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) {
            // Each screen goes through pause, stop and destroy, in the order it was opened.
            screen.pause().stop().destroy();
        }
        // Runs the callbacks posted while the screens were destroyed.
        ShadowLooper.idleMainLooper();
    }

    /** The check item at a position of the first device's nested list, laid out afresh. */
    static View item(RecyclerView devices, int position) {
        // The nested check-item list inside the first device row.
        RecyclerView items = firstRow(devices, 1).findViewById(R.id.itemhandleroomdevice_rv_checkitem);
        // The nested list is measured and laid out at an exact 480 by 1600 so that it binds its
        // rows; otherwise findViewHolderForAdapterPosition could return null for an item.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 1600);
        return items.findViewHolderForAdapterPosition(position).itemView;
    }
}
