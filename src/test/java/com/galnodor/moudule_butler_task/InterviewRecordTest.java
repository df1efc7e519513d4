/*
 * Opens the add-record screen directly with the room and task ids, and waits for the "record"
 * fixture's interviewee to appear. Submit is then pressed three times: twice with a required field
 * missing, once complete. Refusals are checked through the latest toast and the request log. The
 * accepted submit is checked through the posted JSON and the activity's result code.
 */
package com.galnodor.moudule_butler_task;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galnodor.moudule_butler_task.activity.AddInterviewRecordActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: recording an interview in a room: the people to visit load, the record is refused until
 * someone is picked and the content is written (type and time come filled in); then it is posted.
 */
@RunWith(AppTestRunner.class)
public class InterviewRecordTest {
    /**
     * Endpoint the finished record is posted to; the number of POSTs here must stay zero until
     * both required fields are set.
     */
    private static final String POSTED = "/v1/zx/service/task/taskexecInterviewRecord/appendCheckRecord";

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void refusesUntilTheRequiredFieldsAreFilledThenPostsTheRecord() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("record");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInterviewRecordActivity.class);
        intent.putExtra("task_room_id", "R101");
        intent.putExtra("task_exec_id", "E2");
        intent.putExtra("task_id", "T2");
        intent.putExtra("title", "Room 101");
        AddInterviewRecordActivity screen = ButlerTaskSupport.open(AddInterviewRecordActivity.class, intent);
        ButlerTaskSupport.awaitShown(screen, "Zhang(Owner)");

        submitRefusedWith(screen, screen.getString(R.string.task_interview_people_empty_desc));
        ButlerTaskSupport.tap(screen, "Zhang(Owner)");
        submitRefusedWith(screen, screen.getString(R.string.task_interview_content_empty_desc));
        // Neither refused click may reach the server.
        assertEquals(0, server.requests("POST", POSTED).size());

        ((EditText) screen.findViewById(R.id.interview_et_content)).setText("Asked about the lift");
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting posts asynchronously and finishes the screen on success, so the test waits on
        // isFinishing before reading the request.
        Await.until(screen::isFinishing);
        String posted = server.lastBody("POST", POSTED);
        assertTrue(posted, posted.contains("\"interviewContent\":\"Asked about the lift\""));
        // Only the tapped person, U1 for Zhang, is sent; U2 from the same fixture must stay out,
        // which shows that the selection is not simply every person loaded.
        assertTrue(posted, posted.contains("\"interviewee\":\"U1\""));
        assertTrue(posted, !posted.contains("\"interviewee\":\"U2\""));
        assertTrue(posted, posted.contains("\"checkRoomId\":\"R101\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /**
     * Clicks submit and expects exactly the given toast text with the screen still open, so a
     * changed message resource breaks this check.
     */
    private static void submitRefusedWith(AddInterviewRecordActivity screen, String message) {
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }
}
