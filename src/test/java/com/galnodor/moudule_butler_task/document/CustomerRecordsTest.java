/*
 * Tests the records tab inside the customer document, opened with
 * CustomerDocumentTest.openDocument against the document folder's canned answers. The tab first
 * posts a property order query for the room's space id and the member's projects. An
 * AttributionEntity posted on the event bus under "chooseBaoShiSxJl" switches it to real-estate
 * orders. Tapping a real-estate row fetches that order's details and then records the detail
 * activity's intent, which the test builds itself. Each test ends with closeDocument, so the
 * document's fragments are destroyed before the next test posts on the bus.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import com.galnodor.moudule_butler_task.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.RealEstateDetailsActivity;
import com.galnodor.workorder.api.bean.AttributionEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.customer.WorkOrderRecordListFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A customer's work-order history (job 15), the document's 报事记录 tab: property orders of the
 * member's projects, then real-estate orders, whose detail opens RealEstateDetailsActivity (work
 * orders job 26).
 */
@RunWith(AppTestRunner.class)
public class CustomerRecordsTest {

    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        // Also stores an account name under "PREF_KEY_ACCOUNT" in the app's preferences, next to
        // the uid set above.
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    @Test
    public void theRecordsTabListsPropertyThenRealEstateOrdersAndOneOpensItsDetail() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/document"));
        CustomerDocumentActivity doc = CustomerDocumentTest.openDocument();
        // Tab fragments may be attached after setup returns, so the records fragment is awaited
        // before it is looked up.
        Await.until(() -> doc.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WorkOrderRecordListFragment));
        WorkOrderRecordListFragment records = (WorkOrderRecordListFragment) doc.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkOrderRecordListFragment).findFirst().get();
        String property = "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderList";
        // Waits until exactly one property query has been sent; a second one would fail this
        // count.
        Await.until(() -> server.requests("POST", property).size() == 1);
        // the space id the document looked up is the room the records are asked for
        String sent = server.lastBody("POST", property);
        // The body is the assertion message, so a mismatch prints the whole request.
        // "projectCodes" holds the single project of member "m-1", and "workOrderOwner" is sent as
        // the string "1".
        assertTrue(sent, sent.contains("\"roomCode\":\"S-101\"") && sent.contains("\"projectCodes\":[\"P-1\"]") && sent.contains("\"workOrderOwner\":\"1\""));
        RecyclerView list = records.getView().findViewById(R.id.rvApprove);
        // a property order without its status is left out
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && "物业".equals(((EditText) records.getView().findViewById(R.id.choose_ZRGS_ed)).getText().toString()));

        // the attribution picker's choice: real-estate orders
        LiveEventBus.get("chooseBaoShiSxJl").post(new AttributionEntity("1", "地产"));
        String estate = "/v1/workorder/service/report/queryEstateOrder/getEstateWorkOrderList";
        // the property row stays until the estate answer replaces it
        Await.until(() -> server.requests("POST", estate).size() == 1 && list.getAdapter().getItemCount() == 1
                && CustomerFilesTest.rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(com.galnodor.workorder.R.id.txtOrderType) != null);
        assertEquals("地产", ((EditText) records.getView().findViewById(R.id.choose_ZRGS_ed)).getText().toString());
        View row = CustomerFilesTest.rows(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("处理中", ((TextView) row.findViewById(com.galnodor.workorder.R.id.txtOrderType)).getText().toString());
        // The tap first sends a GET for the order's details with quesTaskId as a query parameter,
        // and only then starts the detail activity.
        row.performClick();
        String detail = "/v1/workorder/service/report/queryEstateOrder/getEstateWorkOrderOperationDetails";
        Await.until(() -> server.requests("GET", detail).size() == 1);
        assertEquals("QT-9", server.last("GET", detail).param("quesTaskId"));
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent. getNextStartedActivity consumes it,
        // so a second call would return null.
        Await.until(() -> (next[0] = shadowOf(doc).getNextStartedActivity()) != null);
        assertEquals(RealEstateDetailsActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric does not launch the recorded intent, so the detail page is built from it
        // directly.
        RealEstateDetailsActivity page = Robolectric.buildActivity(RealEstateDetailsActivity.class, next[0]).setup().get();
        assertEquals("墙面开裂", ((TextView) page.findViewById(com.galnodor.workorder.R.id.txtTitle)).getText().toString());
        assertEquals("DC-9", ((TextView) page.findViewById(com.galnodor.workorder.R.id.txt_RWBH_info)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(com.galnodor.workorder.R.id.txtOrderBxType).getVisibility());
        // an open order can be urged
        assertEquals(View.VISIBLE, page.findViewById(com.galnodor.workorder.R.id.layoutCuiBan).getVisibility());
        RecyclerView steps = page.findViewById(com.galnodor.workorder.R.id.rvProcess);
        // The canned details hold a single process step.
        assertEquals(1, steps.getAdapter().getItemCount());
        CustomerDocumentTest.closeDocument();
    }

    /** The member has no projects (an answer without a list): the property orders are still asked for, with no project. */
    @Test
    public void withoutTheMembersProjectsThePropertyOrdersAreStillAskedFor() {
        // Overrides the "m-1" set in @Before, before the document opens. The projects answer for
        // "m-2" carries no list.
        UserManager.getInstance().setUid("m-2");
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/document"));
        CustomerDocumentTest.openDocument();
        String property = "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderList";
        Await.until(() -> server.requests("POST", property).size() == 1);
        // With no projects, the query still goes out, with an empty array rather than without the
        // field.
        assertTrue(server.lastBody("POST", property).contains("\"projectCodes\":[]"));
        CustomerDocumentTest.closeDocument();
    }
}
