/*
 * Walks the vacant-inspection flow from the unit list to the houses and into the form, using the
 * "vacant" stub fixture. The form is not reached through next. Instead, the intent the houses
 * screen started is read from its shadow and opened explicitly. Once the form finishes, its result
 * is handed back through receiveResult so the houses list updates as it would on return. Refusals
 * are read from a custom toast view rather than from toast text. A second test hosts the underway
 * fragment in a bare FragmentActivity to check the history request it sends when added.
 */
package com.galnodor.moudule_butler_task;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galnodor.moudule_butler_task.activity.VacantInspectionActivity;
import com.galnodor.moudule_butler_task.activity.VacantInspectionHouseActiviy;
import com.galnodor.moudule_butler_task.activity.VacatInspectionUnitActivity;
import com.galnodor.moudule_butler_task.fragment.VacantRecordUnderwayFragment;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: a vacant-house inspection task as the task list opens it: the units, a unit's houses,
 * a house not yet inspected opens the inspection form, which refuses each missing meter reading
 * and the content, then posts the record; back on the houses the house shows inspected.
 */
@RunWith(AppTestRunner.class)
public class VacantInspectionTest {
    /**
     * POST endpoint the finished inspection is saved to; it must see no request while any field is
     * missing.
     */
    private static final String SAVED = "/v1/zx/service/task/vacanthouse/saveVacantHouseTaskRecord";

    @After
    public void tearDown() {
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void aHouseIsInspectedOnceEveryReadingIsFilledIn() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("vacant");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VacatInspectionUnitActivity.class);
        intent.putExtra("projectid", "P7");
        intent.putExtra("vacantGrade", "A");
        intent.putExtra("title", "Vacant rounds");
        intent.putExtra("taskcontent", "Check the meters");
        intent.putExtra("task_type", 1002);
        intent.putExtra("task_exec_id", "E7");
        intent.putExtra("task_id", "T7");
        // These extras carry the project, grade, content and task ids that the later screens read;
        // taskcontent reappears on the form.
        VacatInspectionUnitActivity units = ButlerTaskSupport.open(VacatInspectionUnitActivity.class, intent);
        ButlerTaskSupport.awaitShown(units, "Block C");

        ButlerTaskSupport.tap(units, "Block C");
        VacantInspectionHouseActiviy houses = ButlerTaskSupport.next(units, VacantInspectionHouseActiviy.class);
        ButlerTaskSupport.awaitShown(houses, "Room 302");
        assertTrue(ButlerTaskSupport.shown(houses).contains("Room 301"));

        ButlerTaskSupport.tap(houses, "Room 302");
        // Opening the form from the exact started intent gives it the extras the houses screen put
        // in.
        Intent started = shadowOf(houses).getNextStartedActivity();
        VacantInspectionActivity form = ButlerTaskSupport.open(VacantInspectionActivity.class, started);
        String shown = ButlerTaskSupport.shown(form);
        assertTrue(shown, shown.contains("Check the meters") && shown.contains("A类空置房"));

        // Each refused submit must show the next expected message, and filling one field moves the
        // refusal on to the next, so these steps must keep this order.
        refusedWith(form, "请填写水表度数");
        type(form, R.id.vacantinfofragment_et_shb, "120");
        refusedWith(form, "请填写电表度数");
        type(form, R.id.vacantinfofragment_et_db, "340");
        refusedWith(form, "请填写燃气表度数");
        type(form, R.id.vacantinfofragment_et_rqb, "56");
        refusedWith(form, "请填写巡检内容");
        // None of the four refusals may post anything.
        assertEquals(0, server.requests("POST", SAVED).size());

        type(form, R.id.et_input, "Windows shut, no leaks");
        // This button submits the form, the same one refusedWith clicks.
        form.findViewById(R.id.vacantinfofragment_btn_cancle).performClick();
        Await.until(form::isFinishing);
        String posted = server.lastBody("POST", SAVED);
        assertTrue(posted, posted.contains("\"waterInfo\":\"120\"") && posted.contains("\"electricityInfo\":\"340\"")
                && posted.contains("\"gasInfo\":\"56\"") && posted.contains("\"taskContent\":\"Windows shut, no leaks\"")
                && posted.contains("\"checkRoomId\":\"R302\"") && posted.contains("\"taskexecId\":\"E7\""));
        // The same code is passed to receiveResult below, so the houses screen handles it as it
        // would on a real return.
        assertEquals(20001, shadowOf(form).getResultCode());

        shadowOf(houses).receiveResult(started, 20001, null);
        shown = ButlerTaskSupport.shown(houses);
        // Splitting with limit -1 keeps a trailing empty piece, so pieces minus one is the exact
        // count of the marker string; two are expected once Room 302 is saved.
        assertEquals(shown, 2, shown.split("已巡检", -1).length - 1);
    }

    @Test
    public void theUnderwayTabAsksForTheHouseHistoryWhenItOpens() {
        ButlerTaskSupport.signedIn();
        StubServer server = ButlerTaskSupport.serve("vacant");
        Bundle arguments = new Bundle();
        // Each argument is set to its own key plus "-7", so roomId becomes roomId-7 and the
        // request body can be traced to the roomId argument.
        for (String key : new String[]{"roomId", "projectId", "taskId", "taskexecId"}) {
            arguments.putString(key, key + "-7");
        }
        VacantRecordUnderwayFragment underway = new VacantRecordUnderwayFragment();
        underway.setArguments(arguments);
        FragmentActivity host = ButlerTaskSupport.open(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its start-up request does not wait on a
        // pending transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, underway).commitNow();
        String history = "/v1/zx/service/task/vacanthouse/getVacantHouseTaskRecords";
        // The history request is asynchronous, so the wait ends once any POST to it has been
        // logged.
        Await.until(() -> server.last("POST", history) != null);
        assertTrue(server.lastBody("POST", history).contains("\"checkRoomId\":\"roomId-7\""));
    }

    private static void type(VacantInspectionActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Submits, then reads the message from tv_message inside the latest toast's custom view, since
     * these refusals use a custom layout and not plain toast text.
     */
    private static void refusedWith(VacantInspectionActivity form, String message) {
        form.findViewById(R.id.vacantinfofragment_btn_cancle).performClick();
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals(message, shown.getText().toString());
    }
}
