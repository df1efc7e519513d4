/*
 * Robolectric tests of the fee-collection screens. Each screen is opened directly with the extras
 * the app passes to it, against a stub-server folder picked per test with serve. Helpers
 * statically imported from PaymentTestSupport open screens, find rows and read texts. A test acts
 * on the views, waits with Await.until for the asynchronous answers, then checks the request sent
 * to the stub and what the screen shows. When a screen starts another, the test either checks the
 * recorded intent's extras or opens the next screen from it. Static helpers at the end fill the
 * offline form and build the house intent that several tests share.
 */
package com.galnodor.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.activity.ArrearsReasonActivity;
import com.galnodor.payment.activity.BatchCallActivity;
import com.galnodor.payment.activity.BatchFillArrearsReasonActivity;
import com.galnodor.payment.activity.AddMemoReminderActivity;
import com.galnodor.payment.activity.CallBillActivity;
import com.galnodor.payment.activity.CallRecordActivity;
import com.galnodor.payment.activity.FillInArrearsReasonActivity;
import com.galnodor.payment.activity.MemoRecordActivity;
import com.galnodor.payment.activity.MemoReminderActivity;
import com.galnodor.payment.activity.OfflineCallActivity;
import com.galnodor.payment.activity.PaymentStatusActivity;
import com.galnodor.payment.activity.SendMessageResultActivity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.activity.PaymentMangerActivity;
import com.galnodor.payment.activity.ResourceCallActivity;
import com.galnodor.payment.activity.ResourceFilterActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galnodor.payment.PaymentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fee-collection jobs, each from the screen the app opens it from. */
@RunWith(AppTestRunner.class)
public class PaymentJobsTest {

    @Before
    public void signedIn() {
        // Sign-in is delegated to the shared support class, so all these tests start from the same
        // account state.
        PaymentTestSupport.signedIn();
    }

    @After
    public void closeScreens() {
        // Runs after every test, including a failed one, as JUnit does for @After methods.
        PaymentTestSupport.closeAll();
    }

    /** Job 1: the workbench opens fee management; the butler's first project and its indicators and ageing rows show. */
    @Test
    public void feeManagementShowsTheFirstProjectsIndicatorsAndAgeing() {
        StubServer server = serve("home");
        PaymentMangerActivity home = open(PaymentMangerActivity.class);
        RecyclerView ageing = home.findViewById(R.id.rv_aging_payment);
        // The remaining checks follow once the two ageing rows are bound.
        Await.until(() -> ageing.getAdapter().getItemCount() == 2);

        // The area lookup is a GET with the account as a query parameter. A1, the first area of
        // its answer, becomes the areaId of the posted indicator request.
        assertEquals("butler01", server.last("GET", "/payService/newbutler/queryAreaByButler").param("butlerAccount"));
        String sent = server.lastBody("POST", "/payService/newbutler/queryCallIndicatorAndAgingCallSum");
        assertTrue(sent, sent.contains("\"areaId\":\"A1\"") && sent.contains("\"butlerAccount\":\"butler01\""));
        assertEquals("Lakeside Garden", ((TextView) home.findViewById(R.id.dsv_resource).findViewById(R.id.tv_select)).getText().toString());
        // Rates are shown with two decimals and a percent sign.
        assertEquals("12.34%", text(home, R.id.tv_actual_rate));
        assertEquals("75.00%", text(home, R.id.tv_total_complete_rate));
        assertEquals("Within 1 year", text(row(ageing, 0), R.id.tv_status));
    }

