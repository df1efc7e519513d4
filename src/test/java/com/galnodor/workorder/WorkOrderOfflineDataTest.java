package com.galnodor.workorder;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.service.offlieWorkOrder.WorkOrderDataCopyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.util.List;

import app.imagepicker.WorkOrderCache;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Offline dictionaries (job 32): the copy service keeps report sources and the question tree on the device. */
@RunWith(AppTestRunner.class)
public class WorkOrderOfflineDataTest {
    private static final String QUESTIONS = "/v1/workorder/service/config/cfgQuestionClassify/getQuestionClassifyList";

    @Before
    public void consentGiven() {
        HostDevice.privacyTermsAgreed();
    }

    @Test
    public void reportSourcesAndTheQuestionTreeAreKeptForOfflineOrders() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder", "offline"));
        Robolectric.buildService(WorkOrderDataCopyService.class).create().startCommand(0, 1);
        Await.until(() -> WorkOrderCache.getLeafQuestions().size() == 1 && WorkOrderCache.getOfflineReportSources().size() == 2);
        List<WorkOrderQuestionTypeEntity> top = WorkOrderCache.getFirstQuestions();
        assertEquals("Q1", top.get(0).getQuestionClassifyNumber());
        assertEquals("Q11", WorkOrderCache.getLeafQuestions().get(0).getQuestionClassifyNumber());
        // the children of a category that is no leaf are asked for by its number, one level down
        String child = server.lastBody("POST", QUESTIONS);
        assertTrue(child, child.contains("\"parentQuestionClassifyNumber\":\"Q1\"") && child.contains("\"level\":2"));
    }
}
