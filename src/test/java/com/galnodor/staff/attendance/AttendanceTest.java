/*
 * Robolectric tests that open WorkAttendanceActivity with an intent extra "type" and check the
 * title, the URL loaded in the WebView nested inside the BTWebView, and any permission request the
 * screen makes. The bridge tests call methods of the "webview" JavaScript interface by reflection,
 * as page script would, and then idle the main looper. They then read the WebView's last loaded
 * URL, because the bridge answers with a "javascript:" URL. That URL calls the function named in
 * the request's "success" field. The name stored in setUp is appended to every expected page URL.
 */
package com.galnodor.staff.attendance;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brideria.bluetooth.BTWebView;
import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import app.config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance (jobs 23–25): the workbench opens WorkAttendanceActivity with a type; its H5 page runs in BTWebView, whose bridge answers the page. */
@RunWith(AppTestRunner.class)
public class AttendanceTest {

    /**
     * Runs before each test so every screen starts from the same stored state; all the expected
     * URLs below depend on the name stored here.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        // The value under "user_real_name" is placed right after AppConfig.wykqTokenUrl in the
        // loaded URL, so the clock-in page becomes wykqTokenUrl + name + "#/signin".
        CacheUtils.putPreferences("user_real_name", "Li Lei");
    }

    /** Opens the screen as the workbench tile does: the intent carries only the page type. */
    static WorkAttendanceActivity open(int type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WorkAttendanceActivity.class).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so the page URL and any
        // permission request already exist when it returns.
        return Robolectric.buildActivity(WorkAttendanceActivity.class, intent).setup().get();
    }

    static WebView page(WorkAttendanceActivity screen) {
        LinearLayout container = screen.findViewById(R.id.webContainer);
        // The WebView is two levels down: the container's first child is the BTWebView, and its
        // first child is the WebView. A change to that nesting makes these casts throw
        // ClassCastException.
        return (WebView) ((BTWebView) container.getChildAt(0)).getChildAt(0);
    }

    /** The permissions the screen asked Android for, or null. */
    static String[] askedFor(WorkAttendanceActivity screen) {
        // Each call to getNextStartedActivityForResult consumes one started intent, so other
        // requests are skipped and lost. A second askedFor on the same screen sees only later
        // requests, and null comes back once the queue is empty.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                // The names come back in the order the screen asked for them, which the camera
                // test checks by index (0 camera, 1 storage).
                return next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            }
        }
        return null;
    }

    static String title(WorkAttendanceActivity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void clockInOpensTheSignInPageOfTheUser() {
        WorkAttendanceActivity screen = open(1);
        assertEquals("考勤打卡", title(screen));
        // Type 1 is the clock-in page: token URL, then the stored name, then the "#/signin"
        // fragment.
        assertEquals(AppConfig.wykqTokenUrl + "Li Lei#/signin", shadowOf(page(screen)).getLastLoadedUrl());
        // the clock-in page asks for no camera
        assertNull(askedFor(screen));
    }

    @Test
    public void everyTypeOpensItsOwnPage() {
        // Each row holds the type, the expected title and the expected URL fragment. Types 1 and
        // 12 are covered by their own tests.
        String[][] pages = {
                {"2", "请假申请", "#/request-leave"}, {"3", "加班申请", "#/request-overtime"},
                {"4", "出差申请", "#/request-travel"}, {"8", "销假申请", "#/request-sick-leave"},
                {"9", "调班申请", "#/request-exchange"}, {"5", "我的班次", "#/scheduling"},
                {"10", "排班查询", "#/scheduling-inquiry"}, {"6", "考勤统计", "#/attendance-statistics"},
                {"7", "异常考勤", "#/exception"}, {"11", "我的表单", "#/my-forms"}};
        for (String[] p : pages) {
            // A fresh activity is built for every row, so no page or title carries over from the
            // previous type.
            WorkAttendanceActivity screen = open(Integer.parseInt(p[0]));
            assertEquals(p[1], title(screen));
            assertEquals(AppConfig.wykqTokenUrl + "Li Lei" + p[2], shadowOf(page(screen)).getLastLoadedUrl());
        }
    }

    @Test
    public void leaveAndOvertimeAskForTheCameraOthersDoNot() {
        for (int type : new int[]{2, 3}) {
            String[] asked = askedFor(open(type));
            // For types 2 and 3 the request lists camera first and storage second; if no request
            // were made, asked would be null and this line would throw.
            assertEquals(Manifest.permission.CAMERA, asked[0]);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
        }
        // Type 4, the travel request, opens without any permission request.
        assertNull(askedFor(open(4)));
    }

    @Test
    public void anUnknownTypeLoadsNothing() {
        // 12 lies outside the types 1 to 11 listed above, so the screen sets an empty title and
        // the WebView never loads a URL.
        WorkAttendanceActivity screen = open(12);
        assertEquals("", title(screen));
        assertNull(shadowOf(page(screen)).getLastLoadedUrl());
    }

    /** Calls the bridge as the page does (window.webview.X(params)) and returns the script it answers with. */
    static String ask(WebView page, String method, String params) throws Exception {
        // ShadowWebView records every object added with addJavascriptInterface; "webview" is the
        // name the page uses as window.webview.
        Object bridge = ((ShadowWebView) shadowOf(page)).getJavascriptInterface("webview");
        // Only bridge methods taking one String can be reached this way; stopRanging takes none
        // and is looked up separately below.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.invoke(bridge, params);
        // The bridge posts its answer to the main looper, so it reaches the WebView only after
        // this idle. If nothing is posted, the last URL is still the page URL.
        ShadowLooper.idleMainLooper();
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void theBridgeTellsThePageWhatIsSwitchedOn() throws Exception {
        WorkAttendanceActivity screen = open(1);
        WebView page = page(screen);
        LocationManager location = (LocationManager) screen.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With the shadow GPS provider enabled, {"success":"gps"} is answered as
        // javascript:gps(JSON.stringify({"result":"on"})); disabling it turns "on" into "off".
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals("javascript:gps(JSON.stringify({\"result\":\"on\"}))", ask(page, "GpsEnable", "{\"success\":\"gps\"}"));
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals("javascript:gps(JSON.stringify({\"result\":\"off\"}))", ask(page, "GpsEnable", "{\"success\":\"gps\"}"));

        // The WifiManager is taken from the application context, the same service the bridge's
        // Wi-Fi checks are expected to read.
        WifiManager wifi = (WifiManager) screen.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        assertEquals("javascript:wifi(JSON.stringify({\"result\":\"off\"}))", ask(page, "getWifiEnable", "{\"success\":\"wifi\"}"));

        // Robolectric's shadow adapter switches state at once, so each answer reflects the disable
        // or enable just before it.
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().disable();
        assertEquals("javascript:bt(JSON.stringify({\"result\":\"off\"}))", ask(page, "BluetoothEnable", "{\"success\":\"bt\"}"));
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        assertEquals("javascript:bt(JSON.stringify({\"result\":\"on\"}))", ask(page, "BluetoothEnable", "{\"success\":\"bt\"}"));
    }

    @Test
    public void theBridgeSendsTheConnectedWifi() throws Exception {
        WorkAttendanceActivity screen = open(1);
        WifiManager wifi = (WifiManager) screen.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        // Wi-Fi must be on here; with it off the bridge answers only after a state broadcast (see
        // the next test).
        wifi.setWifiEnabled(true);
        android.net.wifi.WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setSSID("office");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        String answer = ask(page(screen), "getWifiInfo", "{\"success\":\"info\"}");
        // Only the prefix and single fields are checked, so the test does not depend on the order
        // of the other fields in the result object.
        assertTrue(answer, answer.startsWith("javascript:info(JSON.stringify({\"result\":"));
        assertTrue(answer, answer.contains("\"ssid\":\"office\""));
        assertTrue(answer, answer.contains("aa:bb:cc:dd:ee:ff"));
    }

    @Test
    public void aWifiSwitchedOffIsReportedToThePage() throws Exception {
        WorkAttendanceActivity screen = open(1);
        WifiManager wifi = (WifiManager) screen.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        // with Wi-Fi off the page's question stays open until the receiver hears of it
        assertEquals(AppConfig.wykqTokenUrl + "Li Lei#/signin", ask(page(screen), "getWifiInfo", "{\"success\":\"info\"}"));
        // This broadcast is what the screen's Wi-Fi state receiver waits for; with
        // WIFI_STATE_DISABLED the pending "info" request is answered with errorCode "0".
        screen.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // Idling delivers the broadcast to the registered receiver and runs the answer it posts.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:info(JSON.stringify({\"result\":{\"errorCode\":\"0\"}}))", shadowOf(page(screen)).getLastLoadedUrl());
    }

    @Test
    public void thePageRangesBeacons() throws Exception {
        WorkAttendanceActivity screen = open(1);
        WebView page = page(screen);
        // Starting the scan records "beacons" as the callback name that later scan results are
        // sent to.
        ask(page, "startRanging", "{\"success\":\"beacons\"}");
        // ranging binds the beacon service, which has found nothing yet: the page is not called back
        assertEquals(AppConfig.wykqTokenUrl + "Li Lei#/signin", shadowOf(page).getLastLoadedUrl());
        // a beacon ranged in the region reaches the page as the range notifier hands it over
        org.altbeacon.beacon.Beacon beacon = new org.altbeacon.beacon.Beacon.Builder()
                .setId1("fda50693-a4e2-4fb1-afcf-c6eb07647825").setId2("10001").setId3("7")
                .setRssi(-60).setTxPower(-59).setBluetoothAddress("AA:BB:CC:DD:EE:01").setBluetoothName("gate").build();
        BTWebView bridgeView = (BTWebView) ((LinearLayout) screen.findViewById(R.id.webContainer)).getChildAt(0);
        // The beacon list is handed to the BTWebView as the range notifier would:
        // BeaconUtils.beaconsToJson turns one beacon into a one-element JSON array.
        bridgeView.callback(app.beacon.BeaconUtils.beaconsToJson(java.util.Collections.singletonList(beacon)));
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(page).getLastLoadedUrl();
        // The expected fields follow the beacon built above: name, uuid, major 10001 and minor 7
        // as numbers, rssi -60.
        assertTrue(answer, answer.startsWith("javascript:beacons(JSON.stringify({\"result\":[{\"name\":\"gate\",\"uuid\":\"fda50693-a4e2-4fb1-afcf-c6eb07647825\",\"major\":10001,\"minor\":7,\"rssi\":-60"));
        assertTrue(answer, answer.contains("\"macAddress\":\"AA:BB:CC:DD:EE:01\""));
        Object bridge = ((ShadowWebView) shadowOf(page)).getJavascriptInterface("webview");
        // stopRanging takes no argument, so it is looked up without parameter types. It ends the
        // scan started above so nothing keeps running after the test.
        bridge.getClass().getMethod("stopRanging").invoke(bridge);
    }

    @Test
    public void askingForTheWifiLeavesTheRangedBeaconsToTheirCallback() throws Exception {
        WebView page = page(open(1));
        ask(page, "startRanging", "{\"success\":\"beacons\"}");
        // A Wi-Fi request sent while scanning has its own "info" callback; the assertion below
        // shows it does not replace the beacon callback.
        ask(page, "getWifiInfo", "{\"success\":\"info\"}");
        ((BTWebView) page.getParent()).callback(new org.json.JSONArray());
        ShadowLooper.idleMainLooper();
        // An empty beacon array still reaches the "beacons" function, as result [].
        assertEquals("javascript:beacons(JSON.stringify({\"result\":[]}))", shadowOf(page).getLastLoadedUrl());
        Object bridge = ((ShadowWebView) shadowOf(page)).getJavascriptInterface("webview");
        bridge.getClass().getMethod("stopRanging").invoke(bridge);
    }
}
