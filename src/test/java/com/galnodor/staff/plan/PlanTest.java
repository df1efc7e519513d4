/*
 * Robolectric tests that drive the plan screens against a StubServer pointed at a fixtures
 * directory, then check what the screens show and which request bodies they posted. Before each
 * test, signedIn marks the privacy terms as agreed, gives the user manager a uid and points the
 * server at the plan fixtures; a few tests re-point it before opening their screen. Screens are
 * opened through open, which records each controller so closeScreens can take them down after the
 * test. Lists get a forced measure and layout through shownList before rows are read or clicked,
 * and Await.until polls for answers that arrive asynchronously.
 */
package com.galnodor.staff.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.staff.host.Screens;
import com.galnodor.staff.plan.activity.MyTaskListActivity;
import com.galnodor.staff.plan.activity.NodeDelayActivity;
import com.galnodor.staff.plan.activity.NodeFeedBackDetailActivity;
import com.galnodor.staff.plan.activity.TodoActivity;
import com.google.android.material.tabs.TabLayout;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.PopupWindow;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Operation plans (jobs 13-16): the workbench's plan screens and the node feedback route. */
@RunWith(AppTestRunner.class)
public class PlanTest {

    /**
     * Reassigned by the tests that need other fixtures; assertions read the requests it recorded,
     * so it must be the server the screen under test talks to.
     */
    StubServer server;

