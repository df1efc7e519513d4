/*
 * Runs the two offline services under Robolectric and checks what they store, read back through
 * the static WorkOrderCache getters. Two tests start a service against a stub server that answers
 * from a resource folder. They poll the cache until the expected entries appear, then check the
 * values and the request the stub recorded. The other two tests create and destroy a service first
 * and then call its answer callbacks directly, to show that a late answer changes nothing. Every
 * test runs after the privacy terms are marked agreed.
 */
package com.galnodor.workorder;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderReportSourceEntity;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderDataCopyService;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderLocalEstateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.content.Intent;

import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import java.nio.file.Paths;
import java.util.List;

import app.imagepicker.WorkOrderCache;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The offline services: dictionaries (job 32) and the estate cache (job 33) kept on the device. */
@RunWith(AppTestRunner.class)
public class WorkOrderOfflineDataTest {
    /**
     * Path of the question category endpoint; the first test reads the last body posted here to
     * check the request for one level down.
     */
    private static final String QUESTIONS = "/v1/workorder/service/config/cfgQuestionClassify/getQuestionClassifyList";

    /**
     * Runs before each test, so every service starts with the privacy terms already agreed on the
     * host device.
     */
    @Before
    public void consentGiven() {
        HostDevice.privacyTermsAgreed();
    }

    @Test
    public void reportSourcesAndTheQuestionTreeAreKeptForOfflineOrders() {
        // The stub answers from the offline resource folder, so the counts awaited below (one
        // leaf, two report sources) come from those files.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder", "offline"));
        // startCommand(0, 1) passes no flags and start id 1; the service loads its dictionaries
        // asynchronously, which is why the cache is polled rather than read at once.
        Robolectric.buildService(WorkOrderDataCopyService.class).create().startCommand(0, 1);
        Await.until(() -> WorkOrderCache.getLeafQuestions().size() == 1 && WorkOrderCache.getOfflineReportSources().size() == 2);
        List<WorkOrderQuestionTypeEntity> top = WorkOrderCache.getFirstQuestions();
        // The first top-level category is Q1, the same number the child request below names as its
        // parent.
        assertEquals("Q1", top.get(0).getQuestionClassifyNumber());
        assertEquals("Q11", WorkOrderCache.getLeafQuestions().get(0).getQuestionClassifyNumber());
        // the children of a category that is no leaf are asked for by its number, one level down
        String child = server.lastBody("POST", QUESTIONS);
        assertTrue(child, child.contains("\"parentQuestionClassifyNumber\":\"Q1\"") && child.contains("\"level\":2"));
    }

    /** Job 32: dictionary answers that arrive after the service has stopped are dropped, not a crash. */
    @Test
    public void dictionaryAnswersAfterTheServiceStoppedAreDropped() {
        // Built, created and destroyed before any answer arrives, so the callbacks below reach a
        // service that has already stopped.
        WorkOrderDataCopyService service = Robolectric.buildService(WorkOrderDataCopyService.class).create().destroy().get();
        // The cache is static and may still hold sources from an earlier test, so the count taken
        // here is the baseline instead of zero.
        int kept = WorkOrderCache.getOfflineReportSources().size();
        service.onReportSourceLoaded(Arrays.asList(new WorkOrderReportSourceEntity()));
        service.onTopQuestionTypesLoaded(Arrays.asList(new WorkOrderQuestionTypeEntity()));
        // Only the report sources are compared; the late question types have no check of their own
        // here.
        assertEquals(kept, WorkOrderCache.getOfflineReportSources().size());
    }

    /** Estate cache (job 33): the spaces an order may be made for are kept, each with its organisation and grid. */
    @Test
    public void estatesAreKeptWithTheirOrganisationAndGrid() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder", "estate"));
        ArrayList<WorkOrderSpSpaceEntity> spaces = new ArrayList<>();
        // One room, S-101, goes in the space extra as a serializable ArrayList, which is enough to
        // cause exactly one grid lookup.
        spaces.add(new Gson().fromJson("{\"spaceId\":\"S-101\",\"name\":\"Room 101\"}", WorkOrderSpSpaceEntity.class));
        Intent intent = new Intent().putExtra("space", spaces);
        Robolectric.buildService(WorkOrderLocalEstateService.class, intent).create().startCommand(0, 1);
        // Polls until the organisation answer is stored under the space id key.
        Await.until(() -> WorkOrderCache.getExtraInfo("S-101") != null);
        assertEquals("North estate", WorkOrderCache.getExtraInfo("S-101").getOrgName());
        assertEquals("Room 101", WorkOrderCache.getLocalEstates().get(0).getName());
        // The grid lookup is a GET that carries the space id as its spaceId query parameter.
        assertEquals("S-101", server.last("GET", "/v1/workorder/service/data/bdOrgOrganizaion/getOrganizaionGridCustInfo").param("spaceId"));
    }

    /** Job 33: an estate's organisation that arrives after the service has stopped is dropped, not a crash. */
    @Test
    public void anEstateAnswerAfterTheServiceStoppedIsDropped() {
        // No command is started, so only the direct callback below could store S-909; the null
        // checked afterwards shows it was dropped.
        WorkOrderLocalEstateService service = Robolectric.buildService(WorkOrderLocalEstateService.class).create().destroy().get();
        service.onExtraInfoLoaded("S-909", new Gson().fromJson("{\"orgName\":\"North estate\"}", WorkOrderExtraInfoEntity.class));
        assertNull(WorkOrderCache.getExtraInfo("S-909"));
    }
}
