/*
 * Robolectric tests of the customer search screen, opened the way the workbench tile opens it. Its
 * region list loads from the stub server at once. A query submitted with the IME search action is
 * routed to the customer or the car search according to its form, and tapping a result row records
 * the next screen's intent, which the tests read back from the activity's shadow. rows() is shared
 * with the other document tests: it gives a RecyclerView a fixed size and layout so its view
 * holders exist in the headless run.
 */
package com.galnodor.moudule_butler_task.document;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer files (job 10): the workbench's 客户档案 entry, a search and the region drill-down. */
@RunWith(AppTestRunner.class)
public class CustomerFilesTest {

    @Before
    public void signedIn() {
        // Only the privacy terms are agreed here; unlike the document tests, no member uid is set.
        HostDevice.privacyTermsAgreed();
    }

    /** The workbench's tile starts the screen with a plain intent. */
    static CustomerResultActivity openFromWorkbench() {
        // A plain intent with no extras, so the screen starts on its default region level.
        return Robolectric.buildActivity(CustomerResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerResultActivity.class)).setup().get();
    }

    static RecyclerView rows(RecyclerView list) {
        // Measures the list with exact specs of 480 by 1600 pixels and lays it out at that size.
        // RecyclerView binds holders only for rows that fit the laid-out height, so positions
        // beyond it stay null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aNameSearchListsTheCustomersAndARowOpensTheirDocument() {
        // Uses the search folder, whose canned answers include two regions and one customer named
        // in the query.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/search"));
        CustomerResultActivity screen = openFromWorkbench();
        assertEquals("客户档案管理", ((TextView) screen.findViewById(R.id.bartitle)).getText().toString());
        // the region list of the group's top level loads at once
        ListFragment regions = (ListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The region adapter is filled asynchronously, so the count is awaited before the first
        // item is read.
        Await.until(() -> regions.getListAdapter().getCount() == 2);
        assertEquals("North region", regions.getListAdapter().getItem(0));

        EditText input = screen.findViewById(R.id.textSearchinput);
        input.setText("张三");
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's
        // search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv_dynamic);
        // The adapter stays null until the first answer arrives, so it is checked before its
        // count.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(server.lastBody("POST", "/api/staff-customer/customer/selectCustomerList").contains("\"custName\":\"张三\""));
        // With one result, the empty-state view stays gone.
        assertEquals(View.GONE, screen.findViewById(R.id.textViewNone).getVisibility());
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();

        // The row's room codes are handed to the document under the same two keys that
        // openDocument uses.
        Intent document = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerDocumentActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("R-101", document.getStringExtra("roomcode"));
        assertEquals("YR-101", document.getStringExtra("roomcodeYr"));
    }

    /** A server that gzips its answers: the region list still loads. */
    @Test
    public void theRegionListLoadsFromAServerThatGzipsItsAnswers() {
        // The gzip folder serves gzip-encoded answers. The region count can only reach two if the
        // client decodes them.
        StubServer.get().serve(Paths.get("src/test/resources/butler/gzip"));
        ListFragment regions = (ListFragment) openFromWorkbench().getSupportFragmentManager().findFragmentById(R.id.frag_container);
        Await.until(() -> regions.getListAdapter().getCount() == 2);
    }

    /** The query's form picks the search: a phone number, a plate (the car search), else a room; an empty query sends nothing. */
    @Test
    public void theSearchIsRoutedByTheFormOfTheQuery() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/butler/search"));
        CustomerResultActivity screen = openFromWorkbench();
        EditText input = screen.findViewById(R.id.textSearchinput);
        String customers = "/api/staff-customer/customer/selectCustomerList";

        // The empty query goes first. The wait below expects exactly one customer request after
        // the phone query, which proves the empty query sent nothing.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.setText("13800000001");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> server.requests("POST", customers).size() == 1);
        // The eleven-digit query is sent in the tel field.
        assertTrue(server.lastBody("POST", customers).contains("\"tel\":\"13800000001\""));

        input.setText("B1-101");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> server.requests("POST", customers).size() == 2);
        // A query that is neither digits nor a plate is sent as roomName, and the customer-request
        // count reaches two.
        assertTrue(server.lastBody("POST", customers).contains("\"roomName\":\"B1-101\""));

        input.setText("京A12345");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv_dynamic);
        // The plate query goes to the car endpoint, and the list's adapter switches to
        // CarListAdapter. The customer count staying at two below shows that no customer search
        // was sent for it.
        Await.until(() -> server.requests("POST", "/api/staff-customer/car/selectCarList").size() == 1
                && list.getAdapter() instanceof butler.task.adapter2.CarListAdapter && list.getAdapter().getItemCount() == 1);
        assertTrue(server.lastBody("POST", "/api/staff-customer/car/selectCarList").contains("京A12345"));
        assertEquals(2, server.requests("POST", customers).size());
        // a car row with one number dials it
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A car row with a single number starts ACTION_DIAL with a tel: URI, so the dialer opens
        // without placing the call.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getData().toString());
    }
}
