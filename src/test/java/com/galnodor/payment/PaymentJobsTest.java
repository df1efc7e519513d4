package com.galnodor.payment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.activity.PaymentMangerActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static com.galnodor.payment.PaymentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fee-collection jobs, each from the screen the app opens it from. */
@RunWith(AppTestRunner.class)
public class PaymentJobsTest {

    @Before
    public void signedIn() {
        PaymentTestSupport.signedIn();
    }

    /** Job 1: the workbench opens fee management; the butler's first project and its indicators and ageing rows show. */
    @Test
    public void feeManagementShowsTheFirstProjectsIndicatorsAndAgeing() {
        StubServer server = serve("home");
        PaymentMangerActivity home = open(PaymentMangerActivity.class);
        RecyclerView ageing = home.findViewById(R.id.rv_aging_payment);
        Await.until(() -> ageing.getAdapter().getItemCount() == 2);

        assertEquals("butler01", server.last("GET", "/payService/newbutler/queryAreaByButler").param("butlerAccount"));
        String sent = server.lastBody("POST", "/payService/newbutler/queryCallIndicatorAndAgingCallSum");
        assertTrue(sent, sent.contains("\"areaId\":\"A1\"") && sent.contains("\"butlerAccount\":\"butler01\""));
        assertEquals("Lakeside Garden", ((TextView) home.findViewById(R.id.dsv_resource).findViewById(R.id.tv_select)).getText().toString());
        assertEquals("12.34%", text(home, R.id.tv_actual_rate));
        assertEquals("75.00%", text(home, R.id.tv_total_complete_rate));
        assertEquals("Within 1 year", text(row(ageing, 0), R.id.tv_status));
    }
}
