/*
 * Drives FlutterMainActivity's method channels the way Dart would, through FlutterSide.call, and
 * checks each reply along with its side effects: activities started, the screen finishing,
 * preferences changed and messages sent back to Dart. setUp signs a user in and opens the screen
 * at the visitor home route, so every test starts from a running screen. Several tests also check
 * that an unknown method name on a channel is answered with notImplemented.
 */
package com.galnodor.staff.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.feature_login.activity.LoginActivity;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.zallato.parkcontrol.manager.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The native services Flutter screens call: navigation, logout, the bridge's API list, location. */
@RunWith(AppTestRunner.class)
public class FlutterChannelsTest {

    /**
     * Bare activity the entry points launch from; its shadow records the intent each entry starts,
     * which FlutterSide.started then reads.
     */
    private Activity host;
    private FlutterMainActivity screen;

    @Before
    public void setUp() {
        // The context is set before the token and uid; the logout test later expects the stored
        // token to read back empty.
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("sc-token-7");
        UserManager.getInstance().setUid("m-7");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The entry only records an intent on the host's shadow. started pops that intent and
        // checks its route, and open builds the screen from it, so the entry call must come first.
        FlutterMainActivity.openFlutterRouteToVisitorHome(host);
        screen = FlutterSide.open(FlutterSide.started(host, "/visitor/home"));
    }

    @Test
    public void tabsSavedByFlutterGoIntoTheNextReviewHome() {
        // Arguments are a one-entry map, as Dart sends them; the tabs arrive as a JSON text, not a
        // list.
        FlutterSide.Reply saved = FlutterSide.call(screen, "com.galnodor.staff/goToNative", "goToNativeTabs",
                Collections.singletonMap("tabsJson", "[1,2]"));
        assertEquals("success", saved.value);

        // The saved tabs land between other query parameters. The empty case in FlutterRoutesTest
        // reads "...&problem=false&tabsJson=&preview=true", so here the route holds
        // "&tabsJson=[1,2]&".
        FlutterMainActivity.openFlutterRouteToReviewHome(host);
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("route").contains("&tabsJson=[1,2]&"));
    }

    @Test
    public void logoutFromFlutterClearsTheUserAndOpensLogin() {
        // isLogout is a Boolean here, not a string.
        FlutterSide.Reply reply = FlutterSide.call(screen, "com.galnodor.staff/backToNative", "backToNative",
                Collections.singletonMap("isLogout", true));

        assertEquals("success", reply.value);
        // The login screen is started from the Flutter screen, not from the host, so the screen's
        // shadow holds the intent.
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // With "" as the default, this passes whether the token key was removed or set to empty.
        assertEquals("", CacheUtils.getPreferences("token", ""));
    }

    @Test
    public void backWithoutLogoutOnlyClosesAndUnknownCallsAreNotImplemented() {
        // Each channel answers a method it does not know with notImplemented rather than an error.
        assertEquals("notImplemented", FlutterSide.call(screen, "com.galnodor.staff/backToNative", "other", null).kind);
        assertEquals("notImplemented", FlutterSide.call(screen, "com.galnodor.staff/getUserInfo", "other", null).kind);

        // Null arguments carry no isLogout, so this call takes the close-only path.
        FlutterSide.call(screen, "com.galnodor.staff/backToNative", "backToNative", null);
        assertTrue(screen.isFinishing());
        // No started activity, so no login screen follows a plain back.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bridgeAnswersWhichApisItHas() {
        // The bridge answers with a map holding a code and a data map; previewLiveVideo comes back
        // with code 200200 and canUse true.
        Map<?, ?> yes = (Map<?, ?>) FlutterSide.call(screen, "sac_flutter_bridge", "canUse",
                Collections.singletonMap("methodName", "previewLiveVideo")).value;
        assertEquals("200200", yes.get("code"));
        assertEquals(true, ((Map<?, ?>) yes.get("data")).get("canUse"));

        Map<?, ?> no = (Map<?, ?>) FlutterSide.call(screen, "sac_flutter_bridge", "canUse",
                Collections.singletonMap("methodName", "payNow")).value;
        assertEquals(false, ((Map<?, ?>) no.get("data")).get("canUse"));
        // Without a methodName argument the code is 200100. Calling payNow directly as a method,
        // which the bridge lacks, gives 200500.
        assertEquals("200100", ((Map<?, ?>) FlutterSide.call(screen, "sac_flutter_bridge", "canUse",
                Collections.emptyMap()).value).get("code"));
        assertEquals("200500", ((Map<?, ?>) FlutterSide.call(screen, "sac_flutter_bridge", "payNow", null).value).get("code"));
    }

    @Test
    public void energyCodeScannedInPlaceOpensTheEnergyScanPage() throws Exception {
        // The call answers success at once; the scan screen starts separately.
        assertEquals("success", FlutterSide.call(screen, "com.galnodor.staff/goToNative", "startNativeScanInPlace", null).value);
        // Idling again runs anything posted while the call's own idle was running, before the
        // started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(com.aldevia.device_manage.ui.scan.ScanCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the scan screen (device management's) answers request 4113 with the code it read
        scanned(4113, "{energy, M-9, 2, P1}");
        // The scanned text goes into the route unescaped, braces and spaces included; the visitor
        // route in FlutterRoutesTest is form-encoded instead.
        FlutterSide.started(screen, "/energy/scan?qrCodeContent={energy, M-9, 2, P1}");

        // A code with only two fields does not open the scan page.
        scanned(4113, "{energy, M-9}");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /**
     * getDeclaredMethod finds onActivityResult only because FlutterMainActivity declares its own
     * override. The result carries RESULT_OK and the scanned text under the "data" extra.
     */
    private void scanned(int requestCode, String code) throws Exception {
        java.lang.reflect.Method result = FlutterMainActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, requestCode, Activity.RESULT_OK, new Intent().putExtra("data", code));
    }

    @Test
    public void workUserInfoGivesTheLoginPhoneForAMaskedOne() throws Exception {
        // The stored phone is masked; the login phone is the full number the test expects back.
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_phone", "138****0000");
        CacheUtils.putPreferences("login_phone", "13800000000");

        // This channel replies with a JSON string, not a map.
        JSONObject info = new JSONObject((String) FlutterSide.call(screen, "com.galnodor.staff/getWorkUserInfo", "getWorkUserInfo", null).value);
        assertEquals("zhangsan", info.getString("currentUserAccount"));
        assertEquals("13800000000", info.getString("currentUserPhone"));
    }

    @Test
    public void locationWithoutAFixTellsFlutterThereIsNone() throws Exception {
        // The call itself only reports success; the location result travels separately as a
        // message to Dart.
        FlutterSide.Reply reply = FlutterSide.call(screen, "com.galnodor.staff/locationFlavorInfo", "startSingleLocation", null);

        assertEquals("success", reply.value);
        // The first message on serialLocationMessage carries isSuccess false, since no fix is
        // available.
        JSONObject sent = new JSONObject((String) FlutterSide.dart(screen).dartMessages("serialLocationMessage").get(0));
        assertFalse(sent.getBoolean("isSuccess"));
        assertEquals("notImplemented", FlutterSide.call(screen, "com.galnodor.staff/locationFlavorInfo", "other", null).kind);
    }
}
