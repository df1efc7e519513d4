package com.galnodor.moudule_butler_task;

import com.galnodor.moudule_butler_task.activity.TaskManageActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: task management, as the workbench opens it: the butler's project and butlers load, the
 * counts by status show, and the list follows the status picked (all tasks, then the finished ones).
 */
@RunWith(AppTestRunner.class)
public class TaskManageTest {

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void listsTheButlersTasksByStatus() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("manage");
        TaskManageActivity screen = ButlerTaskSupport.open(TaskManageActivity.class);

        ButlerTaskSupport.awaitShown(screen, "Lobby cleaning check");
        String shown = ButlerTaskSupport.shown(screen);
        assertTrue(shown, shown.contains("Owner visits"));
        // the counts by status come from the server; the status picked shows the rows listed
        assertTrue(shown, shown.contains(screen.getString(R.string.task_all_total, "2")));
        assertTrue(shown, shown.contains(screen.getString(R.string.task_todo_status, "2")));
        assertTrue(shown, shown.contains(screen.getString(R.string.task_finish_status, "1")));
        assertTrue(shown, shown.contains("Wang"));
        stubserver.Request asked = server.last("GET", "/v1/zx/service/task/appTaskManage/all/getTaskList");
        assertTrue(asked.query(), asked.query().contains("projectId=P1"));
        assertTrue(asked.query(), asked.query().contains("butlerAccount=butler01"));

        screen.findViewById(R.id.tv_finish).performClick();
        ButlerTaskSupport.awaitShown(screen, "Gate patrol");
        assertFalse(ButlerTaskSupport.shown(screen).contains("Lobby cleaning check"));
        assertEquals(1, server.requests("GET", "/v1/zx/service/task/appTaskManage/alreadyOver/getTaskList").size());
    }
}
