/*
 * Checks the validation rules of the fee-collection screens by driving them under Robolectric
 * against a stub server that answers from a named folder under src/test/resources/payment. Each
 * test opens a screen through open(), taps through click(), which spaces taps by just over a
 * second and idles the main looper, and then reads the latest toast or dialog. A refusal is proven
 * twice: once by the message, and once by server.last returning null for the matching POST. The
 * @Before step signs in first, and the @After step destroys every screen the test opened, newest
 * first.
 */
package com.galnodor.payment;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.activity.AddMemoReminderActivity;
import com.galnodor.payment.activity.BatchCallActivity;
import com.galnodor.payment.activity.CallBillActivity;
import com.galnodor.payment.activity.OfflineCallActivity;
import com.galnodor.payment.activity.PaymentMangerActivity;
import com.galnodor.payment.activity.ResourceCallActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the fee-collection jobs rest on: required fields, refusals and the server's refusals. */
@RunWith(AppTestRunner.class)
public class PaymentRulesTest {

    /**
     * Runs before each test, so each screen opens with privacy consent agreed and the butler's
     * account and name already in preferences.
     */
    @Before
    public void signedIn() {
        PaymentTestSupport.signedIn();
    }

    /**
     * Pauses, stops and destroys every screen recorded by open(), then clears the list, so no
     * screen from one test stays alive into the next.
     */
    @After
    public void closeScreens() {
        PaymentTestSupport.closeAll();
    }

