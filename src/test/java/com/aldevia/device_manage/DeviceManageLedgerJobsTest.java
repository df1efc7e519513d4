/*
 * Robolectric tests that drive the equipment module's knowledge-base, device-ledger and
 * offline-ledger screens from their entry points, against a stub HTTP server that answers from a
 * named resource folder. Each test sets the member's permissions with grant, seeds or reads the
 * Room database on a background executor, and opens screens either by route through Screens.open
 * or through the local open helper. Asynchronous work is waited for with Await.until, whose
 * conditions idle the main looper in short slices so posted callbacks, toasts and dialog changes
 * can run. init signs a member in before every test, and closeScreens tears down the screens
 * recorded by open afterwards.
 */
package com.aldevia.device_manage;

import static com.aldevia.device_manage.DeviceManageJobsTest.firstRow;
import static com.aldevia.device_manage.DeviceManageJobsTest.grant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoDetailActivity;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoOfflineActivity;
import com.aldevia.device_manage.ui.knowledge.QuestionSearchingActivity;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.ledger.LedgerDevInfoFragment;
import com.aldevia.device_manage.ui.ledger.LedgerMainActivity;
import com.aldevia.device_manage.ui.ledger.SameSpaceDevFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.device_manage.ui.ledger.adpter.DeviceInfoAdapter;
import com.aldevia.device_manage.ui.ledger.model.DeviceInfo;
import com.aldevia.device_manage.ui.ledger.model.DeviceTypeSer;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;
import com.aldevia.device_manage.ui.ledger.offline.LedgerDevInfoOfflineFragment;
import com.aldevia.device_manage.ui.ledger.offline.LedgerOfflineActivity;
import com.aldevia.device_manage.ui.ledger.offline.LedgerOfflineDownloadActivity;
import com.aldevia.device_manage.ui.ledger.offline.LedgerSettingDownloadService;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.scan.ScanCodeActivity;
import com.aldevia.device_manage.utils.JSONUtil;
import com.galnodor.staff.host.AppTestRunner;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.host.Screens;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The equipment part's ledger, offline-entry and knowledge-base jobs, each from its entry. */
@RunWith(AppTestRunner.class)
public class DeviceManageLedgerJobsTest {

