package com.galnodor.staff.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.constant.Constant;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.galnodor.common.widget.tablayout.SlidingTabLayout;
import com.galnodor.staff.R;
import com.galnodor.staff.home.fragment.TaskListFragment;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.imagepicker.WorkorderPermissions;
import app.util.AppUtils;
import com.galnodor.base.architecture.network.util.CacheUtils;
import stubserver.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task lists (jobs 5 and 6): TaskListFragment and its tabs of TaskListFragment2. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough to show every card of a tab
public class TaskListTest {

    private static final String TASKS = "/v1/task-center/service/admin/task/getTaskList";

    private StubServer server;
    private AppCompatActivity host;
    private TaskListFragment tasks;

    /** Signs in, serves the folder and shows the task list as the home's task tab. */
    private void open(String data) {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("is_logged_in", true);
        CacheUtils.putPreferences("token", "staff-token-1");
        CacheUtils.putPreferences("user_id", "1001");
        CacheUtils.putPreferences("login_phone", "13800000000");
        WorkorderPermissions.setPermissionCache(Arrays.asList("mobile-order-system::workorder::seckill"));
        UserInfo me = new UserInfo();
        me.setName("张三");
        UserInfo.saveCurrentUserInfo(me);
        Constant.SCAN_TAME = ""; // no device scanned lately
        server = StubServer.get().serve(Paths.get(data));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tasks = new TaskListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        // the pool tab loads itself once it has been resumed a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        request("\"status\":\"0\"");
    }

    /** What the scan and the sign-in left in the shared statics goes, so no other test sees it. */
    @After
    public void forget() {
        UserInfo.removeCurrentUserInfo();
        WorkorderPermissions.setPermissionCache(null);
        Constant.SCAN_TAME = "";
        Constant.SPACEID.clear();
    }

