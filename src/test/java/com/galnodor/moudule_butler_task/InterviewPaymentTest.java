/*
 * Drives the room list through the shared ButlerTaskSupport helpers against a stub server loaded
 * with the "payment" fixture. The list is opened with an intent that carries a unit and its two
 * rooms as JSON. Each room is tapped to reach its detail screen, and then that screen's payment
 * tab is tapped. The checks read both the rendered text and the body of the last POST to the
 * fee-sum endpoint, so what is shown and what was asked are verified together.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.common.oldarch.network.GsonUtils;
import com.galnodor.moudule_butler_task.activity.InterviewListActivity;
import com.galnodor.moudule_butler_task.activity.InterviewRecordDetailActivity;
import com.galnodor.moudule_butler_task.entity.TaskUnitEntity;
import com.galnodor.staff.host.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Job 16: during a spot check, a room's payment tab shows what its customer owes by fee type
 * (the room's own id sent, arrears up to this month); a room that owes nothing says so.
 */
@RunWith(AppTestRunner.class)
public class InterviewPaymentTest {
    /**
     * Path of the fee-sum endpoint; lastBody looks requests up by method and this path, so it must
     * match what the payment tab posts.
     */
    private static final String FEES = "/api/staff-payment/butler/butlerQueryObjectSum";

    @After
    public void tearDown() {
        // Closes the screens the test opened so the next test starts with none.
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void thePaymentTabShowsTheRoomsArrears() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("payment");
        // the room list as the unit list opens it: the tapped unit in the intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewListActivity.class);
        intent.putExtra("task_type", 1001);
        intent.putExtra("task_exec_id", "E5");
        intent.putExtra("task_id", "T5");
        intent.putExtra("title", "Spot checks");
        // The unit is parsed with the app's GsonUtils into TaskUnitEntity, so the extra is the
        // same object type the list reads; each room carries both a checkRoomId and a separate
        // checkRoomIdYr.
        intent.putExtra("unitEntity", GsonUtils.fromJson("{\"buildingId\":\"B1\",\"buildingName\":\"Block A\",\"roomList\":["
                + "{\"checkRoomId\":\"R101\",\"checkRoomIdYr\":\"Y101\",\"checkRoomName\":\"Room 101\",\"subtaskExecStatus\":\"0\",\"score\":\"0\",\"scoreName\":\"Not checked\"},"
                + "{\"checkRoomId\":\"R102\",\"checkRoomIdYr\":\"Y102\",\"checkRoomName\":\"Room 102\",\"subtaskExecStatus\":\"0\",\"score\":\"0\",\"scoreName\":\"Not checked\"}]}",
                TaskUnitEntity.class));
        InterviewListActivity rooms = ButlerTaskSupport.open(InterviewListActivity.class, intent);

        InterviewRecordDetailActivity detail = paymentTabOf(rooms, "Room 101");
        // Fee rows arrive asynchronously from the stub server, so the test waits for Room 101's
        // total before reading the screen.
        ButlerTaskSupport.awaitShown(detail, "300.5");
        String shown = ButlerTaskSupport.shown(detail);
        assertTrue(shown, shown.contains("Property fee") && shown.contains("Water") && shown.contains("20"));
        String asked = server.lastBody("POST", FEES);
        // The room must be named by its checkRoomIdYr (Y101), not its checkRoomId (R101); the
        // regex only checks that endMonth has a four-digit-year, two-digit-month shape, so the
        // test holds whatever the current month is.
        assertTrue(asked, asked.contains("\"objectId\":\"Y101\"") && asked.contains("\"payState\":\"欠缴\"")
                && asked.contains("\"payType\":\"全部\"") && asked.matches(".*\"endMonth\":\"\\d{4}-\\d{2}\".*"));

        // Room 102 owes nothing, so the tab shows the has_payment_all_1 text instead of fee rows;
        // lastBody now returns this second request, which proves the id moved to Y102.
        InterviewRecordDetailActivity paid = paymentTabOf(rooms, "Room 102");
        ButlerTaskSupport.awaitShown(paid, paid.getString(R.string.has_payment_all_1));
        assertTrue(server.lastBody("POST", FEES).contains("\"objectId\":\"Y102\""));
    }

    /**
     * Taps a room by its visible name, takes the detail activity that tap started, and switches it
     * to the payment tab; each call opens a fresh detail screen from the same list.
     */
    private static InterviewRecordDetailActivity paymentTabOf(InterviewListActivity rooms, String room) {
        ButlerTaskSupport.tap(rooms, room);
        InterviewRecordDetailActivity detail = ButlerTaskSupport.next(rooms, InterviewRecordDetailActivity.class);
        ButlerTaskSupport.tap(detail, detail.getString(R.string.interview_todo_task_pay));
        return detail;
    }
}
