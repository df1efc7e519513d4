/*
 * Tests the older fee screens against a stub server whose answers come from a named fixture
 * directory, building each screen from an intent through OldFeeSupport. Flows chain screens: a tap
 * makes the screen start an intent, and next() or open(type, intent) builds the target from that
 * intent so extras carry over. Lists are read through list() and row(), which idle the main looper
 * and lay the RecyclerView out first; every wait polls with Await.until. One test seeds the static
 * BaseConstant.SENDMESSAGEINFO before opening its screen, and closeAll destroys every opened
 * screen after each test.
 */
package com.galnodor.staff.payment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import app.payment.adapter.PaymentAdapter;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import static com.galnodor.staff.host.Screens.tap;
import com.galnodor.staff.CreateQrcodeActivity;
import com.galnodor.staff.advancepay.activity.AdvancePayListActivity;
import com.galnodor.staff.advancepay.activity.PaymentQrcodeCreateActivity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.RvNModel;
import com.galnodor.staff.payment.activity.CallPaymentActivity;
import com.galnodor.staff.payment.activity.PaymentDetailActivity;
import com.galnodor.staff.payment.activity.PaymentDetailMonthActivity;
import com.galnodor.staff.payment.activity.PaymentListActivity;
import com.galnodor.staff.payment.activity.SendResultListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.galnodor.staff.payment.OldFeeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old fee screens (jobs 4-10), each from the intent the app opens it with. */
@RunWith(AppTestRunner.class)
public class OldFeeTest {

    @After
    public void closeScreens() {
        // Destroying newest first after every test, pass or fail, keeps screens from one test out
        // of the next.
        closeAll();
    }

    /** Job 4: the workbench's fee management lists the first project's houses in arrears; a house opens its arrears. */
    @Test
    public void feeManagementListsTheHousesInArrears() {
        StubServer server = signedInWith("arrears");
        PaymentListActivity screen = open(PaymentListActivity.class);
        // list() finds the RecyclerView inside the fragment held in fl_list after running pending
        // looper work.
        RecyclerView list = list(screen);
        // At least two rows are required, not exactly two, so an extra house in the fixture would
        // not break the later checks.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        String asked = server.lastBody("POST", "/api/staff-payment/butler/butlerQueryFeeInfo");
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(asked, asked.contains("\"areaId\":\"P1\"") && asked.contains("\"endMonth\":\"" + month + "\"")
                && asked.contains("\"payState\":\"欠缴\""));
        assertEquals("Lakeside Garden", text(screen.findViewById(R.id.dsv_project), R.id.tv_select));
        // The fixture's houses come in order, so row 0 and row 1 map to the first two house
        // titles.
        assertEquals("1-101", text(row(list, 0), R.id.tv_title_left));
        assertEquals("1-102", text(row(list, 1), R.id.tv_title_left));

        // Tapping row 0 must start the detail screen for that house with its object id, enclosure
        // id and the month in yyyy.MM form.
        tap(row(list, 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R101", detail.getStringExtra("objectId"));
        assertEquals("W1", detail.getStringExtra("whId"));
        assertEquals(new SimpleDateFormat("yyyy.MM").format(new Date()), detail.getStringExtra("endMonth"));
    }

    /** Job 4: a sum answered without data keeps its placeholders, and the loading still ends with the houses. */
    @Test
    public void aSumWithoutDataStillEndsTheLoading() {
        // The "no-sum" fixtures answer the sum request without data.
        signedInWith("no-sum");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // getShownDialogs also returns dialogs already dismissed, so only a LoadingDialog still
        // showing counts; the wait ends once none is left.
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.galnodor.common.oldarch.widget.LoadingDialog && d.isShowing()));
    }

