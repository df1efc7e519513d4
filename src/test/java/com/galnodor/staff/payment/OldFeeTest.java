package com.galnodor.staff.payment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.payment.activity.PaymentDetailActivity;
import com.galnodor.staff.payment.activity.PaymentListActivity;
import com.galnodor.staff.payment.activity.SendResultListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.galnodor.staff.payment.OldFeeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old fee screens (issue 18, jobs 4-10), each from the intent the app opens it with. */
@RunWith(AppTestRunner.class)
public class OldFeeTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    /** Job 4: the workbench's fee management lists the first project's houses in arrears; a house opens its arrears. */
    @Test
    public void feeManagementListsTheHousesInArrears() {
        StubServer server = signedInWith("arrears");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        String asked = server.lastBody("POST", "/api/staff-payment/butler/butlerQueryFeeInfo");
        assertTrue(asked, asked.contains("\"areaId\":\"P1\"") && asked.contains("\"endMonth\":\"" + month + "\""));
        assertEquals("Lakeside Garden", text(screen.findViewById(R.id.dsv_project), R.id.tv_select));
        assertEquals("1-101", text(row(list, 0), R.id.tv_title_left));
        assertEquals("1-102", text(row(list, 1), R.id.tv_title_left));

        tap(row(list, 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R101", detail.getStringExtra("objectId"));
        assertEquals("W1", detail.getStringExtra("whId"));
        assertEquals(month, detail.getStringExtra("endMonth"));
    }

    /** Job 6: the reminder SMS for the houses picked (one already reminded can't be), then the results: one failed. */
    @Test
    public void remindersAreSentToThePickedHousesAndTheResultsShown() {
        StubServer server = signedInWith("arrears");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        tap(screen.findViewById(R.id.btn_send));
        Await.until(() -> list.getAdapter().getItemCount() >= 3);
        assertTrue(server.lastBody("POST", "/payService/xcx/butler/butlerSmsBatchCheck").contains("\"areaId\":\"P1\""));
        tap(row(list, 0));
        tap(row(list, 1));
        assertEquals("Reminded today", ShadowToast.getTextOfLatestToast());
        tap(row(list, 2));
        assertEquals("2 selected", text(screen, R.id.tv_select_count));

        tap(screen.findViewById(R.id.btn_send_confirm));
        SendResultListActivity results = next(screen, SendResultListActivity.class);
        RecyclerView failed = list(results);
        Await.until(() -> failed.getAdapter() != null && failed.getAdapter().getItemCount() >= 1);
        String sent = server.lastBody("POST", "/payService/xcx/butler/butlerSmsBatchCall");
        assertTrue(sent, sent.contains("R101") && sent.contains("R103") && !sent.contains("R102"));
        assertEquals("1-103", text(row(failed, 0), R.id.tv_title_left));
        assertEquals("1", indicator(results, 2));
    }

    /** Rules of the list: a send needs a picked house; a house without its enclosure id opens nothing. */
    @Test
    public void aSendNeedsAPickAndAHouseNeedsItsEnclosure() {
        signedInWith("no-enclosure");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);

        tap(row(list, 0));
        assertEquals("该资源未获取到围合ID", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        tap(screen.findViewById(R.id.btn_send));
        Await.until(() -> screen.findViewById(R.id.ll_send).getVisibility() == android.view.View.VISIBLE);
        tap(screen.findViewById(R.id.btn_send_confirm));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
