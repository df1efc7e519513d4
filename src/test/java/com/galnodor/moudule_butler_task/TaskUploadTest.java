/*
 * Checks the hand-off between the task list and the upload service, using Robolectric's record of
 * started services. A record is stored in the offline submit table and the list is opened. The
 * test takes the intent the list started and confirms that no task-list GET has gone out yet. It
 * then runs the service itself from that intent, waits for the table to empty, and inspects the
 * posted body. Finally it idles the main looper so the list can react to the end of the upload and
 * load. The second test stores a record with no task id and only requires that the list still
 * loads.
 */
package com.galnodor.moudule_butler_task;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galnodor.moudule_butler_task.activity.TaskManageActivity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionSubmitEntity;
import com.galnodor.moudule_butler_task.service.TaskUploadService;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import app.dao.DatabaseManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17 (upload): a supervision record kept offline is sent when the task list first opens: the
 * list starts the upload service instead of loading, the service posts the record and drops it
 * from the offline database, and the list then loads.
 */
@RunWith(AppTestRunner.class)
public class TaskUploadTest {
    /**
     * POST endpoint the stored supervision record is sent to.
     */
    private static final String SENT = "/v1/zx/service/task/appTaskManage/completeSupervisionRecord";

    /**
     * Held so tearDown can destroy the service the test built.
     */
    private ServiceController<TaskUploadService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // Empties the offline submit table so an unsent record cannot be picked up by the next
        // test's list.
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().deleteAll();
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void theTaskListSendsTheRecordsKeptOffline() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("upload");
        TaskSupervisionSubmitEntity kept = new TaskSupervisionSubmitEntity();
        kept.setTaskId("T1");
        kept.setTaskexecId("E1");
        kept.setTaskexecComment("Lobby swept, bins full");
        // Only the file name is checked in the body, so the picture URL is not required to be sent
        // in this exact form.
        kept.setListPicUrl(Collections.singletonList("http://oss.example/p1.jpg"));
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().insertOrReplace(kept);

        TaskManageActivity screen = ButlerTaskSupport.open(TaskManageActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // the list asks for its tasks once the butler's project is known: the upload starts then
        Await.until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TaskUploadService.class.getName(), started.getComponent().getClassName());
        // Zero GETs at this point show that the list started the upload instead of loading.
        assertEquals(0, server.requests("GET", "/v1/zx/service/task/appTaskManage/all/getTaskList").size());

        service = Robolectric.buildService(TaskUploadService.class, started).create().startCommand(0, 1);
        // queryRaw with an empty where clause returns every row, so an empty result means the sent
        // record was deleted.
        Await.until(() -> DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().queryRaw("").isEmpty());
        String sent = server.lastBody("POST", SENT);
        assertTrue(sent, sent.contains("\"taskexecId\":\"E1\"") && sent.contains("\"taskId\":\"T1\"")
                && sent.contains("\"taskexecComment\":\"Lobby swept, bins full\"") && sent.contains("p1.jpg"));

        // the upload's end is told to the list, which loads now
        shadowOf(Looper.getMainLooper()).idle();
        // The list's rows only appear after the upload has ended.
        ButlerTaskSupport.awaitShown(screen, "Lobby cleaning check");
    }

    @Test
    public void aKeptRecordWithoutATaskIdDoesNotHoldTheListBack() {
        ButlerTaskSupport.signedIn();
        ButlerTaskSupport.serve("upload");
        TaskSupervisionSubmitEntity noTask = new TaskSupervisionSubmitEntity();
        noTask.setTaskexecId("E2");
        DatabaseManager.getInstance().getDaoSession().getTaskSupervisionSubmitEntityDao().insertOrReplace(noTask);

        TaskManageActivity screen = ButlerTaskSupport.open(TaskManageActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        Await.until(() -> shadowOf(app).peekNextStartedService() != null);
        // getNextStartedService consumes the recorded intent here, while peekNextStartedService
        // above only waited for it.
        service = Robolectric.buildService(TaskUploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // nothing can be sent, and the list still loads
        ButlerTaskSupport.awaitShown(screen, "Lobby cleaning check");
    }
}
