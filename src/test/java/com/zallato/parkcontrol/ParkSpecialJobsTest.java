/*
 * Checks the special-vehicle list in its two modes and the approval of one vehicle, against stub
 * answers from the special folder. The status_type extra passed through the gate picks the mode:
 * "2" gives the management list, which asks with an empty status, and "1" gives the approval list.
 * Tapping a row opens the approval screen. There a blank refusal is stopped on the phone, while
 * passing sends the decision, closes the screen and makes the list load again.
 */
package com.zallato.parkcontrol;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.zallato.parkcontrol.mvp.view.SpecialApprovalActivity;
import com.zallato.parkcontrol.mvp.view.SpecialCarManageActivity;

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

/** Special vehicles and their approval (job 154). */
@RunWith(AppTestRunner.class)
public class ParkSpecialJobsTest {
    /**
     * Path of the vehicle list request; its request count shows whether the list loaded again.
     */
    private static final String LIST = "/sunac/openapi/v1/specialVehicles/carList";
    /**
     * Path of the approval request; a count of zero proves a blocked refusal sent nothing.
     */
    private static final String APPROVAL = "/sunac/openapi/v1/specialVehicles/carApproval";

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void theManagementListShowsTheVehiclesAndLeadsToThePendingOnes() {
        StubServer server = serve("special");
        // Extra "2" opens the management mode, whose list request carries an empty status.
        gate("/parking_control/specific/list", "status_type", "2");
        SpecialCarManageActivity manage = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = manage.findViewById(R.id.scm_recycler);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        String body = server.lastBody("POST", LIST);
        // The management list asks for every status: the status field is an empty string and the
        // page is "1".
        assertTrue(body, body.contains("\"projId\":\"E1,E2\"") && body.contains("\"status\":\"\"") && body.contains("\"currPage\":\"1\""));
        View second = row(list, 1);
        assertEquals("京D22222", text(second, R.id.item_scm_text_carnum));
        assertEquals("已通过", text(second, R.id.item_scm_text_status));

        // the title opens the approval list, which asks for the pending vehicles only
        manage.findViewById(R.id.title_status).performClick();
        SpecialCarManageActivity approvals = opened(RuntimeEnvironment.getApplication());
        // The second list request comes from the approval screen just opened, after the management
        // list's own first load.
        Await.until(() -> server.requests("POST", LIST).size() == 2);
        assertTrue(server.lastBody("POST", LIST).contains("\"status\":\"0\""));
        assertEquals("特殊车辆审批", text(approvals.getWindow().getDecorView(), R.id.title_text));
    }

    @Test
    public void aPendingVehicleIsApprovedOnlyWithAReasonToRefuse() {
        StubServer server = serve("special");
        // Extra "1" opens the list straight in approval mode.
        gate("/parking_control/specific/list", "status_type", "1");
        SpecialCarManageActivity approvals = opened(RuntimeEnvironment.getApplication());
        RecyclerView list = approvals.findViewById(R.id.scm_recycler);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.item_scm_layout).performClick();
        SpecialApprovalActivity detail = opened(RuntimeEnvironment.getApplication());
        // Detail fields are filled asynchronously, so the wait is on the authorisation period
        // text.
        Await.until(() -> text(detail.getWindow().getDecorView(), R.id.spar_location_money).equals("授权期限：长期有效"));
        assertEquals("车牌号：京C11111", text(detail.getWindow().getDecorView(), R.id.spar_location_num));
        assertEquals("North park", text(detail.getWindow().getDecorView(), R.id.spar_location_name));

        // refusing needs a reason
        ((EditText) detail.findViewById(R.id.spar_result_edittext)).setText("   ");
        // A reason made only of spaces counts as no reason.
        detail.findViewById(R.id.spar_button_refuse).performClick();
        assertTrue(ShadowToast.showedToast("请输入拒绝理由"));
        assertEquals(0, server.requests("POST", APPROVAL).size());
        // The refusal is stopped before any request, and the screen stays open for the user to
        // enter a reason.
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.spar_button_pass).performClick();
        Await.until(detail::isFinishing);
        String body = server.lastBody("POST", APPROVAL);
        // Passing sends status "1" for the vehicle's id, with an empty reason.
        assertTrue(body, body.contains("\"status\":\"1\"") && body.contains("\"id\":\"v-1\"") && body.contains("\"reason\":\"\""));
        assertTrue(ShadowToast.showedToast("审批成功"));
        // the approval list hears of it and loads again
        Await.until(() -> server.requests("POST", LIST).size() == 2);
    }
}
