/*
 * Takes a long-lease renewal from the fixed-cars screen through the renewals list to its approval
 * screen, and checks both a pass and a refusal, against responses from the lease folder. The tests
 * assert on rows and texts as shown and on the JSON bodies posted to the renewal-list and audit
 * endpoints. A decision made on the approval screen is expected to reach the renewals list, and
 * the list's second request is how the first test sees that link. The second test opens approval
 * screens directly by route with an id, a status and a project, so no list is involved.
 */
package com.zallato.parkcontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.mvp.view.ApprovalResultsActivity;
import com.zallato.parkcontrol.mvp.view.FixedCarManageActivity;
import com.zallato.parkcontrol.mvp.view.LongLeaseApprovalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zallato.parkcontrol.ParkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Long-lease renewals and their approval (job 153). */
@RunWith(AppTestRunner.class)
public class ParkApprovalJobsTest {
    /**
     * Request paths the tests count and read bodies from; both endpoints are posted to.
     */
    private static final String RENEWALS = "/sunac/openapi/v1/LongtimeRenewApprove/RenewList";
    private static final String AUDIT = "/sunac/openapi/v1/LongtimeRenewApprove/carApprovalAudit";

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void aPendingRenewalIsApprovedAndTheListReloads() {
        StubServer server = serve("lease");
        // Enters through the fixed-list tile; the parks E1 and E2 that the renewal request is
        // asserted to carry are expected from this step.
        gate("/parking_control/fixed/list");
        FixedCarManageActivity fixed = opened(RuntimeEnvironment.getApplication());
        // the fixed-cars title leads to the renewals
        fixed.findViewById(R.id.title_status).performClick();
        LongLeaseApprovalActivity renewals = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = renewals.findViewById(R.id.llap_recycler);
        // Rows arrive asynchronously; the served renewals make two of them.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", RENEWALS).contains("\"projId\":\"E1,E2\""));
        View first = row(list, 0);
        assertEquals("B-201", text(first, R.id.item_llap_text_carnum));
        assertEquals("待审核", text(first, R.id.item_llap_text_status));

        // Tapping a row opens the approval screen for that renewal.
        first.findViewById(R.id.item_llap_layout).performClick();
        ApprovalResultsActivity result = opened(RuntimeEnvironment.getApplication());
        // The owner-date line ends with the car's plates joined by a comma, so waiting on it means
        // the detail has loaded.
        Await.until(() -> text(result.getWindow().getDecorView(), R.id.appr_owner_date).endsWith("京A12345,京B67890"));
        assertEquals("车位号：B-201", text(result.getWindow().getDecorView(), R.id.appr_location_num));

        ((EditText) result.findViewById(R.id.appr_result_edittext)).setText("ok to renew");
        // A pass with a note: the audit body must carry status 03, the renewal id r-1, the note,
        // and a start time and park id taken from the loaded detail.
        result.findViewById(R.id.appr_button_pass).performClick();
        // The approval screen finishes itself once the audit has gone through.
        Await.until(result::isFinishing);
        String body = server.lastBody("POST", AUDIT);
        assertTrue(body, body.contains("\"status\":\"03\"") && body.contains("\"id\":\"r-1\"") && body.contains("\"approveIdea\":\"ok to renew\"")
                && body.contains("\"startTime\":\"2027-01-01\"") && body.contains("\"parkId\":\"P-1\""));
        assertTrue(ShadowToast.showedToast("操作成功"));
        // the renewals list hears of the decision and loads again
        Await.until(() -> server.requests("POST", RENEWALS).size() == 2);
    }

    @Test
    public void aRefusalNeedsAReasonAndADecidedRenewalOffersNoButtons() {
        StubServer server = serve("lease");
        // Opened by route with a pending status, so the pass and refuse buttons are shown.
        ApprovalResultsActivity pending = route(ARouter.getInstance().build("/parking_control/approval/ApprovalResultsActivity")
                .withString("id", "r-1").withString("status", "待审核").withString("projid", "E1"));
        // Waits for the detail request and then for its answer to be drawn before pressing
        // anything.
        Await.until(() -> server.requests("POST", "/sunac/openapi/v1/LongtimeRenewApprove/carApprovalDetail").size() == 1);
        Await.until(() -> text(pending.getWindow().getDecorView(), R.id.appr_location_num).equals("车位号：B-201"));
        // Refusing with an empty note only shows a toast: nothing is posted and the screen stays
        // open.
        pending.findViewById(R.id.appr_button_refuse).performClick();
        assertTrue(ShadowToast.showedToast("请输入拒绝理由"));
        assertEquals(0, server.requests("POST", AUDIT).size());
        assertFalse(pending.isFinishing());

        ((EditText) pending.findViewById(R.id.appr_result_edittext)).setText("space is taken");
        // With a reason given, the refusal is posted with status 02, where a pass sends 03.
        pending.findViewById(R.id.appr_button_refuse).performClick();
        Await.until(() -> server.requests("POST", AUDIT).size() == 1);
        assertTrue(server.lastBody("POST", AUDIT).contains("\"status\":\"02\""));

        // A renewal opened as already approved hides the button row at once, before its detail
        // arrives; the status text comes later from the loaded detail.
        ApprovalResultsActivity decided = route(ARouter.getInstance().build("/parking_control/approval/ApprovalResultsActivity")
                .withString("id", "r-2").withString("status", "已通过").withString("projid", "E1"));
        assertEquals(View.GONE, decided.findViewById(R.id.appr_button_layout).getVisibility());
        Await.until(() -> text(decided.getWindow().getDecorView(), R.id.appr_status).equals("审核通过"));
    }
}
