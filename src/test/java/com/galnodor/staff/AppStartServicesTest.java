/*
 * Checks what the application starts after consent: the hot-fix query, push registration,
 * analytics, and a token refresh when an activity comes to the foreground. signedIn points the
 * stub server at a directory of answers under app/refresh, stores an access and a refresh token in
 * UserManager, and then stores consent. The refresh tests build activities to bring the app
 * forward and count the POSTs to REFRESH. A successful refresh replaces both tokens, and returning
 * within three hours sends nothing. Against a failing server, the refresh is tried three times and
 * then dropped. passSeconds moves the main looper's clock by whole seconds so delayed retries come
 * due.
 */
package com.galnodor.staff;

import android.app.Activity;
import android.app.Application;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.taobao.sophix.SophixManager;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the application starts once the privacy terms are agreed: hot fix, push, analytics, and the token refresh on coming to the foreground (jobs 15–17, 21). */
@RunWith(AppTestRunner.class)
public class AppStartServicesTest {
    /**
     * Every refresh is posted to this path, and the tests count requests by it.
     */
    private static final String REFRESH = "/v2/user/token/refresh";

    private static StubServer signedIn(String data) {
        // data names the subdirectory of canned answers: "ok" or "down" in these tests.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/app/refresh", data));
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().setContext(app);
        UserManager.getInstance().setAccessToken("sc-access-1");
        UserManager.getInstance().setRefreshToken("sc-refresh-1");
        HostDevice.privacyTermsAgreed();
        return server;
    }

    @Test
    public void theDelayedStartQueriesTheHotFixRegistersPushAndTurnsOnAnalytics() {
        List<String> patchQueries = new ArrayList<>();
        // The stub records each patch-status callback as "code info", so the number of queries and
        // their outcome can be compared as one list.
        SophixManager.getInstance().setPatchLoadStatusStub((mode, code, info, version) -> patchQueries.add(code + " " + info));
        // The logged-in flag and user_phone are stored before consent, and the analytics lines
        // below begin with that corp-7 value.
        CacheUtils.putPreferences("is_logged_in", true);
        CacheUtils.putPreferences("user_phone", "corp-7");
        // the application's own start: the stored consent runs its delayed part
        HostDevice.privacyTermsAgreed();

        assertEquals("the hot-fix set up at attach (version 1.9.57) is queried once",
                List.of(SophixManager.CODE_NO_PATCH + " no patch for version 1.9.57"), patchQueries);
        // Push registration finishes asynchronously; a non-empty device id marks it done.
        Await.until(() -> !PushServiceFactory.getCloudPushService().getDeviceId().isEmpty());

        TrackingHelper.track("mine_click", "function_name", "设置");
        TrackingHelper.track("mine_click", "page", "mine");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("RequestSender");
        // RequestSender logs each event as the user value, the event name and its parameters as
        // JSON. The second-to-last line therefore belongs to the first track call.
        assertEquals("corp-7 mine_click {\"function_name\":\"设置\"}", events.get(events.size() - 2).msg);
        // the parameters of earlier events go along with later ones
        assertEquals("corp-7 mine_click {\"function_name\":\"设置\",\"page\":\"mine\"}", events.get(events.size() - 1).msg);
    }

    @Test
    public void comingToTheForegroundRefreshesTheTokenThenOnlyAfterThreeHours() {
        StubServer server = signedIn("ok");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Await.until(() -> "sc-access-2".equals(UserManager.getInstance().getAccessToken()));
        assertEquals("sc-refresh-2", UserManager.getInstance().getRefreshToken());
        // The refresh is authorised with the old access token and posts the old refresh token in
        // its body.
        assertEquals("sc-access-1", server.last("POST", REFRESH).header("Access-Token"));
        assertTrue(server.lastBody("POST", REFRESH).contains("\"refresh_token\":\"sc-refresh-1\""));

        // Stopping this screen and running another one through start and stop takes the app to the
        // background and back, shortly after the first refresh.
        screen.pause().stop();
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        Await.until(() -> true);
        assertEquals("back within three hours: no refresh", 1, server.requests("POST", REFRESH).size());

        // the last refresh was three hours and a minute ago (the app reads the wall clock)
        ReflectionHelpers.setField(com.galnodor.core.BaseApplication.getInstance(), "lastActiveTime",
                System.currentTimeMillis() - Duration.ofHours(3).plusMinutes(1).toMillis());
        Robolectric.buildActivity(Activity.class).setup();
        Await.until(() -> server.requests("POST", REFRESH).size() == 2);
        // The second refresh posts the refresh token that the first one returned.
        assertTrue(server.lastBody("POST", REFRESH).contains("\"refresh_token\":\"sc-refresh-2\""));
    }

    /** Runs the main looper with the clock moving a second a step, so that retries scheduled later come due. */
    private static void passSeconds(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each step moves the looper clock by one second. The short sleep gives work on other
            // threads, such as the stub server's replies, time to post back.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aFailedRefreshIsTriedThreeTimesThenGivenUp() {
        StubServer server = signedIn("down");
        Robolectric.buildActivity(Activity.class).setup();
        // Each poll advances one second, so retries scheduled seconds apart come due until three
        // POSTs have been recorded.
        Await.until(() -> {
            passSeconds(1);
            return server.requests("POST", REFRESH).size() == 3;
        });
        // no fourth try however long the app stays in the foreground
        passSeconds(60);
        assertEquals(3, server.requests("POST", REFRESH).size());
        assertEquals("sc-access-1", UserManager.getInstance().getAccessToken());
    }
}
