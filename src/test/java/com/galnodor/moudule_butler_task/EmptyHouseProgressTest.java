/*
 * Opens the vacant-house unit list with the extras the task list sends, against the stub
 * "emptyhouse" answers. It follows the progress button to the rounds' progress screen and a house
 * tap to its record intent. ButlerTaskSupport.next checks the class of each started activity and
 * opens it from the started intent, so the extras carry on from screen to screen.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.moudule_butler_task.activity.TaskInterviewDetailActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewUnderwayActivity;
import com.galnodor.moudule_butler_task.activity.VacatInspectionUnitActivity;
import com.galnodor.staff.host.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6, as the app reaches an empty-house inspection's progress: the vacant task's unit list
 * opens the progress of the rounds, which lists the houses inspected with their meter readings;
 * a house opens its inspection record.
 */
@RunWith(AppTestRunner.class)
public class EmptyHouseProgressTest {

    @After
    public void tearDown() {
        // Closes the screens opened by the test, newest first.
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void theProgressListsTheHousesWithTheirMeterReadings() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("emptyhouse");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VacatInspectionUnitActivity.class);
        intent.putExtra("projectid", "P7");
        intent.putExtra("vacantGrade", "A");
        intent.putExtra("title", "Vacant rounds");
        intent.putExtra("taskcontent", "Check the meters");
        // task_type is an int extra, while the others are strings.
        intent.putExtra("task_type", 1002);
        intent.putExtra("task_exec_id", "E6");
        intent.putExtra("task_id", "T6");
        VacatInspectionUnitActivity units = ButlerTaskSupport.open(VacatInspectionUnitActivity.class, intent);
        // Waiting for a unit name means the unit answer has been shown.
        ButlerTaskSupport.awaitShown(units, "Block C");

        units.findViewById(R.id.btn_check_progress).performClick();
        TaskInterviewUnderwayActivity progress = ButlerTaskSupport.next(units, TaskInterviewUnderwayActivity.class);
        ButlerTaskSupport.awaitShown(progress, "Room 301");
        String shown = ButlerTaskSupport.shown(progress);
        // The readings match as consecutive lines, because shown joins the text of each visible
        // TextView with a newline.
        assertTrue(shown, shown.contains("水表：120\n电表：340\n燃气表：56\nWindows shut"));
        // The progress count is the formatted resource filled with "2" and "1".
        assertTrue(shown, shown.contains(progress.getString(R.string.finished_todo_task, "2", "1")));
        String asked = server.lastBody("POST", "/v1/zx/service/task/vacanthouse/getTaskexecVacantRoomRecordRate");
        // The progress request carries the exec and task ids from the unit screen's extras.
        assertTrue(asked, asked.contains("\"taskexecId\":\"E6\"") && asked.contains("\"taskId\":\"T6\""));

        ButlerTaskSupport.tap(progress, "Room 301");
        // The record screen is not opened, and only its intent extras are checked.
        Intent record = shadowOf(progress).getNextStartedActivity();
        assertEquals(TaskInterviewDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("R301", record.getStringExtra("roomId"));
        assertEquals("E6", record.getStringExtra("taskexecId"));
    }
}
