package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.moudule_butler_task.activity.TaskHouseSelectActivity;
import com.galnodor.moudule_butler_task.activity.TaskInterviewTodoActivity;
import com.galnodor.moudule_butler_task.activity.TaskUnitSelectActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 8: picking where to interview, as the task list opens it for an interview task: the task's
 * units with their progress, then a unit's houses; a house not yet visited opens its interview form.
 */
@RunWith(AppTestRunner.class)
public class UnitSelectTest {

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void aUnitOpensItsHouses() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("units");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskUnitSelectActivity.class);
        intent.putExtra("projectId", "P1");
        intent.putExtra("title", "Owner visits");
        intent.putExtra("task_type", 1001);
        intent.putExtra("task_exec_id", "E2");
        intent.putExtra("task_id", "T2");
        TaskUnitSelectActivity units = ButlerTaskSupport.open(TaskUnitSelectActivity.class, intent);

        ButlerTaskSupport.awaitShown(units, "Block B");
        assertTrue(ButlerTaskSupport.shown(units).contains(units.getString(R.string.task_interview_complete_desc, "1", "2")));

        ButlerTaskSupport.tap(units, "Block A");
        TaskHouseSelectActivity houses = ButlerTaskSupport.next(units, TaskHouseSelectActivity.class);
        ButlerTaskSupport.awaitShown(houses, "Room 102");

        // a room not yet visited opens its interview form, which asks who was interviewed
        ButlerTaskSupport.tap(houses, "Room 102");
        TaskInterviewTodoActivity room = ButlerTaskSupport.next(houses, TaskInterviewTodoActivity.class);
        ButlerTaskSupport.tap(room, "提交");
        assertEquals(room.getString(R.string.task_interview_people_empty_desc), ShadowToast.getTextOfLatestToast());
    }
}
