/*
 * Drives the three approve-list screens (all, first level, second level) against a stub server and
 * checks the requests they send and the toasts they show. Each test signs in through the @Before
 * method, serves one resource folder, opens a screen and waits for its rows. It then taps the
 * first row's approve button to get a WorkOrderApproveDialog, fills in the opinion and confirms.
 * The row helpers force a layout of the RecyclerView so that its row views exist before they are
 * searched by id. A finished approval is shown by the close-approve request body and by a second
 * list request, which is the reload.
 */
package com.galnodor.workorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.WorkOrderApproveActivity;
import com.galnodor.workorder.activity.WorkOrderFirstApproveActivity;
import com.galnodor.workorder.activity.WorkOrderSecondApproveActivity;
import com.galnodor.workorder.dialog.AccountabilityDialog;
import com.galnodor.workorder.dialog.ComplainStandardDialog;
import com.galnodor.workorder.dialog.WorkOrderApproveDialog;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Approving close requests (jobs 19, 20, 21): the three approve lists of the workbench. */
@RunWith(AppTestRunner.class)
public class WorkOrderApproveJobsTest {

    /**
     * Prefix of every admin endpoint path; the stub server's recorded requests are looked up by
     * HTTP method plus this prefix and the endpoint name, for example ADMIN + "getApprovalList".
     */
    private static final String ADMIN = "/v1/workorder/service/admin/workOrderAdmin/";

    /**
     * Stores the account "alice" in both preference stores and gives UserManager the application
     * context and uid "m-1". Job 19 expects the request to carry "currentUserAccount":"ALICE", so
     * the account stored here reaches the list request in upper case.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    /**
     * Points the stub server at src/test/resources/workorder/<dir> and clears its recorded
     * requests, so request counts start at zero for the test. For example, job 19's wait for
     * exactly 2 list requests counts only the first load and the reload after the approval.
     */
    private static StubServer serve(String dir) {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/workorder/" + dir));
        server.clearRequests();
        return server;
    }

    /**
     * Depth-first, pre-order walk that also tests the root view, so found keeps child order; index
     * 0 is therefore the first row's view with that id.
     */
    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The views with the id in the list's rows, laid out tall enough for every row. */
    private static List<View> rows(Activity screen, int id) {
        // Returns an empty list until the adapter is set, so a polling condition run before the
        // first response reads size 0 and does not call methods on a missing adapter.
        RecyclerView list = screen.findViewById(R.id.rvApprove);
        List<View> found = new ArrayList<>();
        if (list.getAdapter() == null) {
            return found;
        }
        // An exact 480 x 6000 px measure and layout makes the RecyclerView create and bind its row
        // views; if no layout pass ran, find would see no children. The 6000 px height leaves room
        // for every row the stub data returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        find(list, id, found);
        return found;
    }