    /** Job 2: the filter loads the project's grids and a grid's buildings; search opens the houses of the chosen building. */
    @Test
    public void resourceFilterSearchesTheChosenBuilding() {
        StubServer server = serve("resources");
        ResourceFilterActivity filter = open(ResourceFilterActivity.class, "areaId", "A1");
        // The building list is requested first, and its name text is set only after that answer,
        // so the two are awaited one after the other.
        Await.until(() -> server.last("GET", "/payService/newbutler/listBuildingByGrid") != null);
        Await.until(() -> "Building 1".equals(((TextView) filter.findViewById(R.id.paymentresourcefilter_resource).findViewById(R.id.tv_select)).getText().toString()));
        // Buildings are asked for the first grid of the project, G1.
        assertEquals("G1", server.last("GET", "/payService/newbutler/listBuildingByGrid").param("gridId"));

        ((EditText) filter.findViewById(R.id.paymentfilter_search_et)).setText("Li");
        // Search hands on the chosen building as "loudId", the grid, and the typed name as
        // "custNameObjectName", then finishes the filter.
        click(filter, R.id.paymentresourcefilter_btn_search);
        Intent search = shadowOf(filter).getNextStartedActivity();
        assertEquals(ResourceCallActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("B1", search.getStringExtra("loudId"));
        assertEquals("G1", search.getStringExtra("gridId"));
        assertEquals("Li", search.getStringExtra("custNameObjectName"));
        assertTrue(filter.isFinishing());
    }

    /** Job 3: a building's houses in arrears are listed; "collect" on a house with one owner opens its bill. */
    @Test
    public void houseArrearsListAndCollectOpensTheBill() {
        StubServer server = serve("resources");
        // The "selectDate" extra uses a dotted year and month.
        ResourceCallActivity houses = open(ResourceCallActivity.class, "areaId", "A1", "loudId", "B2", "gridId", "G1", "selectDate", "2026.11");
        RecyclerView list = houses.findViewById(R.id.rv_resource);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        String sent = server.lastBody("POST", "/payService/newbutler/queryAgingCallDetail");
        // "2026.11" becomes an "endMonth" of "2026-11-30": the last day of that month, written
        // with dashes.
        assertTrue(sent, sent.contains("\"buildingId\":\"B2\"") && sent.contains("\"endMonth\":\"2026-11-30\""));
        assertEquals("1-101", text(row(list, 0), R.id.tv_room_number));
        // The list shows the amount with a currency sign, thousands separator and two decimals.
        assertEquals("¥1,200.00", text(row(list, 0), R.id.tv_price));

        click(row(list, 0), R.id.tv_call_pay);
        // The start happens only after the isPaymentInMonth answer, so it is awaited with peek.
        // Peeking does not consume the intent, so getNextStartedActivity below still returns it.
        Await.until(() -> shadowOf(houses).peekNextStartedActivity() != null);
        assertEquals("R101", server.last("GET", "/payService/newbutler/isPaymentInMonth").param("resourceId"));
        Intent bill = shadowOf(houses).getNextStartedActivity();
        assertEquals(CallBillActivity.class.getName(), bill.getComponent().getClassName());
        // "selectDate" is passed through unchanged to the bill.
        assertEquals("2026.11", bill.getStringExtra("selectDate"));
    }

    /** Job 4: the house's bill lists its subjects; all checked, the total is asked as a pay code, shown as a QR code. */
    @Test
    public void collectABillShowsThePayQrCode() {
        StubServer server = serve("bill");
        // houseIntent supplies the house under "data" and "params", and the list shows that house
        // before the bill answer arrives.
        CallBillActivity bill = open(CallBillActivity.class, houseIntent(CallBillActivity.class));
        RecyclerView list = bill.findViewById(R.id.rv_list);
        // the list holds the house it was opened for at once; the bill answer replaces it, its first row open
        Await.until(() -> list.getAdapter() instanceof payment.adapter.CallBillAdapter
                && !((payment.adapter.CallBillAdapter) list.getAdapter()).getData().isEmpty()
                && ((payment.adapter.CallBillAdapter) list.getAdapter()).getData().get(0).isOpen());
        String asked = server.lastBody("POST", "/payService/newbutler/queryCallBill");
        assertTrue(asked, asked.contains("\"objectId\":\"R101\"") && asked.contains("\"endMonth\":\"2026-11-30\""));

        // Checking all subjects of the first row makes the total 1200, written without separators
        // or decimals, unlike the list.
        click(row(list, 0), R.id.iv_all_checked);
        assertEquals("1200", text(bill, R.id.tv_total_amount));
        // POS pay posts the total for a pay code and shows the answer in a dialog.
        click(bill, R.id.tv_pos_pay);
        // Another dialog may be the latest one before the answer arrives, so the wait also
        // requires the order-number view.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_order_no) != null);
        // The body carries a "sign" field along with the house's objectId.
        String pay = server.lastBody("POST", "/applyPosQrCode");
        assertTrue(pay, pay.contains("\"sign\":") && pay.contains("\"objectId\":\"R101\""));
        Dialog qr = ShadowDialog.getLatestDialog();
        // The dialog's content view serves as the root for the text lookup.
        assertEquals("NO20261130001", text(qr.findViewById(android.R.id.content), R.id.tv_pay_order_no));
        // The QR code is set on the image view as a bitmap drawable.
        assertTrue(((ImageView) qr.findViewById(R.id.iv_pay_qr)).getDrawable() instanceof BitmapDrawable);
    }

    /** Job 5: the houses of an ageing band, two picked, the dunning SMS checked and sent; the results show the failed one. */
    @Test
    public void batchDunningSmsAndItsResults() {
        StubServer server = serve("sms");
        BatchCallActivity batch = open(BatchCallActivity.class, "areaId", "A1", "agingType", "Within 1 year", "agingTypeId", "1");
        RecyclerView list = batch.findViewById(R.id.rv_list);
        // Three houses of the ageing band given by "agingTypeId"; the band id is checked in the
        // request body.
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(server.lastBody("POST", "/payService/newbutler/queryAgingCallDetail").contains("\"agingTypeId\":\"1\""));

        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 2).performClick(); // already sent today: not selectable
        // The third tap changes nothing, so two houses are counted.
        assertEquals("2 selected", text(batch, R.id.tv_choosed_count));
        click(batch, R.id.tv_send_message);
        Await.until(() -> shadowOf(batch).peekNextStartedActivity() != null);
        // The batch check lists only the picked houses, R101 and R102.
        String checked = server.lastBody("POST", "/payService/newbutler/butlerSmsBatchCheck");
        assertTrue(checked, checked.contains("R101") && checked.contains("R102") && !checked.contains("R103"));

        // Opens the result screen from the intent that the send recorded.
        SendMessageResultActivity result = next(batch, SendMessageResultActivity.class);
        // The total is awaited, and then the send is checked: it posts R102 and the result shows
        // one failure, house 1-102.
        Await.until(() -> "2".equals(text(result, R.id.tv_total_amount)));
        assertTrue(server.lastBody("POST", "/payService/newbutler/sendSms").contains("\"objectId\":\"R102\""));
        assertEquals("1", text(result, R.id.tv_fail_amount));
        RecyclerView failed = result.findViewById(R.id.rv_list);
        assertEquals(1, failed.getAdapter().getItemCount());
        assertEquals("1-102", text(row(failed, 0), R.id.tv_room_number));
    }

