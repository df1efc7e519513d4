/*
 * Drives the alarm screens under Robolectric against a stub server loaded with one named fixture
 * folder per test, and checks both what the screens show and what requests they send. Each test is
 * signed in first, so requests carry the stored access token. A test then opens a screen through
 * its route or through an intent, taps rows and popups with the shared helpers, and follows each
 * started activity by rebuilding it from the intent it was started with. Requests are matched by
 * method and path, and bodies by JSON fragments, so the order of fields in a body does not matter.
 */
package com.calnonia.firecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnonia.firecontrol.activity.AlarmCenterActivity;
import com.calnonia.firecontrol.activity.AlarmDetailActivity;
import com.calnonia.firecontrol.activity.AlarmExamineActivity;
import com.calnonia.firecontrol.activity.AlarmHandlingActivity;
import com.calnonia.firecontrol.activity.FireMainActivity;
import com.calnonia.firecontrol.databinding.ActivityAlarmCenterBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmDetailBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmExamineBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmHandlingBinding;
import com.calnonia.firecontrol.databinding.ActivityFireMainBinding;
import com.calnonia.firecontrol.widget.calendar.CalendarEntity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calnonia.firecontrol.FireTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/** Fire control's alarm jobs, reached through the app's routes (jobs 143–147). */
@RunWith(AppTestRunner.class)
public class FireAlarmJobsTest {

    /**
     * Runs before every test, so each request carries "fire-token-1", which the home test asserts
     * as a header and as a socket parameter.
     */
    @Before
    public void signedIn() {
        FireTestSupport.signedIn();
    }

