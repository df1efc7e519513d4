/*
 * Runs the equipment-management screens the way the app reaches them, each against a stubbed
 * server case under device_manage. Before every test, init agrees the privacy terms, gives the
 * user manager a context and a token, and saves the signed-in member m-100. Screens are opened by
 * route through Screens.open, or built with Robolectric from the intent their caller would send.
 * Asynchronous loads are awaited inside Await.until by idling the main looper in 100 ms steps.
 * grant saves the permissions the screens check. firstRow waits for a list to fill and lays it out
 * so its first row exists, texts gathers a row's visible texts, and pickBoth taps the two staff
 * rows. The checks read request bodies from the stub server, started intents, results and toasts.
 */
package com.aldevia.device_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.repo.KnowledgeCellRepository;
import com.aldevia.device_manage.ui.approval.ApprovalListActivity;
import com.aldevia.device_manage.ui.approval.ApprovalDeviceScrapActivity;
import com.aldevia.device_manage.ui.approval.ScrapDeviceListActivity;
import com.aldevia.device_manage.ui.approval.model.ScrapDevice;
import com.aldevia.device_manage.ui.approval.ApprovalMaintainCheckActivity;
import com.aldevia.device_manage.databinding.ActivityApprovalDetailBinding;
import org.robolectric.shadows.ShadowToast;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.ledger.LedgerEntranceActivity;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.ledger.LedgerEntranceRevisionActivity;
import com.aldevia.device_manage.ui.ledger.LedgerMainActivity;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryActivity;
import com.aldevia.device_manage.ui.ledger.MaintainHistoryDetailActivity;
import com.aldevia.device_manage.ui.approval.adapter.TitleContentItemAdapter;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.ui.task.check.handle.AddStaffActivity;
import com.aldevia.device_manage.ui.task.check.sign.AddSignActivity;
import com.aldevia.device_manage.ui.task.check.sign.TaskSignActivity;
import com.aldevia.device_manage.ui.task.check.handle.QrCodeInputActivity;
import com.aldevia.device_manage.ui.task.check.handle.ScanCodeFailedActivity;
import com.aldevia.device_manage.ui.task.TaskClassifyActivity;
import com.aldevia.device_manage.utils.showphone.ImagePrevActivity;
import com.aldevia.device_manage.utils.JSONUtil;
import com.galnodor.staff.host.Screens;
import com.google.gson.reflect.TypeToken;
import com.galnodor.staff.host.AppTestRunner;
import com.zallato.parkcontrol.manager.UserManager;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The equipment part's jobs, each from the entry the app reaches it by. */
@RunWith(AppTestRunner.class)
public class DeviceManageJobsTest {

    @Before
    public void init() {
        // These steps run before each test, so every screen starts with the agreed terms, a
        // context, a token and the saved member below.
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("dm-token-1");
        // signed in as the part's member m-100
        UserInfo.saveCurrentUserInfo(JSONUtil.fromJson("{\"id\":\"m-100\",\"name\":\"张伟\",\"account\":\"zhang.wei\"}", UserInfo.class));
    }

