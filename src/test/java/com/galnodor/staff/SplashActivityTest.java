/*
 * Starts SplashActivity under the test runner and checks the first launch. That covers the
 * application classes, the consent dialog with its agree and decline buttons, and the path a
 * cached login takes to the home screen. launch builds the splash through setup and lets pending
 * work run. next reads the next activity started anywhere in the application, so each test can
 * check where the splash led. Consent is stored in CacheUtils preferences under is_privacy_agreed,
 * and a stored true means no dialog is shown.
 */
package com.galnodor.staff;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.core.BaseApplication;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the application, the consent dialog and the cached login (jobs 1, 2 and 6). */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    private static ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until(() -> true);
        return splash;
    }

    private static Intent next() {
        // Reading from the application's shadow finds the next started activity whichever context
        // started it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theApplicationStartsThroughTheHotFixStubAndOpensTheSplash() {
        // RuntimeEnvironment holds the hot-fix stub application, while BaseApplication.getInstance
        // yields CalnoniaApplication; the test asserts both.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertTrue(BaseApplication.getInstance() instanceof CalnoniaApplication);
        assertNotNull(CalnoniaApplication.getContext());

        SplashActivity splash = launch().get();
        assertNotNull(splash.findViewById(R.id.iv));
    }

    @Test
    public void agreeingStoresConsentStartsTheSdksAndChecksTheLogin() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(com.galnodor.common.R.id.tv_title)).getText().toString());

        // Tapping tv_ok agrees, and pending work then runs before the stored flag and the SDK
        // setup are checked.
        dialog.findViewById(com.galnodor.common.R.id.tv_ok).performClick();
        Await.until(() -> true);

        assertTrue(CacheUtils.getPreferences("is_privacy_agreed", false));
        assertNotNull("delayInit set up the smart-community client", XLinkApiManager.getInstance().getApiService());
        // No login is cached, so agreeing leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheAppAndASecondStartSkipsTheDialog() {
        SplashActivity splash = launch().get();
        ShadowDialog.getLatestDialog().findViewById(com.galnodor.common.R.id.tv_cancel).performClick();
        // Declining finishes the splash without storing consent or starting any screen.
        assertTrue(splash.isFinishing());
        assertFalse(CacheUtils.getPreferences("is_privacy_agreed", false));
        assertNull(next());

        CacheUtils.putPreferences("is_privacy_agreed", true);
        // Clearing the recorded dialogs means that a null latest dialog proves the second launch
        // showed none.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aCachedLoginIsAuthorisedAndOpensTheHome() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/splash/cached"));
        CacheUtils.putPreferences("is_privacy_agreed", true);
        CacheUtils.putPreferences("is_logged_in", true);
        CacheUtils.putPreferences("token", "staff-token-1");
        CacheUtils.putPreferences("user_account", "ZhangSan");
        // started with the stored consent, the application runs its delayed start
        ((CalnoniaApplication) BaseApplication.getInstance()).delayInit();

        SplashActivity splash = launch().get();
        // The splash finishes once the token exchange is done, so waiting on isFinishing covers
        // the network round trip.
        Await.until(splash::isFinishing);

        // The cached user_account ZhangSan is sent lower-cased as open_id, together with the
        // cached token as access_token.
        assertTrue(server.lastBody("POST", "/api-test.example/v2/wy/token").contains("\"open_id\":\"zhangsan\""));
        assertTrue(server.lastBody("POST", "/api-test.example/v2/wy/token").contains("\"access_token\":\"staff-token-1\""));
        assertEquals("sc-access-1", UserManager.getInstance().getAccessToken());
        assertEquals("m-1001", UserManager.getInstance().getUid());
        // The returned access token is both held by UserManager and written to preferences under
        // access_token.
        assertEquals("sc-access-1", CacheUtils.getPreferences("access_token", ""));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
