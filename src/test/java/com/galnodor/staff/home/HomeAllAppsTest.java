/*
 * Exercises the home's all-apps area. The first test adds 物资管理 to 常用 through the sort dialog,
 * checks the saved request and the toast, and then switches to the 工程 tab to see that only
 * permitted entries are listed. The second test opens 暖心记录 and checks the web screen's bridge
 * extra. Both tests sign in and open the home through HomeDashboardTest's helpers, and they find
 * views by their text with WorkbenchTilesTest.withText. The permission cache those helpers fill is
 * cleared after each test.
 */
package com.galnodor.staff.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galnodor.common.web.WebViewJSActivity;
import com.galnodor.staff.R;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.home.fragment.HomeAllTypeListFragment;
import com.galnodor.staff.home.fragment.HomeFragment;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.imagepicker.WorkorderPermissions;
import app.util.AppUtils;
import stubserver.StubServer;

import static com.galnodor.staff.home.WorkbenchTilesTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's all-apps tabs and adding an entry to 常用 (job 3). */
@RunWith(AppTestRunner.class)
public class HomeAllAppsTest {

    /**
     * The sort dialog's confirm posts the new order to this endpoint; the first test waits on it
     * and then reads its body.
     */
    private static final String SAVE = "/api/staff-system/appPersonalizad/batchSaveUserPersonalizedConfig";

    /**
     * AppUtils.lastClickTime is static, so zeroing it by reflection lets quick successive taps
     * past the app's fast-click guard. withText returns the text view, while the listener often
     * sits on its row, so the loop climbs the parents until it finds a view with a listener or
     * reaches the root. Idling the main looper runs whatever the click posted before the next
     * assertion.
     */
    private static void tap(View view) throws Exception {
        java.lang.reflect.Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the all-apps page of a type ("cy" 常用, "gc" 工程, …), once it is made. */
    private static View page(MainActivity main, String type) {
        // The fragment manager holds the pages of every tab, so a page is picked out by its
        // taskType argument. Pages whose view is not yet created are skipped, so the result stays
        // null until the tab has been shown, and callers poll for it.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeAllTypeListFragment && f.getView() != null
                        && type.equals(f.requireArguments().getString("taskType")))
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    @After
    public void forgetPermissions() {
        // The sign-in helper fills WorkorderPermissions' static cache; clearing it keeps the next
        // test from seeing these permissions.
        WorkorderPermissions.setPermissionCache(null);
    }

    @Test
    public void anEntryIsAddedTo常用AndTheTabsShowTheEntriesTheStaffMayUse() throws Exception {
        // With only these three permissions, the 工程 tab must list 物资管理 and leave out 消防补贴, as the
        // end of this test checks.
        StubServer server = HomeDashboardTest.signedIn("mobile-order-system::workorder::create",
                "mobile:smartCommunity:inspection_task", "mobile:assetManager");
        MainActivity main = HomeDashboardTest.openHome();
        HomeFragment home = HomeDashboardTest.home(main);
        ViewGroup pages = home.mViewBind.viewPager;
        // The test waits for the add tile first, because the 常用 page loads later. Before that, the
        // check that 物资管理 is absent would pass without meaning anything.
        Await.until(() -> withText(pages, "添加常用") != null);
        assertNull(withText(pages, "物资管理"));

        // 添加常用 opens the sort window; 物资管理 waits in its "more" area
        tap(withText(pages, "添加常用"));
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window.isShowing());
        View more = withText(window.findViewById(R.id.llMore), "物资管理");
        assertNotNull(more);
        // The add button sits beside the text in its row, so it is looked up from the text's
        // parent.
        tap(((View) more.getParent()).findViewById(R.id.ivAdd));
        tap(window.findViewById(R.id.tvSure));

        // the new order is saved for the staff member and 常用 shows the entry
        Await.until(() -> server.last("POST", SAVE) != null);
        String saved = server.lastBody("POST", SAVE);
        // The saved list must hold the new 物资管理 entry next to the existing 巡检巡查 one, under user id
        // 1001.
        assertTrue(saved, saved.contains("\"userId\":\"1001\"") && saved.contains("\"pname\":\"物资管理\"")
                && saved.contains("\"pname\":\"巡检巡查\""));
        assertNotNull(withText(pages, "物资管理"));
        Await.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // 工程 lists its entries the staff member may use: 物资管理, not 消防补贴
        TabLayout tabs = home.mViewBind.tabLayout;
        // Tab index 2 is the page whose type is gc, which the lookup below waits for.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> page(main, "gc") != null && withText(page(main, "gc"), "物资管理") != null);
        assertNull(withText(page(main, "gc"), "消防补贴"));
    }

    /** 暖心记录 in an all-apps tab opens its web page with the page's bridge, named by its class. */
    @Test
    public void theTouchingHeartEntryOpensItsPageWithItsBridge() throws Exception {
        HomeDashboardTest.signedIn();
        MainActivity main = HomeDashboardTest.openHome();
        // Tab index 4 is the page whose type is hj, where 暖心记录 is listed.
        HomeDashboardTest.home(main).mViewBind.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        Await.until(() -> page(main, "hj") != null && withText(page(main, "hj"), "暖心记录") != null);
        // Drains any activities started earlier, so the next started intent read after the tap is
        // the one the tap opened.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        tap(withText(page(main, "hj"), "暖心记录"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewJSActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AppInfoBridgeHandler.class.getName(), opened.getStringExtra(WebViewJSActivity.BRIDGE_HANDLER_CLASS));
    }
}