    /** Job 6: a house's collection records by month; picking a way reloads them filtered. */
    @Test
    public void collectionRecordsFilteredByWay() {
        StubServer server = serve("records");
        CallRecordActivity records = open(CallRecordActivity.class, "areaId", "A1", "objectName", "1-101", "objectId", "R101");
        RecyclerView months = records.findViewById(R.id.rv_record);
        // One row per month. The first row counts two collections in the canned answer.
        Await.until(() -> months.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", "/payService/newbutler/queryCall").contains("\"objectId\":\"R101\""));
        assertEquals("2026-11", text(row(months, 0), R.id.tv_month));
        assertEquals("催缴次数：2次", text(row(months, 0), R.id.tv_count));

        click(records, R.id.fl_choose_status);
        RecyclerView ways = popupList();
        // Choosing a way reloads the records with that way's code, "02" here, and the first
        // month's count drops from 2 to 1.
        row(ways, 2).performClick(); // 拨打电话
        Await.until(() -> server.requests("POST", "/payService/newbutler/queryCall").size() == 2);
        assertTrue(server.lastBody("POST", "/payService/newbutler/queryCall").contains("\"reminderWayCode\":\"02\""));
        Await.until(() -> "催缴次数：1次".equals(text(row(months, 0), R.id.tv_count)));
    }

    /** Job 7: an offline collection: way, expected payback date, reason from the tree, progress and remark; it is posted and succeeds. */
    @Test
    public void offlineCollectionIsRecorded() {
        StubServer server = serve("offline");
        OfflineCallActivity offline = open(OfflineCallActivity.class, houseIntent(OfflineCallActivity.class));
        // The unpaid subjects are joined by a comma once the house's answer arrives.
        Await.until(() -> text(offline, R.id.tv_unpaid_account).equals("Property fee,Parking fee"));
        fillOfflineCall(offline);

        click(offline, R.id.tv_submit);
        Await.until(() -> shadowOf(offline).peekNextStartedActivity() != null);
        String sent = server.lastBody("POST", "/payService/newbutler/createCall");
        // "reminderWayName" carries the way's code "02" as confirmed in the picker. The text typed
        // into et_detail_descripe is sent as "arrearsReason", next to the reason's guid and class
        // name.
        assertTrue(sent, sent.contains("\"reminderWayName\":\"02\"") && sent.contains("\"arrearsReasonGuid\":\"R-1\"")
                && sent.contains("\"arrearsReasonClassName\":\"Financial\"") && sent.contains("\"arrearsReason\":\"Promised to pay\"")
                && sent.contains("\"objectId\":\"R101\""));
        Intent status = shadowOf(offline).getNextStartedActivity();
        assertEquals(PaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        // A successful post hands the status screen the content text it shows.
        assertEquals("提交成功", status.getStringExtra("content"));
    }

    /** Job 8 (batch): houses picked for an arrears reason; the reason picked from the tree and described is posted for them all. */
    @Test
    public void batchArrearsReasonForPickedHouses() {
        StubServer server = serve("reasons");
        FillInArrearsReasonActivity pick = open(FillInArrearsReasonActivity.class, "areaId", "A1", "agingTypeId", "1", "areaName", "Lakeside Garden");
        RecyclerView list = pick.findViewById(R.id.rv_list);
        // Three houses are listed; the first two are picked.
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        row(list, 1).performClick();
        click(pick, R.id.tv_unpaid_reason);

        BatchFillArrearsReasonActivity fill = next(pick, BatchFillArrearsReasonActivity.class);
        // The batch screen counts the houses handed to it.
        assertEquals("2 resources", text(fill, R.id.tv_unpaid_rescouce));
        awaitReasons(fill);
        click(fill, R.id.pbp_unpaid_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView tree = reasons.findViewById(R.id.rv_list);
        // Tapping the class replaces the rows with its reasons, so row 1 is then the second
        // reason, R-2. fillOfflineCall taps row 0 twice and gets R-1.
        row(tree, 0).performClick();
        row(tree, 1).performClick();
        click(reasons.findViewById(android.R.id.content), R.id.sure_btn);
        ((EditText) fill.findViewById(R.id.et_remark)).setText("Both dispute the meter");
        click(fill, R.id.tv_submit);
        Await.until(() -> shadowOf(fill).peekNextStartedActivity() != null);
        String sent = server.lastBody("POST", "/payService/newbutler/arrearsReasonClassCreate");
        // One reason is posted for the two picked houses only.
        assertTrue(sent, sent.contains("\"arcCode\":\"R-2\"") && sent.contains("R101") && sent.contains("R102") && !sent.contains("R103"));
        assertEquals(PaymentStatusActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 8 (single): a subject's reason on record shows with its description; a newly picked reason is posted. */
    @Test
    public void singleArrearsReasonShowsTheOneOnRecordAndSavesThePickedOne() {
        StubServer server = serve("reasons");
        Intent intent = houseIntent(ArrearsReasonActivity.class).putExtra("objectName", "1-101").putExtra("ownerName", "Li")
                .putExtra("objectId", "R101").putExtra("custId", "C1").putExtra("subjectId", "S1")
                .putParcelableArrayListExtra("list", new java.util.ArrayList<>(java.util.Collections.singletonList(houseIntent(ArrearsReasonActivity.class).getParcelableExtra("data"))));
        ArrearsReasonActivity single = open(ArrearsReasonActivity.class, intent);
        // The remark is filled from the reason-description GET, which is asked by the subject id;
        // the reason on record shows in the picker.
        Await.until(() -> "Says the meter is wrong".equals(((EditText) single.findViewById(R.id.et_remark)).getText().toString()));
        assertEquals("S1", server.last("GET", "/payService/newbutler/queryArrearsReasonDesc").param("subjectId"));
        assertEquals("Disputes the amount", text(single.findViewById(R.id.pbp_unpaid_reason), R.id.tv_select));

        awaitReasons(single);
        click(single, R.id.pbp_unpaid_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView tree = reasons.findViewById(R.id.rv_list);
        row(tree, 0).performClick();
        // The class, then its first reason, so the posted code is R-1.
        row(tree, 0).performClick();
        click(reasons.findViewById(android.R.id.content), R.id.sure_btn);
        click(single, R.id.tv_submit);
        Await.until(single::isFinishing);
        String sent = server.lastBody("POST", "/payService/newbutler/arrearsReasonClassCreate");
        // The remark on record is sent unchanged as "arcDesc". Success here shows a toast and
        // finishes the screen instead of starting a status screen.
        assertTrue(sent, sent.contains("\"arcCode\":\"R-1\"") && sent.contains("\"arcDesc\":\"Says the meter is wrong\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 9 (reminders): the butler's memo reminders; one switched off; a new one added for the project with a future end date. */
    @Test
    public void memoRemindersSwitchedAndAdded() {
        StubServer server = serve("memo");
        MemoReminderActivity memos = open(MemoReminderActivity.class, "areaId", "A1", "areaName", "Lakeside Garden", "butlerName", "Wang", "butlerPhone", "13800000000");
        RecyclerView list = memos.findViewById(R.id.rv_list);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("North gate 1-101", text(row(list, 0), R.id.tv_room_name));

        // Switching off a reminder sends a GET with "isUse" set to "0", and success shows a toast.
        click(row(list, 0), R.id.tv_switch);
        Await.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.last("GET", "/payService/newbutler/remarkStatus").param("isUse"));

        click(memos, R.id.tv_add_reminder);
        AddMemoReminderActivity add = next(memos, AddMemoReminderActivity.class);
        ((EditText) add.findViewById(R.id.et_emo_subject)).setText("Whole project");
        click(add, R.id.pds_end_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) firstOf(picker.findViewById(android.R.id.content), android.widget.DatePicker.class)).updateDate(2099, 0, 31);
        click(picker.findViewById(android.R.id.content), R.id.tv_confirm);
        ((EditText) add.findViewById(R.id.et_payment_amount)).setText("500");
        ((EditText) add.findViewById(R.id.et_remark)).setText("Remind every day");
        // Submitting posts the new reminder for area A1 and then starts the status screen with its
        // content text.
        click(add, R.id.tv_submit);
        Await.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        String sent = server.lastBody("POST", "/payService/newbutler/createRemarkNewRecord");
        assertTrue(sent, sent.contains("\"endDate\":\"2099-01-31\"") && sent.contains("\"theme\":\"Whole project\"") && sent.contains("\"areaId\":\"A1\""));
        assertEquals("设置成功", shadowOf(add).getNextStartedActivity().getStringExtra("content"));
    }

    /** Job 9 (records): a house's enabled memos; one opened and its remark changed. */
    @Test
    public void memoRecordsOfAHouseEdited() {
        StubServer server = serve("memo");
        Intent intent = houseIntent(MemoRecordActivity.class).putExtra("objectName", "1-101").putExtra("objectId", "R101").putExtra("butlerAccount", "butler01");
        MemoRecordActivity records = open(MemoRecordActivity.class, intent);
        RecyclerView list = records.findViewById(R.id.rv_record);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        String asked = server.lastBody("POST", "/payService/newbutler/queryRemark");
        // Only enabled memos are asked for, with "isUse" set to "1".
        assertTrue(asked, asked.contains("\"isUse\":\"1\"") && asked.contains("\"objectId\":\"R101\""));
        assertEquals("North gate 1-101", text(row(list, 0), R.id.tv_title));

        // Tapping a memo opens the editor filled with that memo's remark.
        row(list, 0).performClick();
        AddMemoReminderActivity edit = next(records, AddMemoReminderActivity.class);
        assertEquals("Call after payday", ((EditText) edit.findViewById(R.id.et_remark)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_remark)).setText("Call on the 15th");
        click(edit, R.id.tv_submit);
        Await.until(edit::isFinishing);
        // The update is keyed by the memo's id, M1, and finishes the editor.
        String sent = server.lastBody("POST", "/payService/newbutler/remarkUpdate");
        assertTrue(sent, sent.contains("\"id\":\"M1\"") && sent.contains("\"remarks\":\"Call on the 15th\""));
    }

    /** Job 10: after an offline collection the status screen shows success and its three ways on; "collection records" answers with that page. */
    @Test
    public void paymentStatusAfterAnOfflineCollection() {
        // No stub server is needed: the screen is built from extras alone. "success" picks the
        // icon, and the "offline" button value decides which actions show.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentStatusActivity.class)
                .putExtra("title", "Offline collection").putExtra("success", true).putExtra("content", "提交成功").putExtra("button", "offline");
        PaymentStatusActivity status = open(PaymentStatusActivity.class, intent);
        assertEquals("提交成功", text(status, R.id.tv_status));
        assertEquals(android.view.View.VISIBLE, status.findViewById(R.id.tv_call_record).getVisibility());
        assertEquals(android.view.View.GONE, status.findViewById(R.id.tv_return).getVisibility());
        // Compares the resource the drawable was created from, not the pixels.
        assertEquals(R.drawable.payment_icon_success, shadowOf(((ImageView) status.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());

        click(status, R.id.tv_call_record);
        assertTrue(status.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(status).getResultCode());
        // The button finishes the screen with RESULT_OK and returns the page name to the caller,
        // instead of starting an activity.
        assertEquals("call_record", shadowOf(status).getResultIntent().getStringExtra("page"));
    }

    /** Fills the offline collection form as a butler does: each picker confirmed, a leaf reason picked, the texts typed. */
    /** The reasons' answer is applied once their row carries its title (set with them): a tap before it picks nothing. */
    static void awaitReasons(Activity screen) {
        // Reads the title text inside the reason picker and waits until it is not empty. Each test
        // that opens the picker calls this right before tapping it.
        Await.until(() -> !text(screen.findViewById(R.id.pbp_unpaid_reason), R.id.tv_item_title).isEmpty());
    }

    static void fillOfflineCall(OfflineCallActivity offline) {
        // Confirms each picker without changing it, so its preselected value is the one sent.
        click(offline, R.id.pbp_select_call_style);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_confirm);
        click(offline, R.id.pds_collection_date);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_confirm);
        awaitReasons(offline);
        click(offline, R.id.pbp_unpaid_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView tree = reasons.findViewById(R.id.rv_list);
        // Tapping the class replaces the rows with its reasons, so the second tap on row 0 picks
        // the class's first reason, R-1.
        row(tree, 0).performClick(); // the class
        row(tree, 0).performClick(); // its first reason
        click(reasons.findViewById(android.R.id.content), R.id.sure_btn);
        ((EditText) offline.findViewById(R.id.et_detail_descripe)).setText("Promised to pay");
        ((EditText) offline.findViewById(R.id.et_remark)).setText("Visit again next week");
    }

    /** The house row the house list hands on (job 3's first house), as an intent to the given screen. */
    static Intent houseIntent(Class<?> screen) {
        // Parses the house with Gson, so its fields match what the house list hands on.
        BatchCallEntity house = new com.google.gson.Gson().fromJson("{\"areaId\":\"A1\",\"areaName\":\"Lakeside Garden\",\"weiheId\":\"W1\","
                + "\"weiheName\":\"North gate\",\"objectId\":\"R101\",\"objectName\":\"1-101\",\"objectType\":\"1\",\"custName\":\"Li\","
                + "\"custId\":\"C1\",\"custPhones\":\"13900000001\",\"arrearsAmount\":\"1200.00\",\"zjRelation\":\"02\"}", BatchCallEntity.class);
        // The same entity goes under both "data" and "params". objectType "1" and selectDate
        // "2026.11" match the house-list test.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("data", house).putExtra("params", house).putExtra("objectType", "1").putExtra("selectDate", "2026.11");
    }
}
