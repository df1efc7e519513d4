/*
 * Opens the facility screen with the bundle that the order detail sends and waits for its list
 * fragment to fill from the engineer-list endpoint. The test then taps the second row and checks
 * two things: the chosen entity is posted on the LiveEventBus channel named by the "path" extra,
 * and the screen finishes. The request body shows that the "orgId" extra and the question's
 * classify number reach the server.
 */
package com.galnodor.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.WorkOrderFacilityActivity;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Facility info (job 22): the facility screen as the order detail opens it for a facility question. */
@RunWith(AppTestRunner.class)
public class WorkOrderFacilityTest {

    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
    }

    /**
     * Unlike the work-order tests, this does not clear recorded requests; only lastBody is read,
     * so older requests do not affect the check.
     */
    private static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/workorder", data));
    }

    /** The intent the order detail sends: the bus path, the order's project, the question category. */
    private static WorkOrderFacilityActivity open(String path) {
        WorkOrderQuestionTypeEntity question = new WorkOrderQuestionTypeEntity();
        question.setLevel(4);
        question.setQuestionClassifyNumber("Q-ELEV");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("orgId", "P001");
        bundle.putSerializable("entity", question);
        intent.putExtras(bundle);
        ActivityController<WorkOrderFacilityActivity> controller = Robolectric.buildActivity(WorkOrderFacilityActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * Takes whatever fragment sits in R.id.container to be a ListFragment; the cast fails if the
     * screen shows another kind of page there.
     */
    private static ListView list(WorkOrderFacilityActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return ((ListFragment) page).getListView();
    }

    @Test
    public void facilityTypesLoadAndTheChosenFacilityGoesBackToTheOrder() {
        StubServer server = serve("facility");
        AtomicReference<Object> chosen = new AtomicReference<>();
        WorkOrderFacilityActivity activity = open("get_facility_info");
        // observeForever needs no lifecycle owner, and the value only arrives on the tap below, so
        // registering after open misses nothing.
        LiveEventBus.get("get_facility_info").observeForever(chosen::set);
        Await.until(() -> {
            // Runs pending main-looper tasks on each poll so that the loaded facility types reach
            // the list adapter.
            ShadowLooper.idleMainLooper();
            return list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == 2;
        });
        String sent = server.lastBody("POST", "/v1/workorder/service/data/bdDvcDevice/getBdDvcEngineerList");
        assertTrue(sent, sent.contains("\"orgId\":\"P001\"") && sent.contains("\"questionClassifyNumber\":\"Q-ELEV\""));
        ListView rows = list(activity);
        // Clicks position 1 with id 1, the second of the two rows, whose entity is named
        // "Escalator 2".
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // Runs the main looper once more so that the bus delivery and the finish that follow the
        // click happen before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals("Escalator 2", ((WorkOrderEngineerEntity) chosen.get()).getName());
        assertTrue(activity.isFinishing());
    }
}