    /**
     * Controllers of every activity built through open, in build order, so closeScreens can take
     * each one through pause, stop and destroy; screens opened with Screens.open are not added
     * here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void init() {
        // Marks the privacy terms as accepted before any screen opens, then gives UserManager a
        // context, token and member id. The saved user's id matches that member id.
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("dm-token-1");
        UserManager.getInstance().setMid("m-100");
        UserInfo.saveCurrentUserInfo(JSONUtil.fromJson("{\"id\":\"m-100\",\"name\":\"张伟\",\"account\":\"zhang.wei\"}", UserInfo.class));
    }

    @After
    public void closeScreens() {
        // Lets delayed posts from the test's last steps, such as toasts and dialog dismissals, run
        // for 300 ms before the screens are torn down.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (ActivityController<?> screen : opened) {
            // Lifecycle calls go in Android order: pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
        // Runs whatever the destroy calls posted so nothing carries over into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offlineArticlesAreSearchedByTitleAndOpened() throws Exception {
        // Chooses the folder of canned answers; grant then gives the member both knowledge lists.
        StubServer.get().serveResource("device_manage/knowledge");
        grant(DeviceManagePermission.KNOWLEDGE_STANDARD_LIST, DeviceManagePermission.KNOWLEDGE_EXCEPTION_GUIDE);
        // the offline articles as the download stores them
        Executors.newSingleThreadExecutor().submit(() -> {
            // Room queries run on a worker thread; get() blocks until the old rows are gone and
            // the two offline articles are stored, and rethrows any failure, so the screen opened
            // next finds exactly these two.
            AppDataBaseHelper.getInstance().getAppDataBase().questionInfoDao().deleteAll();
            AppDataBaseHelper.getInstance().getAppDataBase().questionInfoDao().insertAll(Arrays.asList(
                    article("q-1", "消防水泵试运行标准"), article("q-2", "冷却塔清洗标准")));
        }).get();
        // Opened by route, so this screen is not recorded in opened.
        QuestionInfoActivity index = Screens.open("/device_manage/knowledge_bank/index", QuestionInfoActivity.class);
        firstRow(index.findViewById(R.id.rv_content), 2);
        // The search field here is a click target that starts the search screen instead of taking
        // text.
        index.findViewById(R.id.et_search).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(QuestionSearchingActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is replayed through open so the search screen receives the same
        // extras.
        QuestionSearchingActivity search = open(QuestionSearchingActivity.class, next);
        RecyclerView rows = search.findViewById(R.id.rv_question_info);
        firstRow(rows, 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("消防");
        TextView tip = search.findViewById(R.id.tv_search_result_tips);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return tip.getText().length() > 0;
        });
        // Only the first of the two stored titles contains the search term, giving a count of 1
        // and one row.
        assertEquals("搜索“消防”共1条结果", tip.getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        // Clicking the only row must start the detail screen for that article.
        firstRow(rows, 1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionInfoDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the stored article opens without the network
        QuestionInfoDetailActivity article = open(QuestionInfoDetailActivity.class, detail);
        // The article's content wraps its title in a paragraph (see article), so finding the title
        // in the window's texts shows the stored article was rendered.
        assertTrue(DeviceManageJobsTest.texts(article.getWindow().getDecorView()).contains("消防水泵试运行标准"));

        // clearing the text brings the whole stored list back
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return tip.getVisibility() == View.GONE;
        });
        assertTrue(rows.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aStoredFaultArticleNamesItsDevicePart() throws Exception {
        // A device type holding one part is stored so the detail screen can resolve the article's
        // type and part ids into names.
        LedgerDevice.DevicePart part = new LedgerDevice.DevicePart();
        part.id = "dp-1";
        part.name = "机械密封";
        DeviceTypeSer type = new DeviceTypeSer("dt-1", "生活水泵");
        type.setDevicePart(Arrays.asList(part));
        // Blocks until the type is stored, before the detail screen reads it; this test sets up no
        // stub server and grants no permission.
        Executors.newSingleThreadExecutor().submit(() ->
                AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().insertAll(Arrays.asList(type))).get();
        QuestionInfo info = article("q-3", "水泵漏水处理");
        // Type 2 replaces the default type 1 set by article, alongside the type and part ids that
        // the detail screen looks up.
        info.setDataType(2);
        info.setDeviceTypeId("dt-1");
        info.setDevicePartId("dp-1");
        // opened from the exception guide's stored list
        QuestionInfoDetailActivity article = open(QuestionInfoDetailActivity.class, QuestionInfoDetailActivity.buildIntent(
                RuntimeEnvironment.getApplication(), info, QuestionInfoDetailActivity.FROM_EXCEPTION));
        // The top description list is filled after the stored type is read, so the wait polls for
        // rows and the type's name before the part's name is checked.
        RecyclerView rows = article.findViewById(R.id.rv_top_desc);
        Await.until(() -> firstRow(rows, 5) != null && DeviceManageJobsTest.texts(rows).contains("生活水泵"));
        assertTrue(DeviceManageJobsTest.texts(rows).contains("机械密封"));
    }

    @Test
    public void offlineArticlesAreDownloadedUnpackedAndStored() throws Exception {
        // The server reference is kept so the requests the screen made can be inspected.
        StubServer server = StubServer.get().serveResource("device_manage/knowledgeoffline");
        grant(DeviceManagePermission.KNOWLEDGE_STANDARD_LIST, DeviceManagePermission.KNOWLEDGE_EXCEPTION_GUIDE);
        AppDataBase db = AppDataBaseHelper.getInstance().getAppDataBase();
        // Clears stored articles so the final count of 2 can only come from this download.
        Executors.newSingleThreadExecutor().submit(() -> db.questionInfoDao().deleteAll()).get();
        // the downloader's service, bound in this process (on a device it runs in its own)
        FileDownloadService.SeparateProcessService downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                downloads.onBind(new Intent()));
        // the knowledge base's menu: "离线下载知识库文章"
        QuestionInfoActivity index = Screens.open("/device_manage/knowledge_bank/index", QuestionInfoActivity.class);
        // The right-hand icon opens the menu dialog; its row opens the offline download screen.
        index.findViewById(R.id.iv_right).performClick();
        firstRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu), 2).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(QuestionInfoOfflineActivity.class.getName(), next.getComponent().getClassName());
        QuestionInfoOfflineActivity screen = open(QuestionInfoOfflineActivity.class, next);
        // the package's size shows; its address is asked for its file
        TextView total = screen.findViewById(R.id.tv_question_count);
        // (the address's answer closes the screen's loading dialog)
        Await.until(() -> {
            // Done when the request for the package's download address has been made and the
            // loading dialog, an AlertDialog, has been dismissed.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog loading = ShadowDialog.getLatestDialog();
            return server.last("POST", "/api-test.example/v2/service/device-manage/device-outside/download") != null
                    && loading instanceof android.app.AlertDialog && !loading.isShowing();
        });
        // The total count label is formatted with "2", the number of articles in the package.
        assertEquals(screen.getString(R.string.question_info_question_count, "2"), total.getText().toString());
        // The address request must name the package's file id f-1.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-outside/download").contains("f-1"));

        // downloaded, unpacked, its articles stored for offline reading
        screen.findViewById(R.id.btn_offline_download).performClick();
        TextView count = screen.findViewById(R.id.tv_downloaded_count);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return count.getVisibility() == View.VISIBLE && count.getText().toString().equals(screen.getString(R.string.question_info_question_count, "2"));
        });
        // The zip archive must have been fetched from the stub server.
        assertNotNull(server.last("GET", "/files-test.example/cell/cell.zip"));
        // Storing the unpacked articles may finish after the label updates, so the offline row
        // count is polled until it reaches 2.
        Await.until(() -> storedArticles(db) == 2);
        // After a finished download the button reads as an update.
        assertEquals(screen.getString(R.string.question_info_update), ((TextView) screen.findViewById(R.id.btn_offline_download)).getText().toString());
        // Unbinds from the in-process service so the next test does not reuse this binding.
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void unknownCodeIsLinkedToAnExistingDevice() throws Exception {
        // The lookup screen is opened in associate mode with no device, since no ledger holds code
        // q-9.
        StubServer server = StubServer.get().serveResource("device_manage/ledgerlink");
        // no ledger holds the scanned code: the lookup opens the link-or-add screen (action 0)
        QueryDevParam code = new QueryDevParam();
        code.projectId = "p-1";
        code.qrCode = "q-9";
        code.qrCodeNo = "QR-009";
        LedgerMainActivity screen = open(LedgerMainActivity.class, LedgerMainActivity.buildIntent(
                RuntimeEnvironment.getApplication(), LedgerMainActivity.TAG_ASSOCIATE_DEV, null, code));
        // without the permission linking is refused
        grant(DeviceManagePermission.ADD_LEDGER_DEVICE);
        screen.findViewById(R.id.bg_associate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.ledger_dev_associate_denied), ShadowToast.getTextOfLatestToast());
        // With the associate permission the same click opens the list of devices to link.
        grant(DeviceManagePermission.ASSOCIATE_LEDGER_DEVICE);
        screen.findViewById(R.id.bg_associate).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView devices = screen.findViewById(R.id.rv_content);
        // The first row is device dev-2; clicking it asks for confirmation naming that device.
        firstRow(devices, 2).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.ledger_sure_associate, "2号生活水泵"),
                ((TextView) sure.findViewById(R.id.message)).getText().toString());
        // Confirming sends the link request; the wait lasts until the success toast has been
        // shown.
        sure.findViewById(R.id.tv_confirm).performClick();
        String relation = "/api-test.example/v2/service/device-manage/device-info/qrcode/relation";
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowToast.showedToast(screen.getString(R.string.ledger_device_associate_success));
        });
        // the linked device's info opens
        assertNotNull(screen.findFragment(LedgerDevInfoFragment.class));
        String body = server.lastBody("POST", relation);
        // The link body uses snake_case keys: the chosen device id and the scanned code q-9.
        assertTrue(body, body.contains("\"device_id\":\"dev-2\"") && body.contains("\"dq_id\":\"q-9\""));
    }

    @Test
    public void scannedDeviceIsSavedThenShownAndItsSpaceNeighboursListed() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledgerinfo");
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST);
        // the QR lookup opens a linked device in its editable info (mode 1)
        QueryDevParam code = new QueryDevParam();
        code.projectId = "p-1";
        code.qrCode = "q-1";
        code.qrCodeNo = "QR-001";
        // A linked device as the lookup returns it; its base info supplies the name, space id s-1
        // and space name shown below.
        LedgerDevice device = JSONUtil.fromJson("{\"id\":\"dev-1\",\"projectId\":\"p-1\",\"projectName\":\"一号项目\",\"dtId\":\"dt-1\","
                + "\"deviceTypeName\":\"生活水泵\",\"deviceNo\":\"SB-001\",\"deviceStatus\":1,\"baseInfo\":{\"deviceName\":\"1号生活水泵\","
                + "\"spaceId\":\"s-1\",\"spaceName\":\"负一层水泵房\",\"numType\":\"ONE_BIT_FOR_CODE\"}}", LedgerDevice.class);
        // Check-info mode opens the device in its editable form, so the submit bar is visible.
        LedgerMainActivity screen = open(LedgerMainActivity.class, LedgerMainActivity.buildIntent(
                RuntimeEnvironment.getApplication(), LedgerMainActivity.TAG_CHECK_DEV_INFO, device, code));
        RecyclerView info = screen.findViewById(R.id.rv_info);
        firstRow(info, 10);
        assertEquals("1号生活水泵", infoValue(info, "设备名称"));
        View submitBar = screen.findViewById(R.id.fl_content);
        assertEquals(View.VISIBLE, submitBar.getVisibility());
        // saved: confirmed, PUT, then the device is read back and shown read-only (mode 0)
        screen.findViewById(R.id.btn_deal_work).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return submitBar.getVisibility() == View.GONE;
        });
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.ledger_device_update_success)));
        String put = server.lastBody("PUT", "/api-test.example/v2/service/device-manage/device-info/info/dev-1");
        // The PUT body carries the name from the form and the scanned code as dqId.
        assertTrue(put, put.contains("\"deviceName\":\"1号生活水泵\"") && put.contains("\"dqId\":\"q-1\""));
        assertTrue(server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-info/info/detail").contains("dev-1"));

        // the section title opens the devices in the same space
        firstRow(info, 10).findViewById(R.id.tv_title).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.findFragment(SameSpaceDevFragment.class));
        RecyclerView neighbours = screen.findViewById(R.id.rv_dev);
        firstRow(neighbours, 1);
        // The first neighbour in the list is the other pump returned by the stub server.
        assertEquals("2号生活水泵", ((LedgerDevice) ((BaseQuickAdapter<?, ?>) neighbours.getAdapter()).getItem(0)).baseInfo.deviceName);
        String list = server.lastBody("POST", "/api-test.example/v2/service/device-manage/device-info/list");
        // The list request filters on the device's space id s-1 with an $eq condition.
        assertTrue(list, list.contains("\"space_id\":{\"$eq\":\"s-1\"}"));
    }

    @Test
    public void newDeviceNeedsItsTypeBeforeItIsSaved() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledgerinfo");
        grant(DeviceManagePermission.ADD_LEDGER_DEVICE);
        // no ledger holds the scanned code: "add" opens an empty device (mode 2)
        QueryDevParam code = new QueryDevParam();
        code.projectId = "p-1";
        code.qrCode = "q-9";
        code.qrCodeNo = "QR-009";
        LedgerMainActivity screen = open(LedgerMainActivity.class, LedgerMainActivity.buildIntent(
                RuntimeEnvironment.getApplication(), LedgerMainActivity.TAG_ASSOCIATE_DEV, null, code));
        // In associate mode, "new" opens an empty device form in add mode.
        screen.findViewById(R.id.bg_new).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.findFragment(LedgerDevInfoFragment.class));
        firstRow(screen.findViewById(R.id.rv_info), 5);
        // Saving without a device type is stopped by a toast before any request.
        screen.findViewById(R.id.btn_deal_work).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择设备分类", ShadowToast.getTextOfLatestToast());
        // server.last returns null here, showing no create request was sent.
        assertEquals(null, server.last("POST", "/api-test.example/v2/service/device-manage/device-info/info"));
    }

    @Test
    public void offlineLedgerSettingsAreDownloadedThenADeviceIsEnteredOfflineAndUploaded() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledgeroffline");
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST);
        // Opened by route; the entry screen loads the member's projects and selects the first.
        LedgerOfflineActivity entry = Screens.open("/device_manage/ledger_manage/offline_entry", LedgerOfflineActivity.class);
        // the member's first project is chosen
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "一号项目".equals(((TextView) entry.findViewById(R.id.tv_project)).getText().toString());
        });
        // without the download permission nothing opens
        entry.findViewById(R.id.btn_download).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast(entry.getString(R.string.permission_denied)));
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        // The grant now includes the download-settings permission, so the same click opens the
        // download screen.
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST, DeviceManagePermission.LEDGER_DOWNLOAD_SETTINGS);
        entry.findViewById(R.id.btn_download).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(LedgerOfflineDownloadActivity.class.getName(), next.getComponent().getClassName());

        LedgerOfflineDownloadActivity download = open(LedgerOfflineDownloadActivity.class, next);
        // The option button asks for confirmation; confirming starts the settings download
        // service.
        download.findViewById(R.id.btn_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // (the app's start started the upload service before)
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LedgerSettingDownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The service is told which project to download through the PROJECT_ID extra.
        assertEquals("p-1", start.getStringExtra("PROJECT_ID"));

        // run: spaces, subjects, device types, attributes, dictionary, then the project's devices
        // (its network receiver gets the connectivity state on registering: sticky, as on a device)
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(connected);
        // Flags 0 and start id 1 stand for a first, normal start.
        ServiceController<LedgerSettingDownloadService> service = Robolectric.buildService(LedgerSettingDownloadService.class, start).create().startCommand(0, 1);
        String api = "/api-test.example/v2/service/device-manage/";
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowToast.showedToast(entry.getString(R.string.download_success));
        });
        // The service is destroyed and the sticky broadcast removed so later tests do not see
        // them.
        service.destroy();
        RuntimeEnvironment.getApplication().removeStickyBroadcast(connected);
        // The space list is asked for once, filtered by the root id root-1.
        assertTrue(server.lastBody("POST", api + "device-outside/space/list").contains("\"root_id\":{\"$eq\":\"root-1\"}"));
        assertEquals(1, server.requests("POST", api + "device-outside/space/list").size());
        // Subjects, cached attributes and the dictionary are each fetched with GET.
        for (String path : new String[]{"device-info/subject/all", "device-info/device-attribute/all-cache", "device-question/dictionary"}) {
            assertNotNull(path, server.last("GET", api + path));
        }
        assertNotNull(server.last("POST", api + "device-info/device-type/list"));
        // The device list is filtered by the chosen project and by the is_app flag.
        assertTrue(server.lastBody("POST", api + "device-info/list").contains("\"project_id\":{\"$eq\":\"p-1\"}"));
        assertTrue(server.lastBody("POST", api + "device-info/list").contains("\"is_app\":{\"$eq\":\"1\"}"));
        // all of it is in the part's database
        AppDataBase db = AppDataBaseHelper.getInstance().getAppDataBase();
        // The downloaded device is read back by its code q-1 on a worker thread.
        LedgerDbDevice stored = Executors.newSingleThreadExecutor().submit(() -> db.ledgerDeviceDao().getDeviceByDqId("q-1")).get();
        assertEquals("1号生活水泵", stored.getDeviceName());
        assertEquals(1, (int) Executors.newSingleThreadExecutor().submit(() -> db.spaceDao().getSpacesByRootId("root-1").size()).get());

        // offline, the scanned code of a downloaded device opens it from the database (the screen's copy of it, kept as the database tells it)
        Await.until(() -> {
            // Reads the entry screen's private copy of the downloaded devices by reflection; the
            // scan lookup below uses that copy, so the wait lasts until it is filled.
            java.util.List<?> cached = org.robolectric.util.ReflectionHelpers.getField(entry, "mLedgerDbDevices");
            return cached != null && !cached.isEmpty();
        });
        entry.findViewById(R.id.iv_right).performClick();
        // The right-hand icon starts the scanner for a result.
        ShadowActivity.IntentForResult scan = Screens.nextScreen(entry);
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan result is four comma-separated fields in braces; the project p-1 and code q-1
        // match the downloaded device, which opens from the database.
        shadowOf(entry).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "{https://qr.example/d,p-1,q-1,QR-001}"));
        Intent device = shadowOf(entry).getNextStartedActivity();
        assertEquals(LedgerMainActivity.class.getName(), device.getComponent().getClassName());
        LedgerMainActivity info = open(LedgerMainActivity.class, device);
        // Opened offline, the device shows in the offline info fragment with its stored name and
        // space.
        assertNotNull(info.findFragment(LedgerDevInfoOfflineFragment.class));
        RecyclerView rows = info.findViewById(R.id.rv_info);
        firstRow(rows, 10);
        assertEquals("1号生活水泵", infoValue(rows, "设备名称"));
        assertEquals("负一层水泵房", infoValue(rows, "空间位置"));

        // entered offline: stored as waiting and listed on the entry screen
        info.findViewById(R.id.btn_deal_work).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowToast.showedToast(info.getString(R.string.ledger_device_input_success));
        });
        // The entry screen lists the stored device as waiting; the wait lasts until its adapter
        // holds exactly one.
        RecyclerView waiting = entry.findViewById(R.id.rv_ledger);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ((BaseQuickAdapter<?, ?>) waiting.getAdapter()).getData().size() == 1;
        });
        // back online, the waiting devices are uploaded in one batch; the saved one leaves the list
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST, DeviceManagePermission.LEDGER_UPLOAD_OFFLINE_DEVICES);
        entry.findViewById(R.id.btn_upload).performClick();
        ShadowLooper.idleMainLooper();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        upload.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The result toast joins the success count 1 and the failure count 0 into one message.
            return ShadowToast.showedToast(entry.getString(R.string.ledger_upload_success, "1") + entry.getString(R.string.ledger_upload_failed, "0"));
        });
        // The waiting device is sent in one batch request carrying its code and name.
        String batch = server.lastBody("POST", api + "device-info/batch-info");
        assertTrue(batch, batch.contains("q-1") && batch.contains("1号生活水泵"));
        // After a successful upload the stored device is deleted, so the lookup by code returns
        // null.
        assertEquals(null, Executors.newSingleThreadExecutor().submit(() -> db.ledgerDeviceDao().getDeviceByDqId("q-1")).get());
    }

    @Test
    public void aFailedDeviceDownloadIsNotReportedAsDone() throws Exception {
        // This resource folder makes the device download fail.
        StubServer server = StubServer.get().serveResource("device_manage/ledgerofflinefail");
        // Sticky connectivity again, so the service's receiver sees the network as soon as it
        // registers.
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(connected);
        // Started directly with the project and root ids, without going through the screens.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LedgerSettingDownloadService.class)
                .putExtra("PROJECT_ID", "p-1").putExtra("ROOT_ID", "root-1");
        ServiceController<LedgerSettingDownloadService> service = Robolectric.buildService(LedgerSettingDownloadService.class, start).create().startCommand(0, 1);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Waits until the service stops itself after the failed download.
            return shadowOf(service.get()).isStoppedBySelf();
        });
        service.destroy();
        RuntimeEnvironment.getApplication().removeStickyBroadcast(connected);
        // The device list request was reached, yet no success toast may have been shown.
        assertNotNull(server.last("POST", "/api-test.example/v2/service/device-manage/device-info/list"));
        assertTrue(!ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.download_success)));
    }

    /** The value of a row of a device's info list. */
    private static String infoValue(RecyclerView rows, String name) {
        for (DeviceInfo row : ((DeviceInfoAdapter) rows.getAdapter()).getItems()) {
            if (name.equals(row.attrName)) {
                return row.attrValue;
            }
        }
        return null;
    }

    /**
     * Counts offline article rows with raw SQL through Room's open helper on a worker thread, so
     * the count sees exactly what the download stored.
     */
    private static int storedArticles(AppDataBase db) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                try (android.database.Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM question_info WHERE offline = 1")) {
                    rows.moveToFirst();
                    return rows.getInt(0);
                }
            }).get();
        } catch (Exception e) {
            // Any failure, including the checked exceptions of get(), becomes an AssertionError,
            // which the polling lambda can throw unchecked.
            throw new AssertionError(e);
        }
    }

    /**
     * Builds an offline article of type 1 whose content wraps its title in a paragraph, so the
     * title appears in the rendered detail.
     */
    private static QuestionInfo article(String id, String title) {
        QuestionInfo info = new QuestionInfo();
        info.setId(id);
        info.setTsId("ts-" + id);
        info.setTitle(title);
        info.setContent("<p>" + title + "</p>");
        info.setUpdateTime("2026-12-01");
        info.setDataType(1);
        info.setOffline(true);
        return info;
    }

    /**
     * Builds the activity with the given intent and runs setup, taking it through create, start
     * and resume, then records the controller for closeScreens.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }
}
