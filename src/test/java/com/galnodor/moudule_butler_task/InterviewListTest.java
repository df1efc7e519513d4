package com.galnodor.moudule_butler_task;

import android.widget.EditText;
import android.widget.RadioButton;

import com.galnodor.moudule_butler_task.activity.BuildingListActivity;
import com.galnodor.moudule_butler_task.activity.InterviewListActivity;
import com.galnodor.moudule_butler_task.activity.InterviewRecordDetailActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: a spot-check task's lists as the task list opens them: the units, a unit's rooms (all,
 * then only those not checked yet), a room's record tab with the checks recorded there; an invalid interview
 * is refused without a reason; its evaluation sent for the last open room closes the list.
 */
@RunWith(AppTestRunner.class)
public class InterviewListTest {
    private static final String SAVED = "/v1/zx/service/task/taskexecInterviewRecord/saveTaskExecCheckRecord";
    private static final String RECORDS = "/v1/zx/service/task/taskexecInterviewRecord/findCheckRecord";

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    /** A server that gzips its answers: the units still show. */
    @Test
    public void theUnitsShowFromAServerThatGzipsItsAnswers() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("lists-gzip");
        BuildingListActivity units = ButlerTaskSupport.open(BuildingListActivity.class,
                "title", "Spot checks", "task_exec_id", "E5", "task_id", "T5");
        ButlerTaskSupport.awaitShown(units, "Block B");
    }

    @Test
    public void aUnitListsItsRoomsAndARoomShowsItsRecords() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("lists");
        BuildingListActivity units = ButlerTaskSupport.open(BuildingListActivity.class,
                "title", "Spot checks", "task_exec_id", "E5", "task_id", "T5");
        ButlerTaskSupport.awaitShown(units, "Block B");

        ButlerTaskSupport.tap(units, "Block A");
        InterviewListActivity rooms = ButlerTaskSupport.next(units, InterviewListActivity.class);
        String shown = ButlerTaskSupport.shown(rooms);
        assertTrue(shown, shown.contains("Room 101") && shown.contains("Room 102") && !shown.contains("Room 201"));

        rooms.findViewById(R.id.tv_only_not_interview).performClick();
        shown = ButlerTaskSupport.shown(rooms);
        assertTrue(shown, shown.contains("Room 102") && !shown.contains("Room 101"));

        ButlerTaskSupport.tap(rooms, "Room 102");
        InterviewRecordDetailActivity detail = ButlerTaskSupport.next(rooms, InterviewRecordDetailActivity.class);
        ButlerTaskSupport.awaitShown(detail, "Hall light broken");
        assertTrue(ButlerTaskSupport.shown(detail).contains("Spot check"));
        String posted = server.lastBody("POST", RECORDS);
        assertTrue(posted, posted.contains("\"checkRoomId\":\"R102\"") && posted.contains("\"taskexecId\":\"E5\""));

        ButlerTaskSupport.awaitShown(detail, "Owner asked about parking");

        // An invalid interview needs a reason before its evaluation is sent.
        ((RadioButton) detail.findViewById(R.id.not_valid_interview_rb)).setChecked(true);
        detail.findViewById(R.id.btn_create_work_order).performClick();
        assertEquals("请输入评价理由，无效访谈，必须给管家反馈建议。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("POST", SAVED).size());

        // Sent with a reason: the room is marked checked, no room of the unit is left, so the list closes.
        ((EditText) detail.findViewById(R.id.interview_info_et_content)).setText("Nobody home");
        detail.findViewById(R.id.btn_create_work_order).performClick();
        Await.until(rooms::isFinishing);
        String saved = server.lastBody("POST", SAVED);
        assertTrue(saved, saved.contains("\"isValidInterview\":1") && saved.contains("\"interviewEvaluate\":\"Nobody home\"")
                && saved.contains("\"taskexecRecdId\":\"RD5\"") && saved.contains("\"checkRoomId\":\"R102\""));
        assertFalse(units.isFinishing());
    }
}
