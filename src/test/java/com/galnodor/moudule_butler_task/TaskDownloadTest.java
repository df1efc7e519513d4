/*
 * Runs the download service under Robolectric's ServiceController rather than through a screen.
 * First a row with id E8 is put into the offline task table, and the user id U17 is stored in
 * preferences. The service is then created and given one start command. The test waits until
 * loading E8 no longer returns that same cached instance, then checks that the GET request carried
 * the stored user id.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.moudule_butler_task.entity.TaskInfoEntity;
import com.galnodor.moudule_butler_task.service.offlinetask.TaskDownloadService;
import com.galnodor.staff.dao.TaskInfoEntityDao;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.dao.DatabaseManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 17 (download): the download service, started as an IntentService with an intent, asks the
 * server for the signed-in user's tasks to handle; their answer drops the offline task cache's
 * loaded rows (the session's cached copies).
 */
@RunWith(AppTestRunner.class)
public class TaskDownloadTest {
    private static final String TASKS = "/api/staff-task/appTaskManage/waitHandle/getTaskList";

    /**
     * Kept in a field so tearDown can destroy the service even when an assertion fails midway.
     */
    private ServiceController<TaskDownloadService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // Clears the task table so rows from this test or from the service do not leak into other
        // tests.
        DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao().deleteAll();
    }

    @Test
    public void theServiceAsksForTheUsersTasks() {
        ButlerTaskSupport.signedIn();
        // The request's userId parameter is later checked against this stored value.
        CacheUtils.putPreferences("user_id", "U17");
        StubServer server = ButlerTaskSupport.serve("download");
        TaskInfoEntityDao tasks = DatabaseManager.getInstance().getDaoSession().getTaskInfoEntityDao();
        TaskInfoEntity kept = new TaskInfoEntity();
        kept.setTaskexecId("E8");
        tasks.insertOrReplace(kept);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TaskDownloadService.class);
        service = Robolectric.buildService(TaskDownloadService.class, start).create().startCommand(0, 1);
        // The DAO hands back the same cached instance for a key while it stays cached, so a
        // different reference, or null, shows that the service's answer dropped the cached row.
        Await.until(() -> tasks.load("E8") != kept);
        assertNotNull(server.last("GET", TASKS));
        assertEquals("U17", server.last("GET", TASKS).param("userId"));
    }
}
