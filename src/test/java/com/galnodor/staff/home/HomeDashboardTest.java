package com.galnodor.staff.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.home.activity.MainActivity;
import com.galnodor.staff.home.fragment.HomeFragment;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.webview.WebViewActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Arrays;

import app.imagepicker.WorkorderPermissions;
import app.util.LocationCache;
import app.util.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the dashboard's counts, shortcuts, banners and top tip; a todo opens its screen (jobs 1 and 2). */
@RunWith(AppTestRunner.class)
public class HomeDashboardTest {

    /** A signed-in staff member zhangsan (OA account OA001) with the given permissions, the server serving the dashboard. */
    static StubServer signedIn(String... permissions) {
        // Starts from the base login (token, user id 1001, phone, name) and then stores what the
        // dashboard reads.
        MainActivityTest.signedIn();
        CacheUtils.putPreferences("user_account", "zhangsan");
        CacheUtils.putPreferences("oa_account", "OA001");
        LocationCache.INSTANCE.setCountry("OA001");
        LocationCache.INSTANCE.setTown("1001");
        UserSession.INSTANCE.saveUserPermissions(Arrays.asList(permissions));
        // Cleared after the new permissions are saved, so WorkorderPermissions cannot answer from
        // a list an earlier test cached.
        WorkorderPermissions.setPermissionCache(null);
        return StubServer.get().serve(Paths.get("src/test/resources/home/dashboard"));
    }

