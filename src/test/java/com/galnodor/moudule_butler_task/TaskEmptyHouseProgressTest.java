/*
 * Opens the empty-house progress screen with the same extras in each test, once per stub fixture,
 * and reads back the screen's text. The "emptyprogress" fixture leaves rounds outstanding, so the
 * status reads task_no_finished and the round count is formatted through finished_todo_task. The
 * "emptyfinished" fixture has every round done, so task_finished and a task_complete_time line
 * show instead. The first test also checks that the records request named the task run passed in.
 */
package com.galnodor.moudule_butler_task;

import com.galnodor.moudule_butler_task.activity.TaskEmptyHouseProgressActivity;
import com.galnodor.staff.host.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 6, the empty-house task's own progress screen, started by intent with the extras it reads
 * (title, task_exec_id): the houses inspected so far, and the rounds done of the frequency; a task
 * whose rounds are all done shows its summary with the time it was finished.
 */
@RunWith(AppTestRunner.class)
public class TaskEmptyHouseProgressTest {
    /**
     * GET endpoint for the inspected-house records; its taskexecId query parameter must echo the
     * task_exec_id extra.
     */
    private static final String RECORDS = "/api/staff-task/appTaskManage/selectAssetRecord";

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void theProgressListsTheHousesInspectedAndTheRoundsDone() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("emptyprogress");
        // This open overload takes its extras as alternating key and value strings.
        TaskEmptyHouseProgressActivity screen = ButlerTaskSupport.open(TaskEmptyHouseProgressActivity.class,
                "title", "Empty houses", "task_exec_id", "E5");
        ButlerTaskSupport.awaitShown(screen, "Block B Room 202");
        String shown = ButlerTaskSupport.shown(screen);
        // With the newline in the match, "Block B Room 201" must end a line of the shown text
        // rather than merely begin a longer one.
        assertTrue(shown, shown.contains("Block B Room 201\n") && shown.contains("Windows shut, no leaks"));
        assertTrue(shown, shown.contains(screen.getString(R.string.task_no_finished)));
        // The format arguments go in as strings, in order: 3, then 2.
        assertTrue(shown, shown.contains(screen.getString(R.string.finished_todo_task, "3", "2")));
        assertEquals("E5", server.last("GET", RECORDS).param("taskexecId"));
    }

    @Test
    public void aTaskWithAllRoundsDoneShowsItsSummaryAndFinishTime() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("emptyfinished");
        TaskEmptyHouseProgressActivity screen = ButlerTaskSupport.open(TaskEmptyHouseProgressActivity.class,
                "title", "Empty houses", "task_exec_id", "E5");
        ButlerTaskSupport.awaitShown(screen, "Block B Room 203");
        String shown = ButlerTaskSupport.shown(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.task_finished) + "\n"));
        // The finish time must appear already formatted, inserted into task_complete_time.
        assertTrue(shown, shown.contains(screen.getString(R.string.task_complete_time, "2026.12.04 16:20")));
        // A finished task must not also show the unfinished status.
        assertFalse(shown, shown.contains(screen.getString(R.string.task_no_finished)));
    }
}
