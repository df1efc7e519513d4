/*
 * Tests the current-unpaid-house list against a stub server loaded with a named fixture set
 * through OldFeeSupport.signedInWith, opening screens with OldFeeSupport.open so closeAll can
 * destroy them after each test. The screen loads over the network, so each step polls with
 * Await.until for a recorded request or a filled list before asserting. Requests are checked by
 * searching each JSON body for a quoted key and value. Selectors open popup lists, which pick()
 * finds through the application's latest popup window. The house list sits in a fragment inside
 * layoutFragmentContainer.
 */
package com.galnodor.staff.payment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.currentwaitpay.activity.BillListActivity;
import com.galnodor.staff.currentwaitpay.activity.CurrentWaitPayListActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.tap;
import static com.galnodor.staff.payment.OldFeeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the current unpaid list (opened with a plain intent, as the fee screens are) and the bill list it opens. */
@RunWith(AppTestRunner.class)
public class CurrentWaitPayTest {

    @After
    public void closeScreens() {
        // Runs even when a test fails, so no screen from that test lingers into the next one.
        closeAll();
    }

    private static RecyclerView houses(CurrentWaitPayListActivity screen) {
        android.os.Looper looper = android.os.Looper.getMainLooper();
        // Idling the main looper runs posted work, such as a committed fragment transaction,
        // before the fragment is looked up.
        shadowOf(looper).idle();
        // The house list is found inside the fragment's own view, not the activity's, since the
        // fragment holds the RecyclerView with id rv.
        return screen.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContainer).getView().findViewById(R.id.rv);
    }

    /** Waits for the house list asked with this part of a body (the request the test means). */
    private static void awaitAsked(StubServer server, String part) {
        // Matches by substring on the raw body, so the part must carry the exact JSON quoting, for
        // example "areaId":"P1" with both keys and values in double quotes.
        Await.until(() -> server.requests("POST", "/api/staff-payment/butler/butlerQueryFeeInfo").stream()
                .anyMatch(r -> r.body().contains(part)));
    }

    /** Picks the entry at a position in the dropdown a selector opens. */
    private static void pick(android.view.View selector, int position) {
        tap(selector);
        // The dropdown is a popup window, not part of the activity's view tree, so its list is
        // taken from the application's latest popup window.
        RecyclerView entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        // row() lays the popup list out before the tap, because an entry at a position has no view
        // until then.
        tap(row(entries, position));
    }

    @Test
    public void theUnpaidHousesOfTheFirstAreaOpenTheirBills() {
        StubServer server = signedInWith("arrears");
        CurrentWaitPayListActivity screen = open(CurrentWaitPayListActivity.class);
        // The expected month is formatted from the device clock with the same yyyy-MM pattern the
        // request body carries.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        awaitAsked(server, "\"areaId\":\"P1\"");
        RecyclerView list = houses(screen);
        // The adapter may still be null right after setup, so it is checked before counting; the
        // arrears fixture holds exactly two houses.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String asked = server.lastBody("POST", "/api/staff-payment/butler/butlerQueryFeeInfo");
        // Both the pay-state filter and the end month must appear in the same last fee-info body.
        assertEquals(true, asked.contains("\"payState\":\"欠缴\"") && asked.contains("\"endMonth\":\"" + month + "\""));
        assertEquals("Lakeside Garden", text(screen.findViewById(R.id.current_wait_pay_list_select_area), R.id.tv_select));
        assertEquals("欠缴", text(screen, R.id.current_wait_pay_pay_state_text));
        // Position 1 is the second house, whose title the row shows on the left.
        assertEquals("1-101", text(row(list, 1), R.id.tv_title_left));
        // The test also waits until the sum and the building requests have been recorded, so the
        // row tap happens after the screen has asked for all its data.
        Await.until(() -> server.requests("POST", "/api/staff-payment/butler/butlerQueryFeeSum").size() > 0
                && server.requests("POST", "/api/staff-system/org/selectBuilding").size() > 0);

        tap(row(list, 1));
        Intent bills = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("1-101", bills.getStringExtra("title"));
        assertEquals("R101", bills.getStringExtra("objectId"));
        assertEquals("欠缴", bills.getStringExtra("payState"));
        // The bills screen gets the month with dots, so yyyy-MM turns into yyyy.MM by replacing
        // the one dash.
        assertEquals(month.replace('-', '.'), bills.getStringExtra("endMonth"));

        // the bill list asks for the house's bills of every type (the string the code names by its number)
        BillListActivity billList = open(BillListActivity.class, bills);
        // The bill list shows the pay state it was handed in the intent's payState extra.
        assertEquals("欠缴", text(billList, R.id.tvPayState));
        // The expected payType is read from the R.string.all resource through the activity, so the
        // comparison follows whatever text that resource resolves to.
        Await.until(() -> server.requests("POST", "/api/staff-payment/butler/butlerQueryObjectInfo").stream()
                .anyMatch(r -> r.body().contains("\"objectId\":\"R101\"") && r.body().contains("\"payType\":\"" + billList.getString(R.string.all) + "\"")));
    }

    /** Another area resets the unit and asks for its units and houses; a unit narrows the houses. */
    @Test
    public void anAreaResetsTheUnitAndAUnitNarrowsTheHouses() {
        StubServer server = signedInWith("arrears");
        CurrentWaitPayListActivity screen = open(CurrentWaitPayListActivity.class);
        awaitAsked(server, "\"areaId\":\"P1\"");
        // the area's units are in (the unit selector opens only with them)
        app.payment2.PaymentPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(screen, "presenter");
        // resourceItems stays null until the area's units have loaded, and the unit selector only
        // opens after that.
        Await.until(() -> presenter.resourceItems != null);

        // Picking the unit at position 1 must narrow the next house request to that unit's id.
        pick(screen.findViewById(R.id.current_wait_pay_list_select_unit), 1);
        awaitAsked(server, "\"unitIds\":\"B1\"");

        // Picking another area must send its id and, as the next lines check, clear the unit.
        pick(screen.findViewById(R.id.current_wait_pay_list_select_area), 1);
        awaitAsked(server, "\"areaId\":\"P2\"");
        String asked = server.lastBody("POST", "/api/staff-payment/butler/butlerQueryFeeInfo");
        // An empty unitIds value shows the earlier unit choice was dropped with the area change.
        assertEquals(true, asked.contains("\"unitIds\":\"\""));
        // The unit selector's label falls back to its default text after the reset.
        assertEquals("Property", text(screen.findViewById(R.id.current_wait_pay_list_select_unit), R.id.tv_select));
        // The new area's units are asked for with its code as parentCode.
        Await.until(() -> server.requests("POST", "/api/staff-system/org/selectBuilding").stream()
                .anyMatch(r -> r.body().contains("\"parentCode\":\"HC\"")));
    }

    /** With no area to query, neither selector opens. */
    @Test
    public void withoutAreasTheSelectorsTellThereIsNothingToChoose() {
        // The "no-area" fixtures answer the project request with no areas.
        StubServer server = signedInWith("no-area");
        CurrentWaitPayListActivity screen = open(CurrentWaitPayListActivity.class);
        // Waiting for the project request ensures the screen has its (empty) area answer before
        // the selectors are tapped.
        Await.until(() -> server.requests("POST", "/api/staff-customer/selected/selectProject").size() > 0);

        tap(screen.findViewById(R.id.current_wait_pay_list_select_area));
        assertEquals("No area to choose", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.current_wait_pay_list_select_unit));
        assertEquals("No area to choose", ShadowToast.getTextOfLatestToast());
        // No popup window was ever shown, so neither selector opened a dropdown.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