    /** Job 6: the reminder SMS for the houses picked (one already reminded can't be), then the results: one failed. */
    @Test
    public void remindersAreSentToThePickedHousesAndTheResultsShown() {
        StubServer server = signedInWith("arrears");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        // Tapping send switches the list into pick mode, which reloads it with the batch-check
        // request for the current area.
        tap(screen.findViewById(R.id.btn_send));
        // The reloaded list holds at least three houses, one more than the plain arrears list.
        Await.until(() -> list.getAdapter().getItemCount() >= 3);
        assertTrue(server.lastBody("POST", "/payService/xcx/butler/butlerSmsBatchCheck").contains("\"areaId\":\"P1\""));
        tap(row(list, 0));
        tap(row(list, 1));
        // The second house was already reminded, so tapping it only shows a toast and does not
        // pick it.
        assertEquals("Reminded today", ShadowToast.getTextOfLatestToast());
        tap(row(list, 2));
        // Only rows 0 and 2 were picked, so the count reads two.
        assertEquals("2 selected", text(screen, R.id.tv_select_count));

        // Confirming must open the result screen, which next() builds from the started intent.
        tap(screen.findViewById(R.id.btn_send_confirm));
        SendResultListActivity results = next(screen, SendResultListActivity.class);
        RecyclerView failed = list(results);
        Await.until(() -> failed.getAdapter() != null && failed.getAdapter().getItemCount() >= 1);
        String sent = server.lastBody("POST", "/payService/xcx/butler/butlerSmsBatchCall");
        // The batch-call body must name the two picked houses and not the reminded one.
        assertTrue(sent, sent.contains("R101") && sent.contains("R103") && !sent.contains("R102"));
        assertEquals("1-103", text(row(failed, 0), R.id.tv_title_left));
        // The result strip's cell at position 2 reads 1, matching the single failed house listed.
        assertEquals("1", indicator(results, 2));
    }

    /** Job 6: a house the reminder failed for lists its owners under it. */
    @Test
    public void aFailedHouseListsItsOwners() {
        signedInWith("arrears");
        HashMap<String, Object> sent = new HashMap<>();
        sent.put("datas", new ArrayList<>());
        // The result screen is given its sent data through this shared static field, seeded here
        // with an empty datas list before the screen is built.
        com.galnodor.common.oldarch.constant.BaseConstant.SENDMESSAGEINFO = sent;
        SendResultListActivity results = open(SendResultListActivity.class);
        RecyclerView failed = list(results);
        Await.until(() -> failed.getAdapter() != null && failed.getAdapter().getItemCount() >= 1);
        // Each failed-house row holds its own nested list of owners, found inside the row's view.
        RecyclerView owners = row(failed, 0).findViewById(R.id.rv);
        assertEquals(1, owners.getAdapter().getItemCount());
        assertEquals("Zhao", text(row(owners, 0), R.id.tv_middle));
    }

    /** Rules of the list: a send needs a picked house; a house without its enclosure id opens nothing. */
    @Test
    public void aSendNeedsAPickAndAHouseNeedsItsEnclosure() {
        // The "no-enclosure" fixtures give a house with no enclosure id.
        signedInWith("no-enclosure");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView list = list(screen);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);

        tap(row(list, 0));
        assertEquals("该资源未获取到围合ID", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the shadow has no intent to return.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        tap(screen.findViewById(R.id.btn_send));
        // The send bar's visibility is polled because pick mode is entered only after the batch
        // check answers.
        Await.until(() -> screen.findViewById(R.id.ll_send).getVisibility() == android.view.View.VISIBLE);
        tap(screen.findViewById(R.id.btn_send_confirm));
        // Confirming with no house picked only toasts, and the next line checks no result screen
        // was started.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** Job 5: a house's arrears by fee type; a reminder needs a picked type, then opens with its subject and owner. */
    @Test
    public void aHousesArrearsByTypeOpenTheReminderForThePickedOnes() {
        StubServer server = signedInWith("arrears");
        PaymentListActivity screen = open(PaymentListActivity.class);
        RecyclerView houses = list(screen);
        Await.until(() -> houses.getAdapter() != null && houses.getAdapter().getItemCount() >= 2);
        tap(row(houses, 0));
        PaymentDetailActivity detail = next(screen, PaymentDetailActivity.class);
        RecyclerView types = list(detail);
        // The house has exactly two fee types in the arrears fixture.
        Await.until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", "/api/staff-payment/butler/butlerQueryObjectInfo").contains("\"objectId\":\"R101\""));
        assertEquals("Property service", text(row(types, 0), R.id.tv_title_left));
        // The date label is built from the current month with the same pattern as this
        // SimpleDateFormat.
        assertEquals(new SimpleDateFormat("截至yyyy年MM月").format(new Date()), text(detail, R.id.tv_date));
        assertEquals("欠缴", text(detail, R.id.tv_status));