    /**
     * Only the newest toast is read, so each assertion must follow the tap whose message it
     * checks.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The offline collection asks for its fields in order, and nothing is posted until all are there. */
    @Test
    public void offlineCollectionNeedsEveryFieldInTurn() {
        // The handle is kept so the end of the test can ask whether any create request reached the
        // server.
        StubServer server = serve("offline");
        OfflineCallActivity offline = open(OfflineCallActivity.class, PaymentJobsTest.houseIntent(OfflineCallActivity.class));

        // The first submit has nothing filled in. Each later step fills one field and submits
        // again, so the order of the toasts is the order in which the screen checks its fields.
        click(offline, R.id.tv_submit);
        assertEquals("请选择催缴方式", toast());
        click(offline, R.id.pbp_select_call_style);
        // Confirms the style dialog with its default choice; the content view of the latest dialog
        // is the root in which click looks for the confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_confirm);
        click(offline, R.id.tv_submit);
        assertEquals("请选择预计收回时间", toast());
        click(offline, R.id.pds_collection_date);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_confirm);
        click(offline, R.id.tv_submit);
        assertEquals("请选择欠费原因", toast());
        // Fills every field through the jobs test's helper, then blanks only the progress text, so
        // that field alone is missing.
        PaymentJobsTest.fillOfflineCall(offline);
        ((EditText) offline.findViewById(R.id.et_detail_descripe)).setText("");
        click(offline, R.id.tv_submit);
        assertEquals("请填写催缴进展", toast());
        ((EditText) offline.findViewById(R.id.et_detail_descripe)).setText("Promised to pay");
        ((EditText) offline.findViewById(R.id.et_remark)).setText("");
        click(offline, R.id.tv_submit);
        assertEquals("请输入备注", toast());
        // Null here means none of the five refused submits sent the create request.
        assertNull(server.last("POST", "/payService/newbutler/createCall"));
    }

    /** Dates: the payback date can't be before the collection date; the reminder end can't be before its start. */
    @Test
    public void datesBeforeTheirStartAreRefused() {
        serve("offline");
        OfflineCallActivity offline = open(OfflineCallActivity.class, PaymentJobsTest.houseIntent(OfflineCallActivity.class));
        // DatePicker months are zero-based, so 2001, 0, 1 is January 1, 2001, a date early enough
        // to be refused.
        pickDate(offline, R.id.pds_collection_date, 2001, 0, 1);
        assertEquals("预计回款时间不能早于催缴时间", toast());
        // The refused date is not kept: the selector's text stays empty.
        assertEquals("", ((com.galnodor.payment.widget.PaymentDateSelectorView) offline.findViewById(R.id.pds_collection_date)).getDataText());

        AddMemoReminderActivity add = open(AddMemoReminderActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddMemoReminderActivity.class).putExtra("isCreate", true));
        // The memo screen is opened in create mode through the isCreate extra before the same
        // early end date is tried.
        pickDate(add, R.id.pds_end_date, 2001, 0, 1);
        assertEquals("提醒结束时间不能早于提醒开始时间", toast());
    }

    /** A memo needs a subject and a non-zero amount; at least one way of reminding stays on. */
    @Test
    public void memoNeedsASubjectAnAmountAndOneWay() {
        StubServer server = serve("memo");
        AddMemoReminderActivity add = open(AddMemoReminderActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddMemoReminderActivity.class).putExtra("isCreate", true));
        click(add, R.id.tv_submit);
        assertEquals("请输入备忘主题", toast());
        ((EditText) add.findViewById(R.id.et_emo_subject)).setText("Whole project");
        // January 31, 2099 passes the date rule, so the zero amount is what stops this submit.
        pickDate(add, R.id.pds_end_date, 2099, 0, 31);
        ((EditText) add.findViewById(R.id.et_payment_amount)).setText("0");
        click(add, R.id.tv_submit);
        assertEquals("催缴金额不能为0", toast());

        // The first tap leaves mail as the only way on. The second tap would turn that off as
        // well, so the screen refuses it.
        click(add, R.id.tv_mail); // mail on, SMS off
        click(add, R.id.tv_mail);
        assertEquals("请至少保留一个催缴方式", toast());
        assertNull(server.last("POST", "/payService/newbutler/createRemarkNewRecord"));
    }

    /** An amount that is no number, such as a lone decimal point, is refused like a missing one. */
    @Test
    public void memoAmountMustBeANumber() {
        StubServer server = serve("memo");
        AddMemoReminderActivity add = open(AddMemoReminderActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddMemoReminderActivity.class).putExtra("isCreate", true));
        ((EditText) add.findViewById(R.id.et_emo_subject)).setText("Whole project");
        pickDate(add, R.id.pds_end_date, 2099, 0, 31);
        ((EditText) add.findViewById(R.id.et_payment_amount)).setText(".");
        click(add, R.id.tv_submit);
        assertEquals("请设置催缴金额", toast());
        assertNull(server.last("POST", "/payService/newbutler/createRemarkNewRecord"));
    }

    /** Nothing selected: no SMS check is asked for; an ageing band without its id opens no batch. */
    @Test
    public void batchesNeedASelection() {
        StubServer server = serve("sms");
        // Extras come as key/value pairs; open() reads them two at a time.
        BatchCallActivity batch = open(BatchCallActivity.class, "areaId", "A1", "agingType", "Within 1 year", "agingTypeId", "1");
        // Waits for the three stubbed rows, so the send tap meets a loaded list with nothing
        // selected.
        Await.until(() -> ((RecyclerView) batch.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);
        click(batch, R.id.tv_send_message);
        assertEquals("请至少选择一项", toast());
        assertNull(server.last("POST", "/payService/newbutler/butlerSmsBatchCheck"));

        serve("home");
        PaymentMangerActivity home = open(PaymentMangerActivity.class);
        RecyclerView ageing = home.findViewById(R.id.rv_aging_payment);
        Await.until(() -> ageing.getAdapter().getItemCount() == 2);
        // Row 1 of the home data is the band without its id: the toast appears and no screen is
        // started.
        click(row(ageing, 1), R.id.tv_batch_payment);
        assertEquals("账龄类型不能为空", toast());
        // getNextStartedActivity removes the intent it returns, so the check after the row 0 tap
        // sees only what that tap started.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(row(ageing, 0), R.id.tv_batch_payment);
        assertEquals(BatchCallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A bill with nothing checked can't be paid; no pay code is asked for. */
    @Test
    public void aBillNeedsCheckedItemsBeforeItsPayCode() {
        StubServer server = serve("bill");
        CallBillActivity bill = open(CallBillActivity.class, PaymentJobsTest.houseIntent(CallBillActivity.class));
        RecyclerView list = bill.findViewById(R.id.rv_list);
        // The adapter may be unset until the stub answers, hence the null check before counting
        // rows.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(bill, R.id.tv_pos_pay);
        assertEquals("请先选择需要缴费的项目", toast());
        assertNull(server.last("POST", "/applyPosQrCode"));
    }

    /** The server's refusal of the house list is shown as it says; a real-estate customer gets no dunning SMS. */
    @Test
    public void refusalsAreShown() {
        serve("refused");
        ResourceCallActivity refused = open(ResourceCallActivity.class, "areaId", "A1", "loudId", "B1", "gridId", "G1", "selectDate", "2026.11");
        // The refusal comes as a dialog rather than a toast, so the test polls the text views of
        // the latest dialog for the server's wording.
        Await.until(() -> dialogShows("Butler has no rights on this project"));
        // The refused screen is finished before the new data is served; closeAll still destroys it
        // after the test.
        refused.finish();

        serve("resources");
        ResourceCallActivity houses = open(ResourceCallActivity.class, "areaId", "A1", "loudId", "B1", "gridId", "G1", "selectDate", "2026.11");
        RecyclerView list = houses.findViewById(R.id.rv_resource);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1), R.id.tv_operation);
        Dialog operations = ShadowDialog.getLatestDialog();
        // Row 1 of the house list is the real-estate customer in the resources data.
        row(operations.findViewById(R.id.rv_item), 1).performClick(); // dunning SMS
        assertEquals("地产客户无法发送催缴短信", toast());
    }

    /**
     * Opens the selector, sets the first DatePicker found in its dialog, and confirms. The
     * selector's own checks then decide whether the date is kept.
     */
    private static void pickDate(android.app.Activity screen, int selector, int year, int month, int day) {
        click(screen, selector);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) firstOf(picker.findViewById(android.R.id.content), android.widget.DatePicker.class))
                .updateDate(year, month, day);
        // The confirm goes through click, so the tap spacing and looper idle apply here too, and
        // the toast can be read straight after.
        click(picker.findViewById(android.R.id.content), R.id.tv_confirm);
    }
}
