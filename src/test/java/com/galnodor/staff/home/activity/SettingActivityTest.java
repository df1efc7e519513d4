/*
 * Opens the settings screen through its route and checks each row. Two IntentServices, which the
 * test runs by hand, measure and clear the cache. The guide, about and release notes rows start
 * their screens. The version row asks the server and either starts the update screen or toasts
 * that the build is the latest. The notification row mirrors the system switch and opens the
 * system page, and logging out clears the session only after the dialog is confirmed. Rows are
 * reached through a view binding rebuilt over the content view's first child.
 */
package com.galnodor.staff.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.databinding.ActivityMySettingBinding;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.host.Screens;
import com.galnodor.staff.service.DeleteCacheFileService;
import com.galnodor.staff.service.GetCacheSizeService;
import com.galnodor.staff.update.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (route /hk/setting): the cache size and clearing, the guides, logging out (jobs 2, 7, 8, 9, 20). */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    private static ActivityMySettingBinding page(SettingActivity s) {
        // Binding to the root the activity already inflated, rather than inflating a new one,
        // means clicks and reads reach the views the screen shows.
        return ActivityMySettingBinding.bind(((android.view.ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the cache service the screen started, as Android runs an IntentService. */
    private static void runStartedService(Class<?> type) {
        // Robolectric records started services but does not run them. The next queued intent is
        // taken and its class checked, then onHandleIntent runs synchronously through
        // handleIntent. The main looper is idled afterwards so results posted back reach the
        // screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), started.getComponent().getClassName());
        if (type == GetCacheSizeService.class) {
            Robolectric.buildIntentService(GetCacheSizeService.class, started).create().handleIntent();
        } else {
            Robolectric.buildIntentService(DeleteCacheFileService.class, started).create().handleIntent();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        // The latest dialog is taken to be the confirmation that the preceding row tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCacheIsMeasuredAndClearedAfterConfirming() throws IOException {
        // The file placed in this folder is the one the cache services measure and then delete, as
        // the size and file count asserted below show.
        File images = new File(Environment.getExternalStorageDirectory(), "CalnoniaApp/images");
        images.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(images, "thumb.jpg"), "rw")) {
            // 3*1024*1024/2 is 1572864 bytes, exactly 1.5 MiB, which the size row shows as
            // "1.50MB". setLength gives the file that length without writing any data.
            f.setLength(3 * 1024 * 1024 / 2);
        }

        SettingActivity settings = Screens.open("/hk/setting", SettingActivity.class);
        ActivityMySettingBinding page = page(settings);
        assertEquals("设置", page.settingTitlebar.bartitle.getText().toString());
        runStartedService(GetCacheSizeService.class);
        assertEquals("1.50MB", page.textViewQcsj.getText().toString());

        page.InfolayoutQcsj.performClick();
        // peek leaves the queue as it is; a null result shows that the tap alone started no delete
        // service.
        assertNull("nothing is cleared before confirming", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        confirm();
        runStartedService(DeleteCacheFileService.class);
        assertEquals(0, images.list().length);
        // After clearing, the row reads "0.00M", a different suffix from the measured "1.50MB";
        // both are asserted as the screen writes them.
        assertEquals("0.00M", page.textViewQcsj.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGuideRowsOpenTheBrandGuideAndTheMovedFeatureGuide() {
        SettingActivity settings = Screens.open("/hk/setting", SettingActivity.class);
        ActivityMySettingBinding page = page(settings);

        page.InfolayoutNotify.performClick();
        Intent brands = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotifyClassfyChooseActivity.class.getName(), brands.getComponent().getClassName());

        page.InfolayoutGuide.performClick();
        Intent guide = shadowOf(settings).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is told where it was opened from through "fromtype", here "myfragm".
        assertEquals("myfragm", guide.getStringExtra("fromtype"));

        page.about.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVersionRowOpensTheUpdateWhenTheServerHasANewerOneAndTheReleaseNotesRowTheirList() {
        HostDevice.privacyTermsAgreed();
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/app/version"));
        SettingActivity settings = Screens.open("/hk/setting", SettingActivity.class);
        ActivityMySettingBinding page = page(settings);

        page.InfolayoutBbgx.performClick();
        // The version check is a network request answered later, so the test waits until a started
        // activity is queued.
        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("https://download.example/staff/staff-2.0.apk", update.getStringExtra("downloadUrl"));
        assertEquals("2.0.0", update.getStringExtra("version"));
        assertEquals("修复已知问题", update.getStringExtra("changeLog"));
        // The default is true, so this passes only if the screen explicitly sends isForceUpdate as
        // false.
        assertFalse(update.getBooleanExtra("isForceUpdate", true));
        String asked = server.requests().get(0).body();
        // The request body must carry this build's version code, 1957, and platform code 1.
        assertTrue(asked, asked.contains("\"versionCode\":1957") && asked.contains("\"osPlatformCode\":1"));

        // the second answer: this build is the latest
        page.InfolayoutBbgx.performClick();
        Await.until(() -> ShadowToast.showedToast("已是最新版本"));
        // When the answer says the build is the latest, only the toast appears and no screen
        // starts.
        assertNull(shadowOf(settings).getNextStartedActivity());

        page.infolayoutAboutupdate.performClick();
        assertEquals(AboutUpdateListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationRowShowsWhetherNotificationsAreOnAndOpensTheirSystemSettings() {
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the screen is built, so its first setup shows the
        // off state.
        shadowOf(notifications).setNotificationsEnabled(false);
        org.robolectric.android.controller.ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityMySettingBinding page = page(screen.get());
        assertEquals("未开启", page.settingNotifyState.getText().toString());

        page.settingNotifyRun.performClick();
        Intent system = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(screen.get().getPackageName(), system.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));

        // turned on in the system settings: the row says so on coming back
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming stands for the return from the system settings; the row must
        // re-read the state on resume.
        screen.pause().resume();
        assertEquals("已开启", page.settingNotifyState.getText().toString());
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLoginOnlyAfterConfirming() {
        CacheUtils.putPreferences("token", "staff-token-1");
        CacheUtils.putPreferences("user_account", "ZhangSan");
        CacheUtils.putPreferences("is_logged_in", true);
        SettingActivity settings = Screens.open("/hk/setting", SettingActivity.class);
        ActivityMySettingBinding page = page(settings);

        page.logOut.performClick();
        // Cancelling the dialog must leave the stored token untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals("staff-token-1", CacheUtils.getPreferences("token", ""));

        page.logOut.performClick();
        confirm();
        // The defaults "-" and true differ from the expected results, so these pass only if the
        // keys are written as empty and false, not if they are missing.
        assertEquals("", CacheUtils.getPreferences("token", "-"));
        assertEquals("", CacheUtils.getPreferences("user_account", "-"));
        assertFalse("the next start asks for a login again", CacheUtils.getPreferences("is_logged_in", true));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out both starts the login screen and finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