    @Test
    public void theHomeShowsTheStatisticsAndRefreshesOnTheAlarmFeed() {
        StubServer server = serve("home");
        // The route helper builds whatever activity the route starts, and the assignment casts it,
        // so a route that leads to another screen fails here with a ClassCastException.
        FireMainActivity home = route("/firecontrol/firecontrol-entry");
        ActivityFireMainBinding page = (ActivityFireMainBinding) home.getBinding();
        // the page loads on resume; the feed's message makes it load again
        Await.until(() -> server.requests("POST", "/alarm/app/appHome/queryAlarmOverview").size() == 2
                && server.requests("POST", "/alarm/app/alarmEvent/queryAlarmEventList").size() == 2
                && page.rvList.getAdapter().getItemCount() == 2);
        // Both numbers come from the overview answer in the "home" fixture, shown once the first
        // load has returned.
        assertEquals("120", page.tvDeviceTotal.getText().toString());
        assertEquals("5", page.tvFaultyDevice.getText().toString());
        assertEquals("fire-token-1", server.last("POST", "/alarm/app/appHome/queryAlarmOverview").header("Access-Token"));
        // The home asks for statuses "1,2,3" in one request, while the centre opened from a
        // message asks for "2" only.
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/queryAlarmEventList").contains("\"alarmStatus\":\"1,2,3\""));
        // The socket connection shows up on the stub server as a GET, with the token passed as a
        // query parameter rather than as a header.
        assertEquals("fire-token-1", server.last("GET", "/iot-websocket.example/ws").param("Access-Token"));
    }

    @Test
    public void leavingTheHomeStopsReconnectingToTheAlarmFeed() throws InterruptedException {
        // the alarm feed is down: the socket is refused and the home tries again each second
        StubServer server = serve("feed-down");
        // Navigates by hand instead of through the route helper, because the test needs the
        // ActivityController to drive the screen through pause, stop and destroy.
        ARouter.getInstance().build("/firecontrol/firecontrol-entry").navigation(RuntimeEnvironment.getApplication());
        ActivityController<FireMainActivity> home = Robolectric.buildActivity(FireMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waits for the first refused attempt, so that a connection is already in the retry cycle
        // when the screen is destroyed.
        Await.until(() -> !server.requests("GET", "/iot-websocket.example/ws").isEmpty());
        home.pause().stop().destroy();
        // Each pass sleeps 100 ms of real time, so background threads can run, then advances the
        // main looper by 200 ms. Over 15 passes that is 3 s of looper time, room for about three
        // more retries at one per second if any were still scheduled.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Exactly one socket request means no retry went out after the screen was destroyed.
        assertEquals(1, server.requests("GET", "/iot-websocket.example/ws").size());
    }

    @Test
    public void theAlarmCentreFiltersByProjectStatusAndType() {
        StubServer server = serve("centre");
        // The list path is kept in one string because the test counts its requests after each
        // filter: one for the first load, then one more per change.
        String list = "/alarm/app/alarmEvent/queryAlarmEventList";
        // opened from a fire-alarm message: pending alarms first
        AlarmCenterActivity centre = routeWith("/fire/fire-Alarm", "payload", "{\"alert\":\"true\",\"type\":\"消防\"}");
        ActivityAlarmCenterBinding page = (ActivityAlarmCenterBinding) centre.getBinding();
        // Waits for both the first request and its two rows, so the status assertion reads the
        // body of the opening load.
        Await.until(() -> server.requests("POST", list).size() == 1 && page.rvList.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", list).contains("\"alarmStatus\":\"2\""));

        // project: the tree of the organisation, then a project in it
        page.dsvProject.findViewById(R.id.ll_outer).performClick();
        RecyclerView tree = popup().findViewById(R.id.rv_tree_list);
        // The tree is filled from an answer that arrives later, so the wait needs at least three
        // rows before row 2 can be tapped.
        Await.until(() -> tree.getAdapter().getItemCount() > 2);
        tapRow(tree, 2);
        // One project pick sends two requests, a reload of the list and the alarm-type query for
        // that project, and both are counted before the bodies are read.
        Await.until(() -> server.requests("POST", list).size() == 2 && server.requests("POST", "/alarm/app/alarmType/queryAlarmTypeLists").size() == 1);
        assertTrue(server.lastBody("POST", list).contains("\"projectId\":\"p-2\""));
        assertTrue(server.lastBody("POST", "/alarm/app/alarmType/queryAlarmTypeLists").contains("p-2"));

        // status
        page.dsvStatus.findViewById(R.id.ll_outer).performClick();
        // Row 3 of the status popup sends status "3", which is checked next.
        tapRow(popup().findViewById(R.id.rv_list), 3);
        Await.until(() -> server.requests("POST", list).size() == 3);
        assertTrue(server.lastBody("POST", list).contains("\"alarmStatus\":\"3\""));

        // type: a source category of the project's alarm types
        page.dslvType.findViewById(R.id.ll_outer).performClick();
        View types = popup();
        // The type popup has two levels, with a list of groups and a nested list inside each
        // group's row.
        RecyclerView groups = types.findViewById(R.id.rv_list);
        tapRow(groups, 0);
        // The nested list is found inside the first group's row. That row is read again after the
        // tap, which tapRow has already let run on the main looper.
        tapRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_secondary_list), 1);
        // Nothing is sent until the confirm button applies the picked type.
        types.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> server.requests("POST", list).size() == 4);
        String last = server.lastBody("POST", list);
        // The fourth request must still hold the project and status picked before, so filters add
        // up rather than replace one another.
        assertTrue(last, last.contains("\"sourceCategory\":\"102\"") && last.contains("\"projectId\":\"p-2\"") && last.contains("\"alarmStatus\":\"3\""));
    }

    @Test
    public void theTimeFilterPutsTheFirstDayUnderItsWeekdayOnAMondayFirstDevice() {
        // Kept so the finally block can put back the default locale, which is shared by the whole
        // run; otherwise later tests would run under the German locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            serve("centre");
            AlarmCenterActivity centre = route("/fire/fire-Alarm");
            ActivityAlarmCenterBinding page = (ActivityAlarmCenterBinding) centre.getBinding();
            page.dcvTime.findViewById(R.id.ll_outer).performClick();
            RecyclerView days = popup().findViewById(R.id.rv_calendar);
            // the header runs 日 to 六: after the title, a blank for each column before the first day
            int blanks = 0;
            // Position 0 is the title row, so blanks are counted from position 1 for as long as
            // the view type is the empty-calendar type.
            while (days.getAdapter().getItemViewType(1 + blanks) == CalendarEntity.EMPTY_CALENDAR) {
                blanks++;
            }
            Calendar first = Calendar.getInstance();
            // The first day shown is 29 days before today, giving a range of 30 days that ends
            // today.
            first.add(Calendar.DAY_OF_MONTH, -29);
            // The header stays Sunday-first even on a Monday-first locale. For example, if the
            // first day is a Wednesday, DAY_OF_WEEK is 4, and 4 minus SUNDAY (1) gives 3 blanks.
            assertEquals(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY, blanks);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void anAlarmToReviewOpensItsDetail() {
        StubServer server = serve("review");
        AlarmCenterActivity centre = route("/fire/fire-Alarm");
        ActivityAlarmCenterBinding list = (ActivityAlarmCenterBinding) centre.getBinding();
        // The "review" fixture lists exactly one alarm, and tapping its status label opens the
        // detail.
        Await.until(() -> list.rvList.getAdapter().getItemCount() == 1);
        row(list.rvList, 0).findViewById(R.id.tv_processing_status).performClick();
        AlarmDetailActivity detail = next(centre, AlarmDetailActivity.class);
        ActivityAlarmDetailBinding page = (ActivityAlarmDetailBinding) detail.getBinding();
        Await.until(() -> "三号楼网关".equals(page.tvGatewayName.getText()));
        // The detail is loaded by the id passed from the row, 21 in this fixture.
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/queryAlarmEventById").contains("\"id\":21"));
        assertEquals("1-12", page.tvLoopAddress.getText());
        // the handler's result, by its code
        assertEquals("测试", page.handleResult.getText());
        // The check area shows on an alarm that is waiting for review.
        assertEquals(View.VISIBLE, page.flCheck.getVisibility());
    }

    @Test
    public void aReviewIsSentAndClosesTheDetail() {
        StubServer server = serve("review");
        // Builds the intent the list would send, so the detail opens without going through the
        // centre.
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class)
                .putExtra("status", 4).putExtra("id", 21).putExtra("systemCategory", 1);
        AlarmDetailActivity detail = Robolectric.buildActivity(AlarmDetailActivity.class, fromList).setup().get();
        ((ActivityAlarmDetailBinding) detail.getBinding()).tvAdd.performClick();
        AlarmExamineActivity review = next(detail, AlarmExamineActivity.class);
        ActivityAlarmExamineBinding page = (ActivityAlarmExamineBinding) review.getBinding();
        // Picks the option in the second row of the first list in the screen. The body asserted
        // below must then carry checkResult 2.
        row(firstList(page.getRoot()), 1).findViewById(R.id.tv_label).performClick();
        page.etRemark.setText("现场无火情");
        page.tvMenu.performClick();
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/alarmEventCheck") != null);
        String sent = server.lastBody("POST", "/alarm/app/alarmEvent/alarmEventCheck");
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(sent, sent.contains("\"checkResult\":2") && sent.contains("\"checkNote\":\"现场无火情\"") && sent.contains("\"id\":21"));
        // The review finishes only after its status dialog has run out, so the finishing and
        // result checks must come after this wait.
        afterTheStatusDialog();
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }

    @Test
    public void anAlarmIsHandledFromTheHome() {
        StubServer server = serve("handle");
        FireMainActivity home = route("/firecontrol/firecontrol-entry");
        ActivityFireMainBinding list = (ActivityFireMainBinding) home.getBinding();
        // The "handle" fixture gives the home two alarms; the first one has id 12, as asserted in
        // the body.
        Await.until(() -> list.rvList.getAdapter().getItemCount() == 2);
        row(list.rvList, 0).findViewById(R.id.tv_processing_status).performClick();
        AlarmHandlingActivity handling = next(home, AlarmHandlingActivity.class);
        ActivityAlarmHandlingBinding page = (ActivityAlarmHandlingBinding) handling.getBinding();
        // Waits until the handling screen has asked for the alarm's detail before a result is
        // picked and the form is submitted.
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/queryAlarmEventById") != null);
        row(firstList(page.getRoot()), 1).findViewById(R.id.tv_label).performClick();
        page.etRemark.setText("装修粉尘");
        page.tvSubmit.performClick();
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/alarmEventHandle") != null);
        String sent = server.lastBody("POST", "/alarm/app/alarmEvent/alarmEventHandle");
        assertTrue(sent, sent.contains("\"confirmResult\":2") && sent.contains("\"handleNote\":\"装修粉尘\"") && sent.contains("\"id\":12"));
        afterTheStatusDialog();
        assertTrue(handling.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(handling).getResultCode());
    }
}