    /**
     * Casts without a check, so it throws ClassCastException if the id belongs to a view that is
     * not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the approve button of the first row; the detail comes, then the approve dialog opens. */
    private static Dialog openApproveDialog(Activity screen) {
        // Rows are queried again after the wait because each rows() call lays out the list anew;
        // the click goes to the first row in child order.
        Await.until(() -> rows(screen, R.id.btnCloseApprove).size() > 0);
        rows(screen, R.id.btnCloseApprove).get(0).performClick();
        // The wait is on the dialog's type, not on any dialog being present, so another dialog
        // that is shown meanwhile does not end the wait early.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof WorkOrderApproveDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The opinion goes into the dialog's txtReportDetail field; confirm reads this field and
     * refuses the approval while it is empty.
     */
    private static void write(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.txtReportDetail)).setText(text);
    }

    @Test
    public void job19_aCloseRequestIsApprovedAndTheListReloads() {
        StubServer server = serve("approve");
        Activity screen = Robolectric.buildActivity(WorkOrderApproveActivity.class, new Intent()).setup().get();
        Await.until(() -> rows(screen, R.id.txtOrderCode).size() == 1);
        assertEquals("WO-31", text(rows(screen, R.id.txtOrderCode).get(0)));
        assertEquals("Repaired by vendor", text(rows(screen, R.id.txtReasonContent).get(0)));
        String asked = server.lastBody("POST", ADMIN + "getApprovalList");
        // Passing the body as the assertion message prints the whole request when the check fails.
        // The all-orders list sends its projects under projectsList, and the first level sends
        // them under projectCodes.
        assertTrue(asked, asked.contains("\"projectsList\":[\"P001\"]") && asked.contains("\"currentUserAccount\":\"ALICE\""));

        Dialog dialog = openApproveDialog(screen);
        // not a complaint: once both answers are in, no nature or responsible party asked
        Await.until(() -> dialog.findViewById(R.id.workerapprovaldialog_ll_choosebz).getVisibility() == View.GONE);
        // no opinion yet: the field's hint says what is missing
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The toast asks for the review opinion, so the empty opinion is refused before any
        // request is sent.
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        write(dialog, "Checked on site");
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // A second getApprovalList request is the reload that follows a successful close-approve
        // call, so waiting for it also waits for the approval to finish.
        Await.until(() -> server.requests("POST", ADMIN + "getApprovalList").size() == 2);
        String sent = server.lastBody("POST", ADMIN + "workOrderCloseApprove");
        // "Y" is the result for the approve choice, which is the default because no option was
        // tapped (job 21 taps layoutUndone to get "N"). The absence of "nature" shows that a
        // non-complaint leaves the complaint fields out of the request.
        assertTrue(sent, sent.contains("\"approvalResults\":\"Y\"") && sent.contains("\"workOrderCode\":\"WO-31\"")
                && sent.contains("\"contentDetail\":\"Checked on site\"") && !sent.contains("nature"));
        // The dialog is closed once the approval succeeds.
        assertTrue(!dialog.isShowing());
    }

    /**
     * Checks the order of the complaint checks: the nature is checked before the responsible
     * party, and nothing is sent until both are set.
     */
    @Test
    public void job20_aComplaintNeedsItsNatureAndResponsiblePartyAtFirstLevel() {
        StubServer server = serve("approve-first");
        Activity screen = Robolectric.buildActivity(WorkOrderFirstApproveActivity.class, new Intent()).setup().get();
        Dialog dialog = openApproveDialog(screen);
        String asked = server.lastBody("POST", ADMIN + "getFirstLevelApprovalList");
        assertTrue(asked, asked.contains("\"projectCodes\":[\"P001\"]"));
        // a level-1 complaint template with a DR050 order: the complaint fields show
        Await.until(() -> dialog.findViewById(R.id.workerapprovaldialog_ll_choosebz).getVisibility() == View.VISIBLE);
        write(dialog, "Noise confirmed");
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The toast asks for the complaint nature; the opinion is already filled, so this is the
        // next check in the order.
        assertEquals("请选择投诉性质", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.workerapprovaldialog_ll_choosebz).performClick();
        Dialog nature = ShadowDialog.getLatestDialog();
        assertTrue(nature instanceof ComplainStandardDialog);
        nature.findViewById(R.id.dialogcompainstandard_tv_effective).performClick();
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The toast now asks for the responsible party, and the null body below shows that no
        // close-approve request went out while a field was missing.
        assertEquals("请选择主责方", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("POST", ADMIN + "workOrderCloseApprove"));

        dialog.findViewById(R.id.workerapprovaldialog_ll_accountability).performClick();
        Dialog party = ShadowDialog.getLatestDialog();
        assertTrue(party instanceof AccountabilityDialog);
        party.findViewById(R.id.accountability_tv_customer).performClick();
        // The customer option writes its label "客服" (customer service) into the dialog, and the
        // same label is what the request carries.
        assertEquals("客服", text(dialog.findViewById(R.id.workerapprovaldialog_tv_accountability)));
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The first-level screen reloads through its own endpoint, so the reload is counted on
        // getFirstLevelApprovalList.
        Await.until(() -> server.requests("POST", ADMIN + "getFirstLevelApprovalList").size() == 2);
        String sent = server.lastBody("POST", ADMIN + "workOrderCloseApprove");
        assertTrue(sent, sent.contains("\"nature\":\"有效投诉\"") && sent.contains("\"accountability\":\"客服\"")
                && sent.contains("\"workOrderCode\":\"WO-32\""));
    }

    /** Job 20: the seventh responsible party, third-party staff, is sent as the label chosen. */
    @Test
    public void job20_aComplaintLaidOnThirdPartyStaffIsSentAsChosen() {
        StubServer server = serve("approve-first");
        Activity screen = Robolectric.buildActivity(WorkOrderFirstApproveActivity.class, new Intent()).setup().get();
        Dialog dialog = openApproveDialog(screen);
        // the dialog's own detail answer says who may approve
        Await.until(() -> ReflectionHelpers.getField(dialog, "detailEntity") != null);
        write(dialog, "Contractor noise");
        dialog.findViewById(R.id.workerapprovaldialog_ll_choosebz).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogcompainstandard_tv_effective).performClick();
        dialog.findViewById(R.id.workerapprovaldialog_ll_accountability).performClick();
        // The accountability_tv_other option stands for third-party staff; its label "第三方人员" is
        // both displayed and sent unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.accountability_tv_other).performClick();
        assertEquals("第三方人员", text(dialog.findViewById(R.id.workerapprovaldialog_tv_accountability)));
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // This test checks no reload count, so it waits for the close-approve request itself.
        Await.until(() -> server.lastBody("POST", ADMIN + "workOrderCloseApprove") != null);
        String sent = server.lastBody("POST", ADMIN + "workOrderCloseApprove");
        assertTrue(sent, sent.contains("\"accountability\":\"第三方人员\""));
    }

    @Test
    public void job21_aSecondLevelApproverRejectsTheCloseRequest() {
        StubServer server = serve("approve-second");
        Activity screen = Robolectric.buildActivity(WorkOrderSecondApproveActivity.class, new Intent()).setup().get();
        Await.until(() -> rows(screen, R.id.txtOrderCode).size() > 0);
        assertEquals("WO-33", text(rows(screen, R.id.txtOrderCode).get(0)));
        Dialog dialog = openApproveDialog(screen);
        // the dialog's own detail answer says who may approve; a tap before it is refused
        Await.until(() -> ReflectionHelpers.getField(dialog, "detailEntity") != null);
        dialog.findViewById(R.id.layoutUndone).performClick();
        write(dialog, "Window still broken");
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The second-level screen reloads through getSecondaryApprovalList; two requests mean the
        // first load plus the reload after the rejection.
        Await.until(() -> server.requests("POST", ADMIN + "getSecondaryApprovalList").size() == 2);
        String sent = server.lastBody("POST", ADMIN + "workOrderCloseApprove");
        assertTrue(sent, sent.contains("\"approvalResults\":\"N\"") && sent.contains("\"workOrderCode\":\"WO-33\""));
    }

    /** Job 21: two approvals in quick succession reload the list twice; only the later answer reaches it. */
    @Test
    public void job21_aSecondReloadReplacesTheOneStillRunning() throws InterruptedException {
        StubServer server = serve("approve-second-reload");
        // The controller is kept so that the screen can be destroyed at the end of the test.
        ActivityController<WorkOrderSecondApproveActivity> controller = Robolectric.buildActivity(WorkOrderSecondApproveActivity.class, new Intent()).setup();
        Activity screen = controller.get();
        Await.until(() -> rows(screen, R.id.txtOrderCode).size() == 1);
        // what each approval's event runs (the event itself reaches every approve screen still open)
        ReflectionHelpers.callInstanceMethod(screen, "requestApproveList");
        // the first reload's answer (WO-35) is on its way, not yet handed over, when the second starts
        while (server.requests("POST", ADMIN + "getSecondaryApprovalList").size() < 2) {
            Thread.sleep(10);
        }
        ReflectionHelpers.callInstanceMethod(screen, "requestApproveList");
        // The notice dialog is read by reflection from the screen's noticeDialog field; the wait
        // ends only once that dialog has been set and is showing, after the second reload.
        Await.until(() -> ReflectionHelpers.getField(screen, "noticeDialog") != null
                && ((Dialog) ReflectionHelpers.getField(screen, "noticeDialog")).isShowing());
        // The row still reads WO-33 rather than WO-35, the first reload's answer, which shows that
        // the replaced reload did not reach the list.
        assertEquals("WO-33", text(rows(screen, R.id.txtOrderCode).get(0)));
        // Destroying the screen ends it, so it is no longer among the open approve screens that
        // the approval event reaches.
        controller.destroy();
    }
}