    @Test
    public void approvalsListShowsThePendingApprovals() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/approvals");
        ApprovalListActivity screen = Robolectric.buildActivity(ApprovalListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalListActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_approval);
        // Each check idles the main looper for 100 ms so the posted reply can reach the adapter;
        // the wait ends once the case's two approvals are there.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        assertNotNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-question/approval-record/list"));
        // The list is measured and laid out at a fixed 480x800 by hand, because
        // findViewHolderForAdapterPosition finds only holders that a layout pass has created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("一号泵报废", title.getText().toString());
    }

    @Test
    public void ledgerScanEntryOpensTheScannedDevice() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledger");
        // The ledger device-info permission is granted before the scan route is opened.
        grant(DeviceManagePermission.LEDGER_DEVICE_INFO);
        LedgerEntranceActivity entry = Screens.open("/device_manage/ledger_manage/scan_qrcode", LedgerEntranceActivity.class);
        // The entry screen starts the scanner for a result as it opens, and this takes the intent
        // it started.
        ShadowActivity.IntentForResult scan = Screens.nextScreen(entry);
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the scanner answers with the device's code: {url,project,qrcode id,qrcode no}
        shadowOf(entry).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "{https://qr.example/d,p-1,q-1,QR-001}"));
        // Receiving the scan result finishes the entry screen and starts the revision screen, with
        // the code's fields as JSON in params; qrcode_id is the third field, q-1.
        assertTrue(entry.isFinishing());
        Intent parse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LedgerEntranceRevisionActivity.class.getName(), parse.getComponent().getClassName());
        assertTrue(parse.getStringExtra("params").contains("\"qrcode_id\":\"q-1\""));

        LedgerEntranceRevisionActivity lookup = Robolectric.buildActivity(LedgerEntranceRevisionActivity.class, parse).setup().get();
        // A one-slot array lets the lambda keep the LedgerMainActivity intent once it is seen.
        // getNextStartedActivity consumes each intent it returns, and any other started screens
        // are skipped.
        Intent[] shown = new Intent[1];
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(lookup).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(LedgerMainActivity.class.getName())) {
                shown[0] = next;
            }
            return shown[0] != null;
        });
        assertEquals("1号生活水泵", ((com.aldevia.device_manage.ui.ledger.model.LedgerDevice)
                shown[0].getSerializableExtra(LedgerMainActivity.TAG_LEDGER_DEV)).baseInfo.deviceName);
        // TAG_ACTION 1 and the device name come from the lookup reply, and the detail request asks
        // for the device by dq_id, the scanned qrcode id.
        assertEquals(1, shown[0].getIntExtra(LedgerMainActivity.TAG_ACTION, -1));
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-info/info/detail").contains("\"dq_id\":\"q-1\""));
    }

    @Test
    public void taskListShowsTheSpacesWithTasks() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/tasks");
        // The all-tasks permission is granted before the task collect route is opened.
        grant(DeviceManagePermission.TASK_MANAGE_TASK_ALL_LIST);
        TaskClassifyActivity screen = Screens.open("/device_manage/task_manage/task_collect_list", TaskClassifyActivity.class);
        RecyclerView list = screen.findViewById(R.id.taskclassify_rv_task);
        // Waits for the case's two spaces and returns the first row, laid out.
        View first = firstRow(list, 2);
        assertTrue(texts(first).contains("负一层水泵房"));
        // The query filters on project p-1 with an $eq operator.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/space-task-collect/supervisor")
                .contains("\"project_id\":{\"$eq\":\"p-1\"}"));
    }

    @Test
    public void networkReceiverShowsTheOfflineBannerWhichOpensOfflineTasks() throws Exception {
        StubServer.get().serveResource("device_manage/tasks");
        grant(DeviceManagePermission.TASK_MANAGE_TASK_ALL_LIST);
        TaskClassifyActivity screen = Screens.open("/device_manage/task_manage/task_collect_list", TaskClassifyActivity.class);
        firstRow(screen.findViewById(R.id.taskclassify_rv_task), 2);
        View banner = screen.findViewById(R.id.tv_network_error);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // the network goes: the receiver the screen registered posts the change
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The broadcast is sent through the screen so that the receiver it registered gets it, and
        // idling the looper applies the banner change.
        screen.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        Intent offline = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.aldevia.device_manage.ui.offline.OfflineTaskClassifyActivity.class.getName(),
                offline.getComponent().getClassName());

        // it comes back
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void scanFailurePageLetsTheCodeBeTypedAndLooksItUp() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledger");
        // the typing link shows from the third failed scan on
        ScanCodeFailedActivity second = Robolectric.buildActivity(ScanCodeFailedActivity.class,
                ScanCodeFailedActivity.buildIntent(RuntimeEnvironment.getApplication(), "负一层水泵房", 2)).setup().get();
        // Built with a failure count of 2, the typing link stays hidden; with 3 below, it shows.
        assertEquals(View.GONE, second.findViewById(R.id.tv_cannot_identify_code).getVisibility());
        ScanCodeFailedActivity failed = Robolectric.buildActivity(ScanCodeFailedActivity.class,
                ScanCodeFailedActivity.buildIntent(RuntimeEnvironment.getApplication(), "负一层水泵房", 3)).setup().get();
        View link = failed.findViewById(R.id.tv_cannot_identify_code);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // The link starts the typing page for a result, so the failure page can pass on whatever
        // that page returns.
        ShadowActivity.IntentForResult typing = shadowOf(failed).getNextStartedActivityForResult();
        assertEquals(QrCodeInputActivity.class.getName(), typing.intent.getComponent().getClassName());

        QrCodeInputActivity input = Robolectric.buildActivity(QrCodeInputActivity.class, typing.intent).setup().get();
        View tip = input.findViewById(R.id.tv_qr_code_error);
        ((EditText) input.findViewById(R.id.et_input_qr_code)).setText("qr-001");
        input.findViewById(R.id.btn_sure).performClick();
        // the typed number is looked up upper-cased; the device found hands back its code's id
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return input.isFinishing();
        });
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-info/info/detail").contains("\"qrcode_no\":\"QR-001\""));
        // The error tip stays hidden when the lookup finds a device.
        assertTrue(tip.getVisibility() != View.VISIBLE);
        // The result's data is the device code text, parsed back here to read its qrcode id q-1.
        assertEquals("q-1", DeviceQrCode.parseDeviceQrCode(shadowOf(input).getResultIntent().getStringExtra("data")).getParam().getQrcodeId());

        // the failure page hands back what its child returns and closes
        Intent rescanned = new Intent().putExtra("data", "{https://qr.example/d,p-1,q-1,QR-001}");
        shadowOf(failed).receiveResult(typing.intent, Activity.RESULT_OK, rescanned);
        assertTrue(failed.isFinishing());
        assertEquals(rescanned.getStringExtra("data"), shadowOf(failed).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void tasksAreSignedWithADrawnSignature() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/sign");
        // Storage permissions are granted before the pad saves the drawn signature to a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The sign screen is built for two tasks, t-1 and t-2, in project p-1, and the success
        // toast below uses that count of 2.
        TaskSignActivity sign = Robolectric.buildActivity(TaskSignActivity.class, TaskSignActivity.buildIntent(
                RuntimeEnvironment.getApplication(), new java.util.ArrayList<>(java.util.Arrays.asList("t-1", "t-2")), "p-1")).setup().get();
        // nothing to commit before the signature is drawn
        assertTrue(!sign.findViewById(R.id.btn_commit).isEnabled());
        sign.findViewById(R.id.tv_add_sign).performClick();
        ShadowActivity.IntentForResult drawing = shadowOf(sign).getNextStartedActivityForResult();
        AddSignActivity pad = Robolectric.buildActivity(AddSignActivity.class, drawing.intent).setup().get();
        // The pad's right button finishes it with the path of the saved drawing in PATH, and that
        // file must not be empty.
        pad.findViewById(R.id.tv_right).performClick();
        assertTrue(pad.isFinishing());
        Intent drawn = shadowOf(pad).getResultIntent();
        assertTrue(new java.io.File(drawn.getStringExtra("PATH")).length() > 0);

        // Handing the pad's result to the sign screen is what enables commit.
        shadowOf(sign).receiveResult(drawing.intent, Activity.RESULT_OK, drawn);
        assertTrue(sign.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) sign.findViewById(R.id.et_evaluate)).setText("按时完成");
        sign.findViewById(R.id.btn_commit).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return sign.isFinishing();
        });
        // the signature is uploaded first, then the tasks are confirmed with its id
        assertNotNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-outside/file-upload"));
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-info/confirm");
        // The confirm body holds the tasks, the uploaded image id img-9 from the case, and the
        // evaluation text.
        assertTrue(body, body.contains("t-2") && body.contains("img-9") && body.contains("按时完成"));
        assertEquals(sign.getString(R.string.task_ensure_success, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assistingStaffAreTheSkilledColleaguesWithinTheLimit() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/staff");
        // Both screens ask for staff with skill sk-1 in project p-1 and none already picked; the
        // last buildIntent argument is the limit.
        java.util.ArrayList<String> skills = new java.util.ArrayList<>(java.util.Collections.singletonList("sk-1"));
        // at most one assistant: two picked are refused
        AddStaffActivity one = Robolectric.buildActivity(AddStaffActivity.class,
                AddStaffActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1", skills, new java.util.ArrayList<>(), 1)).setup().get();
        RecyclerView rows = one.findViewById(R.id.rv_staff);
        // Waits until two rows are listed and laid out.
        firstRow(rows, 2);
        // the signed-in member and staff without the skill are not offered
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-task-v3/task-member-label/list").contains("p-1"));
        ((EditText) one.findViewById(R.id.et_search)).setText("王");
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows.getAdapter().getItemCount() == 1;
        });
        ((EditText) one.findViewById(R.id.et_search)).setText("");
        pickBoth(rows);
        // The subscriber is registered only around the confirm tap and unregistered in finally, so
        // it leaves the shared EventBus even when the click throws.
        StaffAdded refused = new StaffAdded();
        org.greenrobot.eventbus.EventBus.getDefault().register(refused);
        try {
            one.findViewById(R.id.tv_right).performClick();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(refused);
        }
        // Over the limit of one, no AddStaffEvent is posted and the screen stays open.
        assertTrue(refused.events.isEmpty() && !one.isFinishing());

        // up to three: both are added
        StaffAdded listener = new StaffAdded();
        AddStaffActivity three = Robolectric.buildActivity(AddStaffActivity.class,
                AddStaffActivity.buildIntent(RuntimeEnvironment.getApplication(), "p-1", skills, new java.util.ArrayList<>(), 3)).setup().get();
        pickBoth(three.findViewById(R.id.rv_staff));
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);
        try {
            three.findViewById(R.id.tv_right).performClick();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);
        }
        assertTrue(three.isFinishing());
        // With a limit of 3, a single event carries both picked staff, with type 1.
        assertEquals(2, listener.events.get(0).staffList.size());
        assertEquals(1, listener.events.get(0).type);
    }

    /** Taps the staff list's two rows. */
    private static void pickBoth(RecyclerView rows) {
        for (int i = 0; i < 2; i++) {
            // firstRow runs again before each tap so the list is laid out and a holder exists at
            // position i.
            firstRow(rows, 2);
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Idling lets the taps' posted updates land before the confirm.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void energyTasksAreAssignedToAMeterReader() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/energy");
        // the task chooser's next step opens this with the chosen tasks
        com.aldevia.device_manage.ui.power.ChoseEmployeeActivity screen = Robolectric.buildActivity(
                com.aldevia.device_manage.ui.power.ChoseEmployeeActivity.class,
                com.aldevia.device_manage.ui.power.ChoseEmployeeActivity.buildIntent(RuntimeEnvironment.getApplication(),
                        new java.util.ArrayList<>(java.util.Arrays.asList("er-1", "er-2")), "p-1")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_employee);
        // only staff with the energy label are offered
        View first = firstRow(rows, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(first).contains("李强"));
        // nobody picked: nobody to assign to
        assertTrue(!screen.findViewById(R.id.btn_task_assigned).isEnabled());
        // Tapping the row's background picks the reader; the assign button then sends both tasks,
        // er-1 and er-2, to m-200.
        first.findViewById(R.id.cl_bg).performClick();
        screen.findViewById(R.id.btn_task_assigned).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-energy/energy-record/assign");
        assertTrue(body, body.contains("er-2") && body.contains("m-200"));
        // The screen finishes with RESULT_OK, and the toast counts the two assigned tasks.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.task_assign_success, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knowledgeBaseListsTheExecutionStandards() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/knowledge");
        // Both knowledge permissions are granted before the route opens the standard list.
        grant(DeviceManagePermission.KNOWLEDGE_STANDARD_LIST, DeviceManagePermission.KNOWLEDGE_EXCEPTION_GUIDE);
        QuestionInfoActivity screen = Screens.open("/device_manage/knowledge_bank/index", QuestionInfoActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        firstRow(list, 2);
        QuestionInfoListAdapter rows = (QuestionInfoListAdapter) list.getAdapter();
        assertEquals("生活水泵月度保养标准", rows.getData().get(0).getTitle());
        assertEquals("排风机季度巡检标准", rows.getData().get(1).getTitle());
        // The list asks for pages of 10.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-question/question-standard/list")
                .contains("\"limit\":10"));
    }

    @Test
    public void errorGuideOfATaskDeviceAsksForItsTypesGuides() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/knowledge");
        grant(DeviceManagePermission.KNOWLEDGE_STANDARD_LIST, DeviceManagePermission.KNOWLEDGE_EXCEPTION_GUIDE);
        // a task's device row opens the exception guides (type 1) of its device type
        Robolectric.buildActivity(QuestionInfoActivity.class,
                QuestionInfoActivity.buildIntent(RuntimeEnvironment.getApplication(), 1, "dt-1")).setup();
        String guides = "/api-test.example/v2/service/device-manage/device-question/guide/list";
        // The guide request goes out during setup, so it is awaited by its path; it must filter on
        // the device type dt-1.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("POST", guides) != null;
        });
        String body = server.lastBody("POST", guides);
        assertTrue(body, body.contains("\"dt_id\":{\"$eq\":\"dt-1\"}"));
    }

    @Test
    public void aLaterPageOfGuidesFetchesTheGuidesFromTheFirst() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/knowledge");
        PageParam page = new PageParam();
        // An offset of 10 asks for the second page of ten.
        page.offset = 10;
        // The response is observed and ignored, because only the request sent is checked.
        KnowledgeCellRepository.getInstance().getExceptionGuideList(page).observeForever(response -> { });
        String guides = "/api-test.example/v2/service/device-manage/device-question/guide/list";
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("POST", guides) != null;
        });
        // the answer replaces every stored guide, so it is asked from the first; the page is read from the store at 10
        String body = server.lastBody("POST", guides);
        assertTrue(body, body.contains("\"offset\":0,"));
    }

    @Test
    public void rectificationAcceptanceIsApprovedWithAnOpinion() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/rectification");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), ApprovalMaintainCheckActivity.class)
                .putExtra("payload", "{id=ap-3, ref_id=mc-1}");
        // the approvals list opens an approval of type 3 this way (its payload is a map's text)
        ApprovalMaintainCheckActivity screen = Robolectric.buildActivity(ApprovalMaintainCheckActivity.class, route).setup().get();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("GET", "/api-test.example/v2/service/device-manage/device-maintenance/maintenance-check-record/mc-1") != null;
        });
        // A further 500 ms of idling lets the detail reply be handled before the approve taps.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View approve = screen.findViewById(R.id.btn_approve);
        EditText opinion = screen.findViewById(R.id.et_engineer_opinion);

        // no opinion: refused before anything is sent
        approve.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.approval_input_opinion_please), ShadowToast.getTextOfLatestToast());
        // more than 300 characters: refused too
        opinion.setText(new String(new char[301]).replace('\0', '好'));
        approve.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.approval_opinion_over_count), ShadowToast.getTextOfLatestToast());
        // Neither refused tap may have sent the approval PUT.
        assertEquals(null, server.last("PUT", "/api-test.example/v2/service/device-manage/device-question/approval-record"));

        opinion.setText("验收合格");
        approve.performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("PUT", "/api-test.example/v2/service/device-manage/device-question/approval-record");
        // Approving sends status 1, the id ap-3 from the payload, and the opinion.
        assertTrue(body, body.contains("\"id\":\"ap-3\"") && body.contains("\"status\":1") && body.contains("验收合格"));
    }

    @Test
    public void equipmentRetirementIsApprovedAfterItsDevicesAreShown() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/scrap");
        // the approvals list opens an approval of type 2 with its payload as a map's text
        ApprovalDeviceScrapActivity screen = Robolectric.buildActivity(ApprovalDeviceScrapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalDeviceScrapActivity.class)
                        .putExtra("payload", "{id=ap-5, ref_id=sr-1}")).setup().get();
        TitleContentItemAdapter rows = (TitleContentItemAdapter) ((RecyclerView) screen.findViewById(R.id.rv_approval_info)).getAdapter();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The detail rows fill in as the approval and scrap replies arrive; at least 10 are
            // awaited so that indexes 1, 8 and 9 exist.
            return rows.getData().size() >= 10;
        });
        assertEquals("一号泵报废", rows.getData().get(1).getContent());
        assertEquals("叶轮锈蚀无法修复", rows.getData().get(9).getContent());
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-info/scrap/list").contains("sr-1"));

        // the scrapped-devices row opens their list
        rows.getOnItemClickListener().onItemClick(rows, null, 8);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrapDeviceListActivity.class.getName(), list.getComponent().getClassName());
        // The devices are passed as a parcelable list under the key " DATA", leading space
        // included.
        assertEquals("1号生活水泵", list.<ScrapDevice>getParcelableArrayListExtra(" DATA").get(0).getName());

        // The scrap approval also refuses an empty opinion before sending anything.
        screen.findViewById(R.id.btn_approve).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.approval_input_opinion_please), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_engineer_opinion)).setText("同意报废");
        screen.findViewById(R.id.btn_approve).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        String body = server.lastBody("PUT", "/api-test.example/v2/service/device-manage/device-question/approval-record");
        assertTrue(body, body.contains("\"id\":\"ap-5\"") && body.contains("同意报废"));
    }

    @Test
    public void rectificationWhoseDetailFailedIgnoresApprove() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/approvals");
        ApprovalMaintainCheckActivity screen = Robolectric.buildActivity(ApprovalMaintainCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalMaintainCheckActivity.class)
                        .putExtra("payload", "{id=ap-3, ref_id=mc-1}")).setup().get();
        // await blocks up to 5000 ms for the approval GET, and the looper then idles 500 ms so the
        // reply is handled before the tap.
        assertNotNull(server.await("GET", "/api-test.example/v2/service/device-manage/device-question/approval-record/ap-3", 5000));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.btn_approve).performClick();
        assertEquals(null, server.last("PUT", "/api-test.example/v2/service/device-manage/device-question/approval-record"));
    }

    @Test
    public void retirementWhoseDetailFailedIgnoresApprove() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/approvals");
        ApprovalDeviceScrapActivity screen = Robolectric.buildActivity(ApprovalDeviceScrapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalDeviceScrapActivity.class)
                        .putExtra("payload", "{id=ap-5, ref_id=sr-1}")).setup().get();
        assertNotNull(server.await("GET", "/api-test.example/v2/service/device-manage/device-question/approval-record/ap-5", 5000));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.btn_approve).performClick();
        assertEquals(null, server.last("PUT", "/api-test.example/v2/service/device-manage/device-question/approval-record"));
    }

    @Test
    public void maintenanceHistoryListsTheDevicesOrdersAndOpensOne() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/history");
        MaintainHistoryActivity history = Robolectric.buildActivity(MaintainHistoryActivity.class,
                MaintainHistoryActivity.buildIntent(RuntimeEnvironment.getApplication(), "DEV-001")).setup().get();
        // The history for DEV-001 holds one order, and that row's texts include the order's title.
        View first = firstRow(history.findViewById(R.id.rv_maintain_history), 1);
        assertTrue(texts(first).contains("水泵漏水维修"));
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-outside/work-order/list").contains("DEV-001"));

        first.performClick();
        // Tapping the row starts the detail screen, which is then built from that same intent.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(MaintainHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        MaintainHistoryDetailActivity screen = Robolectric.buildActivity(MaintainHistoryDetailActivity.class, detail).setup().get();
        TitleContentItemAdapter rows = (TitleContentItemAdapter) ((RecyclerView) screen.findViewById(R.id.rv_history_detail)).getAdapter();
        // The detail rows list the order number first and the cause at index 7.
        assertEquals("WO-2024-001", rows.getData().get(0).getContent());
        assertEquals("密封老化", rows.getData().get(7).getContent());
    }

    @Test
    public void imagePreviewPagesThroughTheTasksPhotos() {
        // The photo URLs point at the stub server so the preview has images to load.
        java.util.ArrayList<String> photos = new java.util.ArrayList<>(java.util.Arrays.asList(
                StubServer.get().url("/img/1.jpg"), StubServer.get().url("/img/2.jpg"), StubServer.get().url("/img/3.jpg")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImagePrevActivity.class)
                .putStringArrayListExtra(ImagePrevActivity.IMAGE_LIST, photos)
                .putExtra(ImagePrevActivity.IMAGE_INDEX, 1);
        ImagePrevActivity screen = Robolectric.buildActivity(ImagePrevActivity.class, open).setup().get();
        TextView indicator = screen.findViewById(R.id.tv_indicator);
        assertEquals("2/3", indicator.getText().toString());
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // After paging to index 2, the indicator reads 3/3.
        assertEquals("3/3", indicator.getText().toString());
    }

    /** Takes the added-staff events the staff screen posts. */
    public static class StaffAdded {
        /**
         * Events are kept in arrival order, so get(0) is the first one posted while registered.
         */
        final java.util.List<com.aldevia.device_manage.event.AddStaffEvent> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.aldevia.device_manage.event.AddStaffEvent event) {
            events.add(event);
        }
    }

    /** The texts a view shows, its own and its children's. */
    static List<String> texts(View view) {
        // The search is depth-first in child order, and views that are neither text nor groups add
        // nothing; a row holding an image and two texts gives a list of two.
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The first row of a list once it holds count rows. */
    static View firstRow(RecyclerView list, int count) {
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < count) {
                return false;
            }
            // Laying out at 480x800 inside the wait makes the RecyclerView create holders, because
            // findViewHolderForAdapterPosition finds only holders made by a layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // This is read again after the wait, which ends only once position 0 has a holder.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The signed-in user holds these permissions of the part. */
    static void grant(String... ids) {
        // The ids are written as a JSON array of id objects and parsed back into permissions.
        StringBuilder json = new StringBuilder("[");
        for (String id : ids) {
            // A comma goes before every entry but the first, because the builder holds only the
            // opening bracket (length 1) until then; two ids a and b give [{"id":"a"},{"id":"b"}].
            json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(id).append("\"}");
        }
        List<DeviceManagePermission> permissions = JSONUtil.fromJson(json + "]",
                new TypeToken<List<DeviceManagePermission>>() { }.getType());
        // The parsed list is saved as the permissions the screens check.
        DeviceManagePermission.savePermissions(null, permissions);
    }
}
