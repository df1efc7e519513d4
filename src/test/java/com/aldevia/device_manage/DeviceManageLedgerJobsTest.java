package com.aldevia.device_manage;

import static com.aldevia.device_manage.DeviceManageJobsTest.firstRow;
import static com.aldevia.device_manage.DeviceManageJobsTest.grant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoActivity;
import com.aldevia.device_manage.ui.knowledge.QuestionInfoDetailActivity;
import com.aldevia.device_manage.ui.knowledge.QuestionSearchingActivity;
import com.aldevia.device_manage.ui.knowledge.adapter.QuestionInfoListAdapter;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.ledger.LedgerDevInfoFragment;
import com.aldevia.device_manage.ui.ledger.LedgerMainActivity;
import com.aldevia.device_manage.ui.ledger.model.QueryDevParam;
import com.aldevia.device_manage.ui.ledger.offline.LedgerOfflineActivity;
import com.aldevia.device_manage.ui.ledger.offline.LedgerOfflineDownloadActivity;
import com.aldevia.device_manage.ui.ledger.offline.LedgerSettingDownloadService;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.utils.JSONUtil;
import com.galnodor.staff.host.AppTestRunner;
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

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void init() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("dm-token-1");
        UserManager.getInstance().setMid("m-100");
        UserInfo.saveCurrentUserInfo(JSONUtil.fromJson("{\"id\":\"m-100\",\"name\":\"张伟\",\"account\":\"zhang.wei\"}", UserInfo.class));
    }

    @After
    public void closeScreens() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offlineArticlesAreSearchedByTitleAndOpened() throws Exception {
        StubServer.get().serveResource("device_manage/knowledge");
        grant(DeviceManagePermission.KNOWLEDGE_STANDARD_LIST, DeviceManagePermission.KNOWLEDGE_EXCEPTION_GUIDE);
        // the offline articles as the download stores them
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDataBaseHelper.getInstance().getAppDataBase().questionInfoDao().deleteAll();
            AppDataBaseHelper.getInstance().getAppDataBase().questionInfoDao().insertAll(Arrays.asList(
                    article("q-1", "消防水泵试运行标准"), article("q-2", "冷却塔清洗标准")));
        }).get();
        QuestionInfoActivity index = Screens.open("/device_manage/knowledge_bank/index", QuestionInfoActivity.class);
        firstRow(index.findViewById(R.id.rv_content), 2);
        index.findViewById(R.id.et_search).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(QuestionSearchingActivity.class.getName(), next.getComponent().getClassName());

        QuestionSearchingActivity search = open(QuestionSearchingActivity.class, next);
        RecyclerView rows = search.findViewById(R.id.rv_question_info);
        firstRow(rows, 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("消防");
        TextView tip = search.findViewById(R.id.tv_search_result_tips);
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return tip.getText().length() > 0;
        });
        assertEquals("搜索“消防”共1条结果", tip.getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        firstRow(rows, 1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionInfoDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the stored article opens without the network
        QuestionInfoDetailActivity article = open(QuestionInfoDetailActivity.class, detail);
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
    public void unknownCodeIsLinkedToAnExistingDevice() throws Exception {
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
        grant(DeviceManagePermission.ASSOCIATE_LEDGER_DEVICE);
        screen.findViewById(R.id.bg_associate).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView devices = screen.findViewById(R.id.rv_content);
        firstRow(devices, 2).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.ledger_sure_associate, "2号生活水泵"),
                ((TextView) sure.findViewById(R.id.message)).getText().toString());
        sure.findViewById(R.id.tv_confirm).performClick();
        String relation = "/api-test.example/v2/service/device-manage/device-info/qrcode/relation";
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowToast.showedToast(screen.getString(R.string.ledger_device_associate_success));
        });
        // the linked device's info opens
        assertNotNull(screen.findFragment(LedgerDevInfoFragment.class));
        String body = server.lastBody("POST", relation);
        assertTrue(body, body.contains("\"device_id\":\"dev-2\"") && body.contains("\"dq_id\":\"q-9\""));
    }

    @Test
    public void offlineLedgerSettingsDownloadStartsFromTheOfflineEntry() throws Exception {
        StubServer server = StubServer.get().serveResource("device_manage/ledgeroffline");
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST);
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
        grant(DeviceManagePermission.LEDGER_DEVICE_LIST, DeviceManagePermission.LEDGER_DOWNLOAD_SETTINGS);
        entry.findViewById(R.id.btn_download).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(LedgerOfflineDownloadActivity.class.getName(), next.getComponent().getClassName());

        LedgerOfflineDownloadActivity download = open(LedgerOfflineDownloadActivity.class, next);
        download.findViewById(R.id.btn_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // (the app's start started the upload service before)
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LedgerSettingDownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("p-1", start.getStringExtra("PROJECT_ID"));

        // the service starts with the spaces under the project's root
        ServiceController<LedgerSettingDownloadService> service = Robolectric.buildService(LedgerSettingDownloadService.class, start).create().startCommand(0, 1);
        String spaces = "/api-test.example/v2/service/device-manage/device-outside/space/list";
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return server.last("POST", spaces) != null;
        });
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        service.destroy();
        assertTrue(server.lastBody("POST", spaces).contains("\"root_id\":{\"$eq\":\"root-1\"}"));
    }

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

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }
}