    private static void until(BooleanSupplier condition) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The task-list request whose body holds the text (waits for it). */
    private Request request(String bodyPart) {
        Request[] found = new Request[1];
        until(() -> {
            for (Request r : server.requests("POST", TASKS)) {
                if (r.body().contains(bodyPart)) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private View tab(int position) {
        return tasks.getFragments().get(position).requireView();
    }

    /** Taps the card (the list row) that shows the text. */
    private static void tapCard(View list, String text) {
        View row = WorkbenchTilesTest.withText(list, text);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + " " + next.getExtras();
    }

    @Test
    public void eachTabLoadsItsCardsAndACardOpensItsScreen() throws InterruptedException {
        open("src/test/resources/home/tasks");
        // the pool: a work order to grab and a field inspection
        until(() -> WorkbenchTilesTest.withText(tab(0), "楼道漏水") != null);
        assertNotNull(WorkbenchTilesTest.withText(tab(0), "抢单"));
        assertNotNull(WorkbenchTilesTest.withText(tab(0), "消防通道巡查"));

        // the home shows the task tab: the tab selected (in progress) loads
        tasks.setUserVisibleHint(true);
        assertTrue(request("\"status\":\"1\"").body().contains("\"pageSize\":10"));
        until(() -> WorkbenchTilesTest.withText(tab(1), "配电房巡检") != null);
        assertNotNull(WorkbenchTilesTest.withText(tab(1), "去领取"));
        // the tab's title counts its tasks
        assertEquals("处理中 3", ((SlidingTabLayout) tasks.requireView().findViewById(R.id.tab_layout)).getTitleView(1).getText().toString());

        // done: the tab tapped loads its list; done cards have no buttons
        WorkbenchTilesTest.withText(tasks.requireView().findViewById(R.id.tab_layout), "已完成").performClick();
        request("\"status\":\"2\"");
        until(() -> WorkbenchTilesTest.withText(tab(2), "电梯异响") != null);
        assertNull(WorkbenchTilesTest.withText(tab(2), "抢单"));

        // a device task opens the equipment check, a butler task its progress, a work order its detail
        tapCard(tab(1), "配电房巡检");
        String check = nextScreen();
        assertTrue(check, check.startsWith("com.aldevia.device_manage.ui.task.check.init.TaskCheckInitActivity")
                && check.contains("PROJECT_ID=P001") && check.contains("IS_FROM_TASK_CENTER=true"));
        Thread.sleep(1000); // the list takes one tap a second (by the wall clock)
        tapCard(tab(1), "空置房巡查");
        String butler = nextScreen();
        assertTrue(butler, butler.startsWith("com.galnodor.moudule_butler_task.activity.TaskSupervisionProgressActivity")
                && butler.contains("task_exec_id=E5") && butler.contains("content=每周一次"));
        // a device task the user has taken is scanned first: the scanned device opens its handling
        Thread.sleep(1000);
        tapCard(tab(1), "水泵房巡检");
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.aldevia.device_manage.ui.scan.ScanCodeActivity", scan.intent.getComponent().getClassName());
        assertTrue(nextScreen().startsWith("com.aldevia.device_manage.ui.scan.ScanCodeActivity")); // the host keeps it in both lists
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{http://qr.example,P001,Q1,QR-88}"));
        String[] opened = new String[1];
        until(() -> (opened[0] = nextScreen()) != null);
        String handle = opened[0];
        assertTrue(handle, handle.startsWith("com.aldevia.device_manage.ui.task.check.handle.TaskHandleActivity")
                && handle.contains("TASK_COLLECTNO=C-10") && handle.contains("IS_FROM_TASK_CENTER=true"));
        tapCard(tab(0), "楼道漏水");
        String[] order = new String[1];
        until(() -> (order[0] = nextScreen()) != null);
        assertTrue(order[0], order[0].startsWith("com.galnodor.workorder.activity.WorkOrderDetailActivity")
                && order[0].contains("type=workorderpool") && order[0].contains("timelimit=30"));
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail").contains("\"workOrderCode\":\"WO-21\""));

        // the order grabbed: the answer carries no data (a success), and the order's detail opens
        WorkbenchTilesTest.withText(tab(0), "抢单").performClick();
        until(() -> (order[0] = nextScreen()) != null);
        assertTrue(order[0], order[0].startsWith("com.galnodor.workorder.activity.WorkOrderDetailActivity"));
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/seckill").contains("\"workOrderCode\":\"WO-21\""));
    }

    /** Taps the view, past the app's fast-click guard. */
    private static void tap(View view) throws ReflectiveOperationException {
        java.lang.reflect.Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a dialog's list that shows the text. */
    private static void tapRow(Dialog dialog, int listId, String text) {
        RecyclerView list = dialog.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        tapCard(list, text);
    }

    /** Picks a day in the date picker the view opens. */
    private static void pickDate(View dateView, int year, int month, int day) throws ReflectiveOperationException {
        tap(dateView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOldListFiltersByTypeDateAndProject() throws ReflectiveOperationException {
        open("src/test/resources/home/tasks");
        tap(tasks.requireView().findViewById(R.id.filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        tapRow(filter, R.id.category_list, "工单");

        android.widget.TextView start = filter.findViewById(R.id.start_date);
        android.widget.TextView end = filter.findViewById(R.id.end_date);
        pickDate(start, 2026, 11, 10);
        assertEquals("2026-12-10", start.getText().toString());
        // an end before the start is refused
        pickDate(end, 2026, 11, 5);
        assertEquals("选择日期", end.getText().toString());
        pickDate(end, 2026, 11, 15);

        tap(filter.findViewById(R.id.select_project_view));
        Dialog projects = ShadowDialog.getLatestDialog();
        tapRow(projects, R.id.project_list, "北岸小区");
        assertFalse(projects.isShowing());
        assertEquals("北岸小区", ((android.widget.TextView) filter.findViewById(R.id.select_project_tv)).getText().toString());

        // confirming reloads the tab shown (in progress) with the filter
        tap(filter.findViewById(R.id.confirm_btn));
        String body = request("\"projectCodes\"").body();
        assertTrue(body, body.contains("\"status\":\"1\"") && body.contains("\"taskTypes\":[\"GD\"]")
                && body.contains("\"startTimeIn\":\"2026-12-10 00:00:00\"") && body.contains("\"startTimeOut\":\"2026-12-15 23:59:59\"")
                && body.contains("\"projectCodes\":[\"P002\"]"));
        assertFalse(filter.isShowing());
        until(() -> WorkbenchTilesTest.withText(tab(1), "配电房巡检") != null);
    }
}