    /**
     * Runs before every test, so each screen opens with the terms agreed, a uid set and the plan
     * fixtures served.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setUid("u1");
        server = StubServer.get().serve(Paths.get("src/test/resources/plan/plans"));
    }

    /**
     * Static and shared by every test of the class: it grows with each open call and only
     * closeScreens empties it. A controller built directly, such as the bare host in openDetail,
     * never enters it and is not torn down.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Builds an explicit intent for the class and hands it to the two-argument open.
     */
    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume, so whatever it does on
        // opening has been started by the time get() returns.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The screens close, so that none stays in the app's activity stack for the next test class. */
    @org.junit.After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) {
            // Walks each screen back through pause, stop and destroy, the reverse of the state
            // setup left it in.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Measures at exactly 480 by 1600 pixels and lays out at that size, so the RecyclerView binds
     * view holders for the rows that fit; without this, findViewHolderForAdapterPosition returns
     * null and rowText fails. With the two-row fixtures, both rows fit in 1600 pixels.
     */
    static RecyclerView shownList(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static String rowText(RecyclerView list, int row, int id) {
        // Lays the list out first, then reads the TextView with the given id from the row's
        // holder; a row outside the laid-out area yields a null holder and a NullPointerException.
        return ((TextView) shownList(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theTodosListPendingNodesAndOpenTheirFeedback() {
        TodoActivity screen = open(TodoActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tl_main);
        assertEquals("待处理", tabs.getTabAt(0).getText().toString());
        assertEquals("全部", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_main);
        // The first fragment in the manager is taken as the pending tab's page.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rvWorkOrderList);
        // Waits until the adapter is set and holds both fixture rows.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // each tab asks for its own status: pending (0) and all (1)
        assertTrue(server.requests("POST", "/exec/v1/exec/todo/task/todoTaskPageList").stream().anyMatch(r -> r.body().contains("\"handleStatus\":\"0\"")));
        // The plan name shown in the first row comes from the fixture.
        assertEquals("Spring plan", rowText(list, 0, R.id.planName));
        // The first row is tapped, which starts the feedback detail for a result.
        shownList(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NodeFeedBackDetailActivity.class.getName(), next.getComponent().getClassName());
        // The node travels as a Serializable extra under "INTENT_ENTITY"; its cycle node id must
        // be the fixture's 101.
        PlanNode node = (PlanNode) next.getSerializableExtra("INTENT_ENTITY");
        assertEquals(Long.valueOf(101), node.getCycleNodeId());
    }

    @Test
    public void theTodosAskForTheirNextPageAtTheEndOfTheList() {
        TodoActivity screen = open(TodoActivity.class);
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvWorkOrderList);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // a short screen: the list scrolls to its last row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // With a 100-pixel-tall list, scrolling by 1000 pixels has to reach the last row, which is
        // what asks for the next page.
        list.layout(0, 0, 480, 100);
        list.scrollBy(0, 1000);
        // Passes once any recorded list request asks for page 2.
        Await.until(() -> server.requests("POST", "/exec/v1/exec/todo/task/todoTaskPageList").stream().anyMatch(r -> r.body().contains("\"pageNum\":2")));
    }

    @Test
    public void myTasksListTheNodesWithTheirFilters() {
        // My tasks loads its two filter lists with GETs and its node list with a POST.
        MyTaskListActivity screen = open(MyTaskListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvApprove);
        // The fixture gives exactly one node.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Fire drill", rowText(list, 0, R.id.nodeName));
        assertNotNull(server.last("GET", "/exec/v1/exec/plan/node/taskListForAppOfNodeStatus"));
        assertNotNull(server.last("GET", "/exec/v1/exec/plan/node/taskListForAppOfTime"));
        // With no search typed, the list request still sends nodeName, as an empty string.
        assertTrue(server.lastBody("POST", "/exec/v1/exec/plan/node/taskListForApp").contains("\"nodeName\":\"\""));
    }

    @Test
    public void theOverdueNodesShowHowLateEachIs() {
        // The overdue list uses the same rvApprove list id as my tasks.
        NodeDelayActivity screen = open(NodeDelayActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvApprove);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row's type text carries the overdue day count from the fixture.
        assertEquals("逾期5天", rowText(list, 0, R.id.tv_type));
        assertEquals("Wang Wu", rowText(list, 0, R.id.tv_person));
        // As with my tasks, an empty search is sent as an empty planNodeName.
        assertTrue(server.lastBody("POST", "/exec/v1/exec/plan/node/overduePlanNodePageList").contains("\"planNodeName\":\"\""));
    }

    /**
     * Reaches the detail through its ARouter path, as outside callers do: a bare host activity
     * navigates with a JSON payload string, the started intent is checked for its target and then
     * opened through open so it is registered for teardown. The ids in the payload (node 11, cycle
     * node 101) are the ones later request bodies must carry.
     */
    static NodeFeedBackDetailActivity openDetail() {
        // This host is built without open and is never destroyed by closeScreens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/plan/detail").withString("payload", "{\"nodeId\":11,\"cycleNodeId\":101,\"planName\":\"Spring plan\"}").navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NodeFeedBackDetailActivity.class.getName(), started.getComponent().getClassName());
        return open(NodeFeedBackDetailActivity.class, started);
    }

    @Test
    public void theResponsiblePersonSubmitsTheNodeFeedback() {
        NodeFeedBackDetailActivity screen = openDetail();
        RecyclerView feedback = screen.findViewById(R.id.rv_fkjl);
        // Waits for the one feedback record the fixture gives.
        Await.until(() -> feedback.getAdapter() != null && feedback.getAdapter().getItemCount() == 1);
        assertEquals("Spring plan", ((TextView) screen.findViewById(R.id.tv_jhmc)).getText().toString());
        // In the plan fixtures the submit button shows, which is the responsible person's view of
        // the node.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_submit).getVisibility());
        ((TextView) screen.findViewById(R.id.tv_sjwc)).setText("2026-12-10");
        ((TextView) screen.findViewById(R.id.et_wcqk)).setText("handed over");
        // Submit sends the record with the completion time and situation typed above.
        screen.findViewById(R.id.bt_submit).performClick();
        // The screen finishes only after the submit; both conditions are polled together because
        // the request and the finish come asynchronously.
        Await.until(() -> screen.isFinishing() && server.last("POST", "/exec/v1/exec/feedback/record/submitExecFeedbackRecord") != null);
        String body = server.lastBody("POST", "/exec/v1/exec/feedback/record/submitExecFeedbackRecord");
        // The cycle node id sent is the 101 from the navigation payload.
        assertTrue(body, body.contains("\"completionSituation\":\"handed over\"") && body.contains("\"cycleNodeId\":101"));
        // RESULT_OK tells the list that started the detail that the node changed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void feedbackWithoutItsCompletionOrWithItsTimesReversedIsNotSent() {
        // Checks the validation order: the completion text is checked first, then the finish is
        // compared with the start.
        NodeFeedBackDetailActivity screen = openDetail();
        RecyclerView feedback = screen.findViewById(R.id.rv_fkjl);
        Await.until(() -> feedback.getAdapter() != null);
        ((TextView) screen.findViewById(R.id.tv_sjwc)).setText("2026-12-10");
        screen.findViewById(R.id.bt_submit).performClick();
        // Only a finish time is set here, so the completion-text toast is expected.
        assertEquals("请输入完成情况", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_wcqk)).setText("handed over");
        ((TextView) screen.findViewById(R.id.tv_sjwc)).setText("2026-12-01");
        // Save runs the same checks as submit and is refused by the time comparison.
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("完成时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so anything the clicks queued has run before the request counts
        // are checked.
        ShadowLooper.idleMainLooper();
        // Neither submit nor save may have reached the server.
        assertEquals(0, server.requests("POST", "/exec/v1/exec/feedback/record/submitExecFeedbackRecord").size());
        assertEquals(0, server.requests("POST", "/exec/v1/exec/feedback/record/saveExecFeedbackRecord").size());
    }

    @Test
    public void feedbackStartedInMarchAndFinishedInDecemberIsSent() {
        NodeFeedBackDetailActivity screen = openDetail();
        TextView start = screen.findViewById(R.id.tv_sjks);
        // Waits for the start the fixture loads, so the setText below is not overwritten when the
        // load arrives.
        Await.until(() -> "2026-12-02".equals(start.getText().toString()));
        // the date pickers write unpadded dates
        start.setText("2026-3-1");
        ((TextView) screen.findViewById(R.id.tv_sjwc)).setText("2026-12-10");
        ((TextView) screen.findViewById(R.id.et_wcqk)).setText("handed over");
        // A start with an unpadded month, months before the finish, must not be refused.
        screen.findViewById(R.id.bt_submit).performClick();
        Await.until(() -> server.last("POST", "/exec/v1/exec/feedback/record/submitExecFeedbackRecord") != null);
        // The start is sent exactly as the field holds it, unpadded.
        assertTrue(server.lastBody("POST", "/exec/v1/exec/feedback/record/submitExecFeedbackRecord").contains("\"actualStartTime\":\"2026-3-1\""));
    }

    @Test
    public void theConfirmerRejectsOnlyWithAReasonOrAgrees() {
        // Re-pointed before the detail opens, so the detail loads the confirm fixtures and shows
        // the confirmer's view.
        server = StubServer.get().serve(Paths.get("src/test/resources/plan/confirm"));
        NodeFeedBackDetailActivity screen = openDetail();
        RecyclerView feedback = screen.findViewById(R.id.rv_fkjl);
        Await.until(() -> feedback.getAdapter() != null);
        assertEquals("反馈确认", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The confirmer gets no submit button.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_submit).getVisibility());
        screen.findViewById(R.id.bt_refuse).performClick();
        // The reject button opens a PopupWindow; the latest one recorded on the application is its
        // dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bt_ok).performClick();
        // Confirming with an empty reason is refused with a toast, and the popup stays open.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        ((TextView) popup.getContentView().findViewById(R.id.edt_order_note_text)).setText("photos missing");
        popup.getContentView().findViewById(R.id.bt_ok).performClick();
        // With a reason typed, the rejection is posted; the reason travels in the "represent"
        // field.
        Await.until(() -> server.last("POST", "/exec/v1/exec/feedback/record/updateExecNodeFeedbackRejected") != null);
        assertTrue(server.lastBody("POST", "/exec/v1/exec/feedback/record/updateExecNodeFeedbackRejected").contains("\"represent\":\"photos missing\""));
        // The agree button id is spelled as in the layout.
        screen.findViewById(R.id.bt_argee).performClick();
        Await.until(() -> screen.isFinishing() && server.last("POST", "/exec/v1/exec/feedback/record/updateExecNodeFeedbackAgree") != null);
        // The agreement carries node id 11 from the navigation payload.
        assertTrue(server.lastBody("POST", "/exec/v1/exec/feedback/record/updateExecNodeFeedbackAgree").contains("\"nodeId\":11"));
    }

    @Test
    public void aTodoListTheServiceRefusesIsToldInANotice() {
        server = StubServer.get().serve(Paths.get("src/test/resources/plan/down"));
        open(TodoActivity.class);
        // Each poll scans every dialog shown so far, because the notice appears only after the
        // failing answer and may not be the latest dialog.
        Await.until(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.content);
                // Matches only a showing dialog whose content view holds the fixture's error
                // message.
                if (d.isShowing() && content != null && "plan service down".equals(content.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }
}