    /**
     * setup takes the activity through create, start and resume, so the home fragment is attached
     * by the time this returns.
     */
    static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /**
     * get() throws if no HomeFragment is attached, which fails the test at once instead of later
     * on a null.
     */
    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** Each cell of a grid as "title=number" (or the title alone), in order. */
    static String cells(ViewGroup grid) {
        // Each cell is written as its title, then =number when the cell has a tvNum, then a |
        // separator. For example, cells 待处理工单 with 7 and 任务管理 with 5 give 待处理工单=7|任务管理=5|. A cell
        // without tvTitle would throw here.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(com.galnodor.staff.R.id.tvTitle);
            TextView num = grid.getChildAt(i).findViewById(com.galnodor.staff.R.id.tvNum);
            all.append(title.getText()).append(num == null ? "" : "=" + num.getText()).append('|');
        }
        return all.toString();
    }

    @After
    public void forgetPermissions() {
        WorkorderPermissions.setPermissionCache(null);
    }

    @Test
    public void theDashboardShowsTheCountsTheShortcutsTheBannersAndTheTopTip() {
        StubServer server = signedIn("mobile-order-system", "mobile::feeManager", "mobile:smartCommunity:review:offline",
                "mobile-task", "mobile-order-system::workorder::create", "mobile:smartCommunity:inspection_task");
        MainActivity main = openHome();
        HomeFragment home = home(main);
        ViewGroup todos = home.mViewBind.toDoTaskRv;

        // the todo grid: the entries the staff member may use, with the server's counts
        String expected = "待处理工单=7|缴费订单=9|现场检查=3|任务管理=5|计费工单=6|";
        // Polled, because the counts arrive from the server after the grid is first drawn. equals
        // demands the exact order and no extra cell.
        Await.until(() -> cells(todos).equals(expected));
        // the work-order todo opens the work-order list (the order pool and my orders)
        todos.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.galnodor.workorder.activity.WorkOrderUpcomingActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // contentEquals compares the CharSequence that getText returns without converting it
        // first.
        Await.until(() -> "4".contentEquals(home.mViewBind.oaUnreadNum.getText()));
        assertEquals(View.VISIBLE, home.mViewBind.oaUnreadNum.getVisibility());

        // the banners the server lists replace the built-in one
        BannerViewPager<?> banner = home.mViewBind.bannerView;
        // Once the server's list arrives, the banner data holds exactly its two entries and no
        // longer the built-in one.
        Await.until(() -> banner.getData().size() == 2);
        assertEquals("春季巡检", ((com.galnodor.staff.api.bean.BannerInfo) banner.getData().get(0)).getBannerName());

        // the shortcuts (常用, the first of the all-apps tabs) with their unread badge, and the add tile
        Await.until(() -> WorkbenchTilesTest.withText(home.mViewBind.viewPager, "巡检巡查") != null);
        View polling = WorkbenchTilesTest.withText(home.mViewBind.viewPager, "巡检巡查");
        // The unread badge sits beside the title, so it is read through the title's parent.
        assertEquals("3", ((TextView) ((View) polling.getParent()).findViewById(com.galnodor.staff.R.id.unread_count)).getText().toString());
        assertTrue(WorkbenchTilesTest.withText(home.mViewBind.viewPager, "创建工单") != null);
        assertTrue(WorkbenchTilesTest.withText(home.mViewBind.viewPager, "添加常用") != null);

        // a failed offline submission elsewhere shows as the top tip
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("show_main_page_top_tip").putExtra("topErrorTip", "2 条任务提交失败"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WorkbenchTilesTest.withText(home.mViewBind.ttlTopTip, "2 条任务提交失败") != null);

        // the shortcuts asked for were this staff member's
        String asked = server.lastBody("POST", "/api/staff-system/appPersonalizad/selectUserPersonalizedConfigList");
        // The request must carry user id 1001 and ptype quick_entry; the body is the failure
        // message.
        assertTrue(asked, asked.contains("\"userId\":\"1001\"") && asked.contains("\"ptype\":\"quick_entry\""));
    }

    @Test
    public void aTodoTapOpensItsScreenAndOnlyPermittedTodosAreListed() {
        // With mobile-task alone, the grid must shrink to the single 任务管理 cell and leave out 缴费订单.
        signedIn("mobile-task");
        MainActivity main = openHome();
        HomeFragment home = home(main);
        ViewGroup todos = home.mViewBind.toDoTaskRv;
        Await.until(() -> cells(todos).equals("任务管理=5|"));
        assertFalse(cells(todos).contains("缴费订单"));

        todos.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.galnodor.moudule_butler_task.activity.TaskManageActivity", opened.getComponent().getClassName());
    }

    @Test
    public void theOaNoticeOpensTheOaDocumentsWithTheTokenItFetches() {
        StubServer server = signedIn();
        HomeFragment home = home(openHome());
        // Waits until a listener is attached, because a click before then would do nothing.
        Await.until(() -> home.mViewBind.rlNotify.hasOnClickListeners());
        home.mViewBind.rlNotify.performClick();

        // The token is fetched by the account in the path, and exactly one request shows that a
        // single tap fetched it once.
        Await.until(() -> server.requests("GET", "/api/auth/getOaToken/zhangsan").size() == 1);
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since a second
        // getNextStartedActivity would return the next intent instead.
        Await.until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("oadocument", opened[0].getStringExtra("fromtype"));
        assertEquals("oa-token-9", opened[0].getStringExtra("oatoken"));
        // The default 0 makes a missing extra fail here instead of matching by chance.
        assertEquals(1700000000000L, opened[0].getLongExtra("timestamp", 0));
    }

    @Test
    public void aPlatformUserGetsNoAllAppsNoFeeOrTaskTodosAndItsPermissionsFromTheCorpService() {
        signedIn("mobile-order-system", "mobile::feeManager", "mobile-task");
        // isouter set to true makes this a platform user. Even with the fee and task permissions,
        // the grid below keeps only the work-order and billing cells.
        CacheUtils.putPreferences("isouter", true);
        MainActivity main = openHome();
        HomeFragment home = home(main);
        Await.until(() -> cells(home.mViewBind.toDoTaskRv).equals("待处理工单=7|计费工单=6|"));
        assertEquals(View.GONE, home.mViewBind.tabLayout.getVisibility());
        assertEquals(View.GONE, home.mViewBind.viewPager.getVisibility());
        assertFalse(home.mViewBind.rlNotify.isClickable());
        // Polled, because the permission list is replaced later by the one the corp service
        // returns, which drops mobile-task.
        Await.until(() -> UserSession.INSTANCE.getUserPermissions().equals(Arrays.asList("mobile-order-system", "mobile::feeManager")));
    }
}
