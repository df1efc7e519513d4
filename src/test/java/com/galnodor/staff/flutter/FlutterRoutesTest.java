/*
 * Calls each FlutterMainActivity entry from a bare host activity and checks, through
 * FlutterSide.started, that it starts FlutterMainActivity with an exact route string, query
 * included. Some tests also open the screen and check what one of its channels returns. setUp
 * signs a user in, seeds the account preferences, and clears the cached permissions and saved
 * tabs, so each route depends only on what its own test sets.
 */
package com.galnodor.staff.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.FlutterMainActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.zallato.parkcontrol.manager.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.config.AppConfig;
import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkorderPermissions;
import app.util.SpUtils;

/** The Flutter screens opened from their entries (workbench tiles, home and message cards) at their routes. */
@RunWith(AppTestRunner.class)
public class FlutterRoutesTest {

    /**
     * Each entry starts its screen from this activity, and its shadow holds the intent until
     * started reads it.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setAccessToken("sc-token-7");
        UserManager.getInstance().setUid("m-7");
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("user_real_name", "张三");
        CacheUtils.putPreferences("oa_account", "oa-zhangsan");
        // Clearing the cache makes the review test's saved permission list the only one in play.
        WorkorderPermissions.setPermissionCache(null);
        // Without saved tabs, the review home route carries an empty "tabsJson=".
        SpUtils.INSTANCE.removeKey("flutter_tabs_json");
    }

    @Test
    public void complaintsPageGetsTheSignedInUser() throws Exception {
        FlutterMainActivity.openFlutterRouteToComplete(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/worker/complain"));

        // accessToken and memberId come back as the token and uid set on UserManager; oaAccount
        // and userName come back from the preferences seeded in setUp.
        FlutterSide.Reply user = FlutterSide.call(screen, "com.galnodor.staff/getUserInfo", "getUserInfo", null);
        JSONObject info = new JSONObject((String) user.value);
        assertEquals("sc-token-7", info.getString("accessToken"));
        assertEquals("m-7", info.getString("memberId"));
        assertEquals("oa-zhangsan", info.getString("oaAccount"));
        assertEquals("张三", info.getString("userName"));
    }

    @Test
    public void eventOrderHomeAndAlarmTalkToThisServer() throws Exception {
        FlutterMainActivity.openFlutterRouteToEBAHome(host);
        FlutterMainActivity home = FlutterSide.open(FlutterSide.started(host, "/eba/home"));
        JSONObject flavor = new JSONObject((String) FlutterSide.call(home, "com.galnodor.staff/getFlavorInfo", "getFlavorInfo", null).value);
        // If the staff.server property is unset, System.getProperty returns null and startsWith
        // throws, so the property must be set when the tests run.
        assertEquals(AppConfig.iotApiV2Url, flavor.getString("baseUrl"));
        assertTrue(flavor.getString("baseUrl").startsWith(System.getProperty("staff.server")));

        FlutterMainActivity.openFlutterRouteToEBAlarm(host, "P-101");
        // The alarm id is appended as the id query parameter.
        FlutterSide.started(host, "/eba/alarm?id=P-101");
    }

    @Test
    public void energyHomeScanAndDetailRoutes() throws Exception {
        FlutterMainActivity.openFlutterRouteToEnergyCollection(host);
        FlutterSide.started(host, "/energy/home");

        // The JSON fields become query parameters in the order id, powerDeviceType, title,
        // projectId, enclosureId; enclosureId is missing from the JSON, so its value is empty.
        FlutterMainActivity.openFlutterRouteToEneygy(host,
                "{\"id\":\"E1\",\"powerDeviceType\":\"2\",\"title\":\"meter\",\"projectId\":\"P1\"}");
        FlutterSide.started(host, "/energy/detail?id=E1&powerDeviceType=2&title=meter&projectId=P1&enclosureId=");
    }

    @Test
    public void knowledgeAuditPageGetsTheAppInfoThroughTheBridge() {
        FlutterMainActivity.openFlutterRouteToKonledge(host);
        FlutterMainActivity screen = FlutterSide.open(FlutterSide.started(host, "/worker/knowledgeAudit"));

        FlutterSide.Reply reply = FlutterSide.call(screen, "sac_flutter_bridge", "getAPPInfo", null);
        java.util.Map<?, ?> answer = (java.util.Map<?, ?>) reply.value;
        // The bridge reports the app's package name as appId.
        assertEquals("com.galnodor.staff", ((java.util.Map<?, ?>) answer.get("data")).get("appId"));
    }

    @Test
    public void reviewPagesOpenWithTheUsersReviewPermissions() {
        // Only camera, plan and preview are granted, so the route below has those true and offline
        // and problem false.
        WorkOrderCache.saveUiList(Arrays.asList("mobile:smartCommunity:review:camera",
                "mobile:smartCommunity:review:plan", "mobile:smartCommunity:review:preview"));

        FlutterMainActivity.openFlutterRouteToReviewHome(host);
        FlutterSide.started(host, "/review/home?camera=true&plan=true&offline=false&problem=false&tabsJson=&preview=true");

        FlutterMainActivity.openFlutterRouteToReviewPlanList(host);
        // The plan list opens with type=1.
        FlutterSide.started(host, "/review/plan/list?type=1");

        // on-site plans need the offline permission, which this user lacks
        FlutterMainActivity.openFlutterRouteToReviewOfflinePlanList(host);
        // Without the offline permission nothing is started, and a toast reports the missing
        // permission.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("您没有'融慧 - 现场检查'权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorRecordsAndVerification() {
        FlutterMainActivity.openFlutterRouteToVisitorHome(host);
        FlutterSide.started(host, "/visitor/home");

        FlutterMainActivity.openFlutterRouteToVisitorVerify(host, "V 12&x");
        // The id is form-encoded: the space becomes + and & becomes %26, so the id cannot split
        // the query.
        FlutterSide.started(host, "/visitor/result?visitorId=V+12%26x");
    }
}
