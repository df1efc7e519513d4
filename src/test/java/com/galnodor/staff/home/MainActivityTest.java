/*
 * Covers two things MainActivity does on start: signing the door SDK in with the stored staff
 * member, and forwarding a notification to the screen it names. signedIn agrees to the privacy
 * terms, stores a login in the preferences and serves the signedin folder, and the other home
 * tests build on it. The SDK sign-in finishes later, so the tests wait for GMUserConfig's token
 * before reading the /user body.
 */
package com.galnodor.staff.home;

import android.content.Intent;
import android.text.TextUtils;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.home.activity.AboutActivity;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import ai.galbevel.aidoorsdk.utils.GMUserConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: the door SDK's sign-in and a notification's screen (jobs 7 and 8). */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /** The staff member a stored login left on the device. */
    static StubServer signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("is_logged_in", true);
        CacheUtils.putPreferences("token", "staff-token-1");
        CacheUtils.putPreferences("user_id", "1001");
        CacheUtils.putPreferences("login_phone", "13800000000");
        CacheUtils.putPreferences("user_real_name", "张三");
        return StubServer.get().serve(Paths.get("src/test/resources/home/signedin"));
    }

    /**
     * setup takes the activity through create, start and resume, so the work the home does on
     * start has already begun when this returns.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void theHomeSignsTheDoorSdkInWithTheStaffMember() {
        StubServer server = signedIn();
        open(home());
        // Polled, because the token is set only after the /user answer arrives.
        Await.until(() -> !TextUtils.isEmpty(GMUserConfig.get().getToken()));

        String login = server.lastBody("POST", "/user");
        // The body is checked field by field against what signedIn stored: the sdk_login command,
        // the login phone, user id 1001 and the staff token.
        assertTrue(login, login.contains("\"cmd\":\"sdk_login\"") && login.contains("\"mobile\":\"13800000000\""));
        assertTrue(login, login.contains("\"third_user_id\":\"1001\"") && login.contains("\"third_token\":\"staff-token-1\""));
        assertEquals("sdk-token-1", GMUserConfig.get().getToken());
    }

    @Test
    public void aNotificationOpensTheScreenItNamesWithItsPayload() {
        signedIn();
        MainActivity main = open(home()
                .putExtra("activity", AboutActivity.class.getName())
                .putExtra("payload", "{\"id\":7}")
                .putExtra("action", 2));

        // Read without waiting, because the named screen is started during setup. The payload and
        // action extras must arrive unchanged, and the default -1 makes a missing action fail.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"id\":7}", opened.getStringExtra("payload"));
        assertEquals(2, opened.getIntExtra("action", -1));

        // a screen this version lacks opens nothing
        MainActivity other = open(home().putExtra("activity", "com.galnodor.staff.NoSuchActivity"));
        // A class name that cannot be found starts no activity instead of crashing the home.
        assertNull(shadowOf(other).getNextStartedActivity());
        // Waits for the SDK sign-in the home started, so it has finished before the test ends.
        Await.until(() -> !TextUtils.isEmpty(GMUserConfig.get().getToken()));
    }
}
