/*
 * Drives the parking-record screens through the workbench gate against stub server answers, and
 * checks both the requests they send and what they show. The first test follows one record from
 * the list to its detail and then to its payments. Each of those screens is built from the intent
 * the screen before it started. The second test checks the search box's three-character minimum
 * and how a refused search is shown. Every test signs in first, serves its own stub data folder,
 * and uses Await to wait for asynchronous loads before it reads any view.
 */
package com.zallato.parkcontrol;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.mvp.view.ParkingDetailActivity;
import com.zallato.parkcontrol.mvp.view.ParkingRecordActivity;
import com.zallato.parkcontrol.mvp.view.PayDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zallato.parkcontrol.ParkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Parking records, a record's detail and its payments (job 155). */
@RunWith(AppTestRunner.class)
public class ParkRecordJobsTest {
    /**
     * Path of the record list request; the search test counts its requests to tell a sent search
     * from a blocked one.
     */
    private static final String RECORDS = "/calnonia/openapi/v1/parking/list";

    @Before
    public void setUp() {
        // Puts the parking token and the user id in place before any screen of the test opens.
        signedIn();
    }

    @Test
    public void aRecordOpensItsDetailAndItsPayments() {
        StubServer server = serve("records");
        // gate looks the parks up first and only then follows the route, so the list screen starts
        // with the park ids already known.
        gate("/parking_control/record/list");
        ParkingRecordActivity records = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = records.findViewById(R.id.pr_recycler);
        // The list loads asynchronously, so its rows can only be read once the adapter holds both
        // records.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        String body = server.lastBody("POST", "/calnonia/openapi/v1/parking/list");
        // The body must carry the park ids joined by a comma and the page number, both as strings.
        assertTrue(body, body.contains("\"projId\":\"E1,E2\"") && body.contains("\"currPage\":\"1\""));
        View parked = row(list, 0);
        assertEquals("停车中", text(parked, R.id.item_pr_text_status));
        // Row 0 is a car still parked, which has no amount yet, so its money view is hidden.
        assertEquals(View.GONE, parked.findViewById(R.id.item_pr_money).getVisibility());
        View left = row(list, 1);
        assertEquals("已出场", text(left, R.id.item_pr_text_status));
        assertEquals("¥2.50", text(left, R.id.item_pr_money));

        left.findViewById(R.id.item_pr_layout).performClick();
        ParkingDetailActivity detail = opened(RuntimeEnvironment.getApplication());
        View page = detail.getWindow().getDecorView();
        // The detail text and the two picture requests finish separately, so the wait covers both
        // before any field is read.
        Await.until(() -> server.requests("POST", "/sunac/openapi/v1/parking/getImage").size() == 2 && "京E55555".equals(text(page, R.id.pd_carnum)));
        // The detail shows the amount without the currency sign that the list row adds.
        assertEquals("2.50", text(page, R.id.pd_money));
        assertEquals("已支付", text(page, R.id.pd_pay));
        assertEquals("South park", text(page, R.id.pd_parkname));
        String detailBody = server.lastBody("POST", "/calnonia/openapi/v1/parking/enter/detail");
        // The detail request is keyed by the tapped row's record id and park id.
        assertTrue(detailBody, detailBody.contains("\"id\":\"rec-2\"") && detailBody.contains("\"parkId\":\"P-2\""));
        // both pictures are asked for: the entry one (00) and the exit one (01)
        assertTrue(server.requests("POST", "/sunac/openapi/v1/parking/getImage").stream().anyMatch(r -> r.body().contains("\"modelId\":\"01\"") && r.body().contains("\"fileName\":\"out-1.jpg\"")));

        // a car that has left shows its payments
        assertEquals("查看支付明细", text(page, R.id.title_status));
        detail.findViewById(R.id.title_status).performClick();
        PayDetailActivity payments = opened(RuntimeEnvironment.getApplication());
        RecyclerView rows = payments.findViewById(R.id.payd_recycler);
        // Payments load asynchronously; the stub answers with exactly one payment row.
        Await.until(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(server.lastBody("POST", "/calnonia/openapi/v1/parking/leave/pay/detail").contains("\"pkOrderId\":\"rec-2\""));
        View payment = row(rows, 0);
        assertEquals("pay-9", text(payment, R.id.item_payd_ordernum));
        assertEquals("¥2.50", text(payment, R.id.item_payd_actualpayment));
        assertEquals("¥0.50", text(payment, R.id.item_payd_discountedprice));
    }

    /**
     * Two characters are rejected on the phone itself, while three are sent and the server's
     * refusal message comes back as a toast.
     */
    @Test
    public void aSearchNeedsThreeCharactersAndARefusedSearchShowsItsMessage() {
        StubServer server = serve("search");
        gate("/parking_control/record/list");
        ParkingRecordActivity records = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = records.findViewById(R.id.pr_recycler);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        EditText search = records.findViewById(R.id.search_edits);

        search.setText("京A");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请至少输入三位"));
        // Still one request, the list's first load, so the two-character search never reached the
        // server.
        assertEquals(1, server.requests("POST", RECORDS).size());

        search.setText("京A1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> ShadowToast.showedToast("plate not found"));
        assertTrue(server.lastBody("POST", RECORDS).contains("\"plate\":\"京A1\""));
        // After the refusal the list is emptied rather than keeping the earlier two rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