        tap(detail.findViewById(R.id.btn_call_pay));
        // Asking for a reminder before any fee type is ticked only shows a toast.
        assertEquals("请选择催缴项目", ShadowToast.getTextOfLatestToast());
        // Ticking the first fee type's select icon makes the next request valid.
        tap(row(types, 0).findViewById(R.id.img_select));
        tap(detail.findViewById(R.id.btn_call_pay));
        Intent remind = shadowOf(detail).getNextStartedActivity();
        assertEquals(CallPaymentActivity.class.getName(), remind.getComponent().getClassName());
        // The reminder screen receives its ids in a serializable map under mapParams and the
        // picked fee types as a list under dataList.
        Map<?, ?> params = (Map<?, ?>) remind.getSerializableExtra("mapParams");
        assertEquals("R101", params.get("objId"));
        assertEquals("O1", params.get("ownerId"));
        assertEquals("Property service", ((List<RvNModel>) remind.getSerializableExtra("dataList")).get(0).getName());
        // The checkbox text starts with two spaces, and the equality check depends on them.
        assertEquals("  清欠", text(open(CallPaymentActivity.class, remind), R.id.mCheckBox));

        // the same house by month: its fee types filter the month's arrears; a reminder needs a pick
        PaymentDetailMonthActivity month = open(PaymentDetailMonthActivity.class,
                new Intent(detail.getIntent()).setClass(detail, PaymentDetailMonthActivity.class));
        tap(month.findViewById(R.id.dsv_payment_type));
        RecyclerView feeTypes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        // The dropdown's entries load after it opens, so the test waits for all three.
        Await.until(() -> feeTypes.getAdapter().getItemCount() == 3);
        // The entry at position 2 must be the parking fee, which then becomes the selector's
        // label.
        tap(row(feeTypes, 2));
        assertEquals("Parking fee", text(month.findViewById(R.id.dsv_payment_type), R.id.tv_select));
        // Changing the fee type must ask again for both the house's details and its sum with that
        // payType.
        Await.until(() -> server.requests("POST", "/api/staff-payment/butler/butlerQueryObjectInfo").stream()
                .anyMatch(r -> r.body().contains("\"payType\":\"Parking fee\"") && r.body().contains("\"objectId\":\"R101\"")));
        Await.until(() -> server.requests("POST", "/api/staff-payment/butler/butlerQueryObjectSum").stream()
                .anyMatch(r -> r.body().contains("\"payType\":\"Parking fee\"")));
        tap(month.findViewById(R.id.btn_call_pay));
        assertEquals("请选择催缴项目", ShadowToast.getTextOfLatestToast());
        // With no row ticked, the month screen starts nothing.
        assertEquals(null, shadowOf(month).getNextStartedActivity());
    }

    /** Jobs 9, 7 and 10: an owner's advance pay opens the pay-code page; a typed amount makes the payment reminder's QR code, sent by SMS. */
    @Test
    public void advancePayMakesAPayCodeThatIsSentBySms() {
        StubServer server = signedInWith("arrears");
        AdvancePayListActivity screen = open(AdvancePayListActivity.class);
        RecyclerView houses = list(screen);
        Await.until(() -> houses.getAdapter() != null && houses.getAdapter().getItemCount() >= 2);
        // Each house row holds a nested owner list, and the first owner's QR icon opens the
        // pay-code page.
        RecyclerView owners = row(houses, 0).findViewById(R.id.rv);
        tap(row(owners, 0).findViewById(R.id.iv_qr_code));
        PaymentQrcodeCreateActivity codes = next(screen, PaymentQrcodeCreateActivity.class);
        // The amount controls sit inside the view pager's page, so they are looked up from it.
        android.view.View page = codes.findViewById(R.id.viewpager);
        tap(page.findViewById(R.id.tv_amount_create));
        ((android.widget.EditText) page.findViewById(R.id.et_input_amount)).setText("600.5");
        // Typing into the input is mirrored into the amount label.
        assertEquals("600.5", text(page, R.id.tv_amount));
        // a pasted amount with a second point is refused
        android.widget.EditText amount = page.findViewById(R.id.et_input_amount);
        amount.getText().append("1.2");
        // The appended text would make a second decimal point, so the field keeps its earlier
        // value.
        assertEquals("600.5", amount.getText().toString());
        tap(page.findViewById(R.id.btn_create_code));
        // Creating the code must start the QR screen.
        Intent qr = shadowOf(codes).getNextStartedActivity();
        assertEquals(CreateQrcodeActivity.class.getName(), qr.getComponent().getClassName());

        CallPaymentLogEntity log = new CallPaymentLogEntity();
        log.setShareId("SH1");
        log.setObjName("1-101");
        log.setFeeType("Property fee");
        log.setAmount("600.5");
        log.setReminderUrl("http://pay.example/r/SH1");
        // The test puts the log entity on the intent itself under data, so the QR screen shows
        // these values rather than a server answer.
        qr.putExtra("data", log);
        CreateQrcodeActivity code = open(CreateQrcodeActivity.class, qr);
        assertEquals("金额 ¥ 600.5", text(code, R.id.mTvAmount));
        // A non-null drawable shows the QR image was generated.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.imageView)).getDrawable() != null);
        tap(code.findViewById(R.id.ll_sms));
        // The SMS answer is asynchronous, so the test waits for its toast before reading the
        // request.
        Await.until(() -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("POST", "/payService/xcx/butler/butlerSendSms").contains("\"shareId\":\"SH1\""));
        // the reminder's way is logged after the SMS answer (and its toast)
        Await.until(() -> server.last("POST", "/payService/xcx/butlerWay/insert") != null);
        // Value "2" is the reminderWay the SMS path sends.
        assertTrue(server.lastBody("POST", "/payService/xcx/butlerWay/insert").contains("\"reminderWay\":\"2\""));
    }

    /** The reminder's prepaid subjects: one whose typed amount was cleared again can still be ticked, at 0.00. */
    @Test
    public void aSubjectWhoseTypedAmountWasClearedCanBeTicked() {
        signedInWith("subjects");
        // Empty mapParams and dataList extras are enough here, since the subjects come from the
        // "subjects" fixture.
        CallPaymentActivity screen = open(CallPaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CallPaymentActivity.class)
                .putExtra("mapParams", new HashMap<String, Object>()).putExtra("dataList", new ArrayList<RvNModel>()));
        RecyclerView subjects = screen.findViewById(R.id.rv);
        Await.until(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 1);
        // Tapping the row's right side opens its amount input, which appears only once the view
        // updates.
        tap(row(subjects, 0).findViewById(R.id.right_line));
        Await.until(() -> row(subjects, 0).findViewById(R.id.ll_select_create_a).getVisibility() == View.VISIBLE);
        EditText price = row(subjects, 0).findViewById(R.id.price);
        // The field is focused first so edits reach the row as user typing would.
        price.requestFocus();
        price.setText("5");
        // The amount is typed then cleared, leaving an empty field behind.
        price.setText("");
        tap(row(subjects, 0).findViewById(R.id.img_black));
        // After ticking, the adapter's item holds "0.00" for the cleared amount.
        assertEquals("0.00", ((PaymentAdapter) subjects.getAdapter()).getList().get(0).getPrice());
    }
}
