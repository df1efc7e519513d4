package com.galnodor.moudule_butler_task;

import com.galnodor.moudule_butler_task.activity.TaskFinishedAndNotActivity;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.dao.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: the unfinished and finished tasks: the butler's open tasks load under the unfinished tab,
 * with their count in the tab, and are kept in the offline task database for use without network.
 */
@RunWith(AppTestRunner.class)
public class FinishedAndNotTest {

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void unfinishedTasksShowAndAreKeptOffline() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("finished");
        TaskFinishedAndNotActivity screen = ButlerTaskSupport.open(TaskFinishedAndNotActivity.class, "projectId", "P1");

        ButlerTaskSupport.awaitShown(screen, "Fire door check");
        String shown = ButlerTaskSupport.shown(screen);
        assertTrue(shown, shown.contains("Lobby cleaning check"));
        assertTrue(shown, shown.contains(screen.getString(R.string.task_tab_finished_not, "2")));

        List<TaskInfoEntity> kept = DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().loadAll();
        assertEquals(2, kept.size());
        assertEquals("Fire door check", DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().load("E3").getTaskName());
    }
}
