/*
 * Robolectric tests that drive the work-order screens (the order list, an order's detail, the
 * staff report form, the search and its results, a real-estate order's detail) the way a member
 * would, then check both what the views show and what the screens sent. Each test first points the
 * shared stub server at a directory of canned responses, then builds its screen, because the
 * screen asks for data during setup. It clicks, types and posts LiveEventBus events, and waits
 * with Await for the replies to land. Helpers force a tall layout so every RecyclerView row is
 * bound, and poll for fragments and dialogs. The permission cache is seeded before a detail screen
 * opens.
 */
package com.galnodor.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.RealEstateDetailsActivity;
import com.galnodor.workorder.activity.WorkOrderAllListActivity;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.activity.WorkOrderDetailActivity;
import com.galnodor.workorder.activity.WorkOrderResultActivity;
import com.galnodor.workorder.activity.WorkOrderScopeActivity;
import com.galnodor.workorder.activity.WorkOrderSearchActivity;
import android.widget.CheckBox;
import android.widget.ListView;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import org.robolectric.shadows.ShadowAlertDialog;
import app.imagepicker.WorkOrderFormData;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.imagepicker.WorkOrderCache;
import app.imagepicker.WorkorderPermissions;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Work-order jobs 1, 3–13 (and 73, a transfer; 26, a real-estate order's urge), each from the screen the workbench opens. */
@RunWith(AppTestRunner.class)
public class WorkOrderJobsTest {

    /**
     * Runs before each test so every screen finds an agreed privacy prompt and a signed-in member:
     * account "alice" with uid "m-1".
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        // The account name goes into the CacheUtils preferences here and under PREF_KEY_ACCOUNT
        // just below, so a screen reading either store sees the same member.
        CacheUtils.putPreferences("user_account", "alice");
        // The context is handed to UserManager before the uid is set on the same instance.
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    /**
     * Maps a fixture name to a directory under src/test/resources/workorder; for example,
     * serve("list") serves src/test/resources/workorder/list. It goes through StubServer.get(), so
     * tests that call it again mid-test switch the responses later requests get, as the search
     * test does between "list-none" and "search".
     */
    static StubServer serve(String dir) {
        return StubServer.get().serve(Paths.get("src/test/resources/workorder/" + dir));
    }

    /** The texts of the views with the given id under a list laid out tall enough to hold every row. */
    static List<String> texts(RecyclerView list, int id) {
        // An unmeasured RecyclerView has no child views, so the list is measured and laid out at
        // 480 by 6000 pixels with EXACTLY specs, which binds as many rows as fit in that height.
        // Every call lays the list out again, so rows added or removed since the last call are
        // picked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        List<String> found = new ArrayList<>();
        // The texts come back in view-tree order, which for a vertical list is row order from the
        // top; tests rely on that when they compare positions such as get(0) and get(1).
        collect(list, id, found);
        return found;
    }

    /**
     * Pre-order recursive walk: a view is checked before its children, so a TextView is added
     * before any text nested inside it. Only TextViews whose id matches are kept. Views of other
     * types with the same id are skipped without error.
     */
    private static void collect(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        // Any ViewGroup is descended into, including a matching one, so rows nested at any depth
        // under the list are reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Job 1: the list loads the project's orders, filters them by a status picked from its
     * selector, and reloads when the refresh event is posted.
     */
    @Test
    public void job1_theListShowsTheProjectsOrdersAndFiltersThemByStatus() {
        StubServer server = serve("list");
        Activity screen = Robolectric.buildActivity(WorkOrderAllListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWorkOrders);
        // The adapter is checked first because a list with no adapter has no rows yet. Three codes
        // is the count of the first page in the "list" fixture.
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 3);
        // The first list request must carry the member's project code and page 1, so this reads
        // the body the stub server recorded for that POST.
        String asked = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderList");
        assertTrue(asked, asked.contains("\"projectCodes\":[\"P001\"]") && asked.contains("\"pageNum\":1"));

        // by status: the selector offers each status with its count; picking one keeps its orders
        screen.findViewById(R.id.selectStatus).performClick();
        // The status selector opens a PopupWindow rather than a dialog, so it is found through the
        // application's shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv);
        // Each option reads as the status name followed by its order count in brackets, so
        // "Processing(2)" means two orders in that state.
        List<String> labels = texts(options, R.id.tv_content);
        assertTrue(labels.toString(), labels.contains("Processing(2)") && labels.contains("Pending(1)"));
        int processing = labels.indexOf("Processing(2)");
        // The option's position comes from its label's index, and findViewByPosition works only
        // because texts has just laid the options out. A missing label gives -1 and a null row.
        options.getLayoutManager().findViewByPosition(processing).performClick();
        // Picking "Processing(2)" reloads the list, and the wait ends once exactly the two
        // processing orders remain.
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 2);
        List<String> codes = texts(list, R.id.txtOrderCode);
        // endsWith is used because the code view may show more than the bare code, such as a
        // prefix before WO-12.
        assertTrue(codes.toString(), codes.get(0).endsWith("WO-12") && codes.get(1).endsWith("WO-13"));

        // the reload a dialog asks for after an action shows each order once
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The same LiveEventBus key that the dialogs post after an action; the empty string is
        // just a payload.
        LiveEventBus.get("refresh_workorder_alllist").post("");
        // The reload is detected by the list getting a different adapter object than the one
        // captured just before the post.
        Await.until(() -> list.getAdapter() != shown);
        // Three rows, not six, shows the reload replaced the rows rather than appending the same
        // orders again.
        assertEquals(3, texts(list, R.id.txtOrderCode).size());
    }

    /** Job 1: a proxy-received order's confirm on its row of the list confirms the order (not a grab of it). */
    @Test
    public void job1_aProxyConfirmOnTheListConfirmsTheOrder() {
        // The "proxy-confirm" fixture serves a single proxy-received order.
        StubServer server = serve("proxy-confirm");
        // The proxy-confirm key must be cached before the list is built so the row shows its
        // confirm button.
        permissions("mobile-order-system::workorder::proxy-confirm");
        Activity screen = Robolectric.buildActivity(WorkOrderAllListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 1);
        // row lays the list out first, so position 0 exists when its button is clicked.
        row(list, 0).findViewById(R.id.btnSingleConfirm).performClick();
        String path = "/v1/workorder/service/admin/workOrderAdmin/workOrderConfirmation";
        // The confirm is sent asynchronously, so the test waits for the request before reading its
        // body.
        Await.until(() -> server.last("POST", path) != null);
        String sent = server.lastBody("POST", path);
        // isValetConfirmation "Y" is what marks this as a confirmation on the member's behalf
        // rather than a grab.
        assertTrue(sent, sent.contains("\"workOrderCode\":\"WO-16\"") && sent.contains("\"isValetConfirmation\":\"Y\""));
        // Waits for the confirmation toast, which appears only after the server's reply is
        // handled.
        Await.until(() -> "工单确认完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 1: a scope picked while a loaded order has no grid keeps that scope's orders (and the screen). */
    @Test
    public void job1_aScopeIsPickedWhileAnOrderHasNoGrid() {
        // In the "list-nogrid" fixture one of the two loaded orders has no grid.
        serve("list-nogrid");
        Activity screen = Robolectric.buildActivity(WorkOrderAllListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 2);
        screen.findViewById(R.id.selectScope).performClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        // "Grid A(1)" is the scope option with one order; its index is its position in the options
        // list.
        int gridA = texts(options, R.id.tv_content).indexOf("Grid A(1)");
        options.getLayoutManager().findViewByPosition(gridA).performClick();
        // The wait ends once the list holds only the single order of Grid A.
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 1);
        assertTrue(texts(list, R.id.txtOrderCode).get(0).endsWith("WO-11"));
    }

    /** Job 1: once a next page was loaded, a search that finds an order after one that found none shows that order. */
    @Test
    public void job1_aSearchAfterOneThatFoundNothingShowsItsOrder() {
        // Job 1 again: a search after a paged list that found nothing, then a search that finds
        // one order.
        serve("list");
        WorkOrderAllListActivity screen = Robolectric.buildActivity(WorkOrderAllListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 3);
        // onLoadMore is called directly, as the list's scroll-to-end would; the second page brings
        // the count from three to six.
        screen.onLoadMore();
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 6);
        // From here the server answers every list request with no orders.
        serve("list-none");
        EditText search = screen.findViewById(R.id.txtSearch);
        type(search, "Block 9");
        // The search is triggered as the keyboard's search key does, through onEditorAction with
        // IME_ACTION_SEARCH.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // An empty result shows exactly one empty-hint view in the list in place of rows.
        Await.until(() -> texts(list, R.id.txtEmptyContent).size() == 1);
        serve("search");
        // setText rather than type: type appends, so the query would become "Block 9Block 4"
        // instead of replacing the old text.
        search.setText("Block 4");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A single row means the found order is shown, and that the six earlier rows and the empty
        // hint are not still counted.
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 1);
        assertTrue(texts(list, R.id.txtOrderCode).get(0).endsWith("WO-31"));
    }

    /** The member's permission keys, as the app keeps them (the checks reload them from the cache). */
    static void permissions(String... keys) {
        // The keys are saved as the UI permission list. With no keys an empty list is saved, so
        // the detail shows none of the guarded actions.
        WorkOrderCache.saveUiList(Arrays.asList(keys));
        // Clearing the in-memory permission cache forces the next check to read the list just
        // saved, not one left over from an earlier test.
        WorkorderPermissions.setPermissionCache(null);
    }

    /** The order's detail screen as the list opens it (the order, page type "mylist"). */
    static FragmentActivity openDetail(String code) {
        // Only the code is set; the detail screen fetches the rest of the order from the server by
        // that code.
        WorkOrderDetailEntity order = new WorkOrderDetailEntity();
        order.setWorkOrderCode(code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class);
        // The extras mirror what the list puts in the intent: the order under "entity", page type
        // "mylist" and an empty time limit.
        intent.putExtra("entity", order);
        intent.putExtra("type", "mylist");
        intent.putExtra("timelimit", "");
        // setup() takes the activity through create, start and resume, so the detail fragment is
        // attached when this returns.
        return Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the first attached fragment that is an instance of the type, subclasses included, or
     * null when none is attached yet; callers poll it inside Await.
     */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the detail fragment shows the loaded order's text. */
    static View detailShown(FragmentActivity screen, String text) {
        // A one-element array lets the lambda store the view it found, since a lambda can only
        // capture effectively final locals.
        View[] root = new View[1];
        Await.until(() -> {
            app.welronex.WorkOrderDetailFragment f = fragment(screen, app.welronex.WorkOrderDetailFragment.class);
            // The fragment may be attached before its view is created, so a missing view counts as
            // not shown yet.
            root[0] = f == null ? null : f.getView();
            // Shown means the fragment's txtDetail holds the expected text, which is only true
            // once the server's detail has been bound.
            return root[0] != null && text.equals(((TextView) root[0].findViewById(R.id.txtDetail)).getText().toString());
        });
        return root[0];
    }

    /**
     * Job 7: the detail shows the order's status and code, and a second fragment shows the process
     * timeline.
     */
    @Test
    public void job7_theDetailShowsTheOrderAndItsProcessTimeline() {
        StubServer server = serve("detail");
        // No permission keys, so the detail is checked without any guarded action.
        permissions();
        FragmentActivity screen = openDetail("WO-21");
        View detail = detailShown(screen, "Ceiling leak");
        assertEquals("Processing", ((TextView) detail.findViewById(R.id.txtOrderStatus)).getText().toString());
        assertEquals("WO-21", ((TextView) detail.findViewById(R.id.txtOrderCode)).getText().toString());
        // The detail request must name the code passed in through the intent.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderDetail").contains("\"workOrderCode\":\"WO-21\""));

        // the timeline: the steps with a result, in the order sent
        RecyclerView[] steps = new RecyclerView[1];
        // The timeline lives in its own fragment, which is polled the same way as the detail:
        // attached, view created, adapter set.
        Await.until(() -> {
            app.welronex.WorkOrderProcessFragment f = fragment(screen, app.welronex.WorkOrderProcessFragment.class);
            steps[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rvProcess);
            return steps[0] != null && steps[0].getAdapter() != null;
        });
        // Exactly the two steps, in the order the server sent them; a step without a result would
        // make the list longer.
        assertEquals(Arrays.asList("Reported", "Dispatched"), texts(steps[0], R.id.txtHeader));
        assertTrue(server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/processingFlow").contains("WO-21"));
    }

    /**
     * Job 8: an outsourced order is received from its detail, and the reason for it is required.
     */
    @Test
    public void job8_anOutsourcedOrderIsAcceptedWithAReasonFromItsDetail() {
        StubServer server = serve("detail");
        permissions("mobile-order-system::workorder::confirm-finish");
        FragmentActivity screen = openDetail("WO-21");
        View detail = detailShown(screen, "Ceiling leak");
        // The confirm-finish key is what makes the transfer-confirm area visible on this order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutTransferConfirm).getVisibility());
        detail.findViewById(R.id.btnTransferConfirm).performClick();
        // The confirm opens a plain Dialog, so the latest one is read straight after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the reason is required: nothing is sent without it
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The empty-reason refusal is a toast, and the check right after shows no request went
        // out.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("POST", "/v1/workorder/service/admin/workOrderAdmin/transferOrderConfirm").isEmpty());
        // The reason is typed into the dialog's detail field, the one its confirm reads.
        type(dialog.findViewById(R.id.txtReportDetail), "Parts on site");
        dialog.findViewById(R.id.txtConfirmOrder).performClick();
        // The dialog closes only after the reply, so the request has been recorded by then.
        Await.until(() -> !dialog.isShowing());
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/transferOrderConfirm");
        // state "Y" is sent with the reason and the order's code.
        assertTrue(sent, sent.contains("\"state\":\"Y\"") && sent.contains("\"reason\":\"Parts on site\"") && sent.contains("\"workOrderCode\":\"WO-21\""));
        // The success toast text follows the reply.
        assertEquals("工单已接收", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 3: a staff report is refused while required fields are missing, then saved once they are
     * given.
     */
    @Test
    public void job3_aStaffReportIsRefusedWithoutItsRequiredFieldsThenSavedWithThem() {
        StubServer server = serve("create");
        // The name and phone saved here come back in the save as contactsName and contactsPhone.
        CacheUtils.putPreferences("user_real_name", "Alice Wong");
        CacheUtils.putPreferences("user_phone", "13800000000");
        // the workbench's 派提工单 entry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderCreateActivity.class).putExtra("page", 1);
        FragmentActivity screen = Robolectric.buildActivity(WorkOrderCreateActivity.class, intent).setup().get();
        View[] form = new View[1];
        // The form is ready once its private reportSources list, read by reflection, is filled.
        // Clicking the source row earlier would open an empty picker. Renaming that field breaks
        // this wait.
        Await.until(() -> {
            app.welronex.StaffReportFragment2 f = fragment(screen, app.welronex.StaffReportFragment2.class);
            form[0] = f == null ? null : f.getView();
            // the sources offered to staff are in
            return form[0] != null && !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(f, "reportSources").isEmpty();
        });
        // nothing chosen: the first missing field is named and nothing is saved
        form[0].findViewById(R.id.btnConfirm).performClick();
        // Refusals here are alert dialogs, so their text is read from the latest AlertDialog's
        // content view.
        Dialog notice = ShadowAlertDialog.getLatestDialog();
        // With nothing chosen, the first missing field named is the question category.
        assertEquals(screen.getString(R.string.report_question_not_null), ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.dismiss();

        // the source from the sources offered to staff (the hotline is not one)
        form[0].findViewById(R.id.layoutSource).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        // Confirming without moving the picker takes the first offered source: it shows as
        // "Walk-in" and is saved as bookSource "S1".
        sources.findViewById(R.id.txtConfirm).performClick();
        assertEquals("Walk-in", ((TextView) form[0].findViewById(R.id.txtReportSourceContent)).getText().toString());
        // the location and the question category as their screens hand them back
        WorkOrderFormData location = new WorkOrderFormData();
        location.setDescription("ORG-1");
        location.setStatus("P001");
        location.setType("North estate");
        location.setCode("SP-1");
        location.setTitle("Block 1-101");
        location.setSource("Block 1-101");
        // Posting on "location_staff" stands in for the location screen handing its choice back.
        LiveEventBus.get("location_staff").post(location);
        WorkOrderQuestionTypeEntity question = new WorkOrderQuestionTypeEntity();
        question.setQuestionClassifyNumber("Q-12");
        question.setQuestionClassifyDetailName("Water leak");
        // The same goes for the question category, posted on "question_staff_create".
        LiveEventBus.get("question_staff_create").post(question);
        // A picked location makes the form fetch its grid's customer info. Saving before that
        // reply arrives would race it.
        Await.until(() -> server.last("GET", "/v1/workorder/service/data/bdOrgOrganizaion/getOrganizaionGridCustInfo") != null);
        form[0].findViewById(R.id.btnConfirm).performClick();
        notice = ShadowAlertDialog.getLatestDialog();
        // With source, location and category given, the refusal now names the missing detail.
        assertEquals(screen.getString(R.string.report_detail_not_null), ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.dismiss();
        // Neither refusal sent a save.
        assertTrue(server.requests("POST", "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder").isEmpty());

        type(form[0].findViewById(R.id.txtReportDetail), "Pipe leaking under the sink");
        form[0].findViewById(R.id.btnConfirm).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder") != null);
        String saved = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder");
        // Each expected field is checked on its own so a failure names the one missing.
        // workOrderType "G2" is what this form sends for a staff report.
        for (String field : new String[]{"\"detail\":\"Pipe leaking under the sink\"", "\"questionClassificationCode\":\"Q-12\"",
                "\"locationCode\":\"SP-1\"", "\"organizationId\":\"ORG-1\"", "\"bookSource\":\"S1\"", "\"projectCode\":\"P001\"",
                "\"contactsName\":\"Alice Wong\"", "\"contactsPhone\":\"13800000000\"", "\"workOrderType\":\"G2\""}) {
            assertTrue(field + " in " + saved, saved.contains(field));
        }
        // The refused dialog is copied to an effectively final local so the lambda can compare
        // against it.
        Dialog refused = notice;
        // The success notice is a new AlertDialog, so the wait is for the latest one to differ
        // from the refusal.
        Await.until(() -> ShadowAlertDialog.getLatestDialog() != refused);
        assertEquals(screen.getString(R.string.workorder_submit_success), ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    /** Job 3 from a task: the text that the task hands to the form is saved as the detail without being typed again. */
    @Test
    public void job3_aStaffReportOpenedWithATasksTextIsSavedWithThatText() {
        StubServer server = serve("create");
        CacheUtils.putPreferences("user_real_name", "Alice Wong");
        CacheUtils.putPreferences("user_phone", "13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderCreateActivity.class).putExtra("page", 1)
                .putExtra("detailtext", "Pipe leaking under the sink");
        FragmentActivity screen = Robolectric.buildActivity(WorkOrderCreateActivity.class, intent).setup().get();
        app.welronex.StaffReportFragment2[] f = new app.welronex.StaffReportFragment2[1];
        // Same readiness wait as the previous test: fragment attached, view created, report
        // sources loaded.
        Await.until(() -> (f[0] = fragment(screen, app.welronex.StaffReportFragment2.class)) != null && f[0].getView() != null
                && !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(f[0], "reportSources").isEmpty());
        View form = f[0].getView();
        form.findViewById(R.id.layoutSource).performClick();
        // As before, confirming the source picker unmoved takes the first offered source.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        WorkOrderFormData location = new WorkOrderFormData();
        location.setDescription("ORG-1");
        location.setStatus("P001");
        // Only the location fields that the save needs are set; type and source are left unset
        // here.
        location.setCode("SP-1");
        location.setTitle("Block 1-101");
        LiveEventBus.get("location_staff").post(location);
        WorkOrderQuestionTypeEntity question = new WorkOrderQuestionTypeEntity();
        question.setQuestionClassifyNumber("Q-12");
        question.setQuestionClassifyDetailName("Water leak");
        LiveEventBus.get("question_staff_create").post(question);
        Await.until(() -> server.last("GET", "/v1/workorder/service/data/bdOrgOrganizaion/getOrganizaionGridCustInfo") != null);
        // Nothing is typed into the detail field: the extra alone has to fill it for the save to
        // pass.
        form.findViewById(R.id.btnConfirm).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder") != null);
        String saved = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/saveWorkOrder");
        // The saved detail equals the extra's text.
        assertTrue(saved, saved.contains("\"detail\":\"Pipe leaking under the sink\""));
    }

    /** The next screen the given one started, or null. */
    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes each intent from the shadow's queue as it is read, so
        // intents for other screens are used up here and lost to later calls.
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents with no component are skipped. A match is by the target activity's class
            // name.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Null once the queue is empty without a match.
        return null;
    }

    /**
     * Job 6: a scope and a status are picked on the search screen, and the results screen asks for
     * that scope's orders.
     */
    @Test
    public void job6_aSearchByStatusAndScopeOpensTheResultsOfThatScope() {
        StubServer server = serve("search");
        Activity search = Robolectric.buildActivity(WorkOrderSearchActivity.class, new Intent()).setup().get();
        // the member's projects are in once the search holds their codes (it sends them with the search)
        Await.until(() -> !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(search, "projectCodes").isEmpty());

        // the scope: its screen lists the member's organisations; the project is ticked and confirmed
        search.findViewById(R.id.selectScope).performClick();
        // The scope picker is a separate activity, so its intent is taken from the search's
        // started queue and built by hand.
        Intent scopeIntent = started(search, WorkOrderScopeActivity.class);
        assertNotNull(scopeIntent);
        FragmentActivity scope = Robolectric.buildActivity(WorkOrderScopeActivity.class, scopeIntent).setup().get();
        ListView[] orgs = new ListView[1];
        Await.until(() -> {
            app.welronex.OrganizationSelectFragment f = fragment(scope, app.welronex.OrganizationSelectFragment.class);
            orgs[0] = f == null || f.getView() == null ? null : f.getListView();
            // Two entries are expected: the member's organisation and the project under it.
            return orgs[0] != null && orgs[0].getAdapter() != null && orgs[0].getAdapter().getCount() == 2;
        });
        // Row 1 is built through the adapter's getView, so it needs no layout; it is the project
        // "North estate".
        View project = orgs[0].getAdapter().getView(1, null, orgs[0]);
        assertEquals("North estate", ((TextView) project.findViewById(R.id.txtContent)).getText().toString());
        ((CheckBox) project.findViewById(R.id.rbSelected)).setChecked(true);
        fragment(scope, app.welronex.OrganizationSelectFragment.class).getView().findViewById(R.id.btnConfirm).performClick();
        // Confirming finishes the scope screen, which is how it hands the choice back to the
        // search.
        assertTrue(scope.isFinishing());
        // The condition holds at once, so this only does what Await does before its first check.
        Await.until(() -> true);

        // the status 处理中, then search
        ViewGroup states = search.findViewById(R.id.layoutLables);
        // Every status label reading 处理中 is clicked. A child of layoutLables that is not a
        // TextView would fail the cast.
        for (int i = 0; i < states.getChildCount(); i++) {
            if ("处理中".equals(((TextView) states.getChildAt(i)).getText().toString())) {
                states.getChildAt(i).performClick();
            }
        }
        search.findViewById(R.id.btnConfirm).performClick();
        // Searching starts the results screen. Its extras carry the chosen project and the status
        // name.
        Intent resultIntent = started(search, WorkOrderResultActivity.class);
        assertNotNull(resultIntent);
        assertEquals("P001", resultIntent.getStringExtra("projectCode"));
        assertEquals("处理中", resultIntent.getStringExtra("stateName"));
        // The results screen is built from that intent, as the search would start it.
        Activity result = Robolectric.buildActivity(WorkOrderResultActivity.class, resultIntent).setup().get();
        RecyclerView list = result.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 1);
        assertTrue(texts(list, R.id.txtOrderCode).get(0).endsWith("WO-31"));
        String asked = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderList");
        // The list request carries the status as workOrderState 4, the picked project, and the
        // member's project codes.
        assertTrue(asked, asked.contains("\"workOrderState\":4") && asked.contains("\"projectCode\":\"P001\"") && asked.contains("\"projectCodes\":[\"P001\"]"));
        // a start date in a past year can be picked
        result.findViewById(R.id.txtReportTimeIn).performClick();
        // The start-date field opens a WheelDateDialog; dialog waits until it is the latest one
        // showing.
        com.galnodor.workorder.dialog.WheelDateDialog picker = dialog(com.galnodor.workorder.dialog.WheelDateDialog.class);
        ViewGroup years = picker.findViewById(R.id.wheelYear);
        // The current year minus one, found by its text among the year wheel's children.
        String lastYear = String.valueOf(java.time.Year.now().getValue() - 1);
        for (int i = 0; i < years.getChildCount(); i++) {
            if (lastYear.equals(((TextView) years.getChildAt(i)).getText().toString())) {
                years.getChildAt(i).performClick();
            }
        }
        picker.findViewById(R.id.txtConfirm).performClick();
        // Only the year changed, so the field shows the first of January of that year, with
        // slashes.
        assertEquals(lastYear + "/01/01", ((TextView) result.findViewById(R.id.txtReportTimeIn)).getText().toString());
    }

    /** Job 6: a next page of results whose request fails is asked for again, and then shows. */
    @Test
    public void job6_aResultsPageThatFailedIsAskedForAgain() {
        // In the "result-paging" fixture the next-page request fails the first time.
        StubServer server = serve("result-paging");
        String path = "/v1/workorder/service/admin/workOrderAdmin/getWorkOrderList";
        // The results screen is opened directly with the project list, as the search would start
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderResultActivity.class)
                .putStringArrayListExtra("projects", new ArrayList<>(Arrays.asList("P001")));
        WorkOrderResultActivity result = Robolectric.buildActivity(WorkOrderResultActivity.class, intent).setup().get();
        RecyclerView list = result.findViewById(R.id.rvWorkOrders);
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtOrderCode).size() == 1);
        com.galnodor.common.widget.LoadMoreFooterView footer =
                (com.galnodor.common.widget.LoadMoreFooterView) ((com.aspsine.irecyclerview.IRecyclerView) list).getLoadMoreFooterView();
        // The first next-page request fails.
        result.onLoadMore();
        // Two list requests means the failed page was sent. Waiting for canLoadMore ensures the
        // footer has been reset, so the next call is not ignored.
        Await.until(() -> server.requests("POST", path).size() == 2 && footer.canLoadMore());
        // The second attempt gets the page.
        result.onLoadMore();
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 2);
        // The retry asks for page 2 again, not page 3: a failed page does not move the page number
        // on.
        assertTrue(server.lastBody("POST", path).contains("\"pageNum\":2"));
    }

    /** Job 6: a first page with no order to show gives the empty hint; the next page's order takes its place. */
    @Test
    public void job6_theNextPagesOrderReplacesTheEmptyHint() {
        serve("result-hint");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderResultActivity.class)
                .putStringArrayListExtra("projects", new ArrayList<>(Arrays.asList("P001")));
        WorkOrderResultActivity result = Robolectric.buildActivity(WorkOrderResultActivity.class, intent).setup().get();
        RecyclerView list = result.findViewById(R.id.rvWorkOrders);
        // The "result-hint" fixture's first page has no orders, so one empty hint shows.
        Await.until(() -> list.getAdapter() != null && texts(list, R.id.txtEmptyContent).size() == 1);
        result.onLoadMore();
        // The next page's single order shows as a row.
        Await.until(() -> texts(list, R.id.txtOrderCode).size() == 1);
        assertTrue(texts(list, R.id.txtOrderCode).get(0).endsWith("WO-32"));
        // The empty hint is gone once a row is there.
        assertTrue(texts(list, R.id.txtEmptyContent).isEmpty());
    }

    /** The row at the position of a list laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // NO_ID is passed only to force texts' tall layout; the collected texts are dropped. The
        // row can be null if its position was not laid out.
        texts(list, View.NO_ID);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Waits for the latest dialog to be a new one of the given type. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // A dialog already showing of the same type also satisfies the wait, so tests open the
        // next dialog before calling this.
        Dialog[] found = new Dialog[1];
        // The assignment inside isInstance keeps the dialog that was checked, so the one returned
        // is the one that matched.
        Await.until(() -> type.isInstance(found[0] = ShadowDialog.getLatestDialog()) && found[0].isShowing());
        return type.cast(found[0]);
    }

    /** Types into a field as the keyboard does (into the field's own text, not a new one). */
    static void type(View field, String text) {
        ((EditText) field).getText().append(text);
    }

    /**
     * Reads the latest AlertDialog's content text; used where a refusal is an alert rather than a
     * toast.
     */
    static String noticeText() {
        return ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    /**
     * Job 9: an order is dispatched from its detail to a member picked from those who handle its
     * category.
     */
    @Test
    public void job9_anOrderToDispatchIsSentToTheChosenMemberFromItsDetail() {
        StubServer server = serve("send");
        permissions("mobile-order-system::workorder::send");
        FragmentActivity screen = openDetail("WO-41");
        View detail = detailShown(screen, "Gate stuck");
        // The send key shows this button on the order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnSendLeft).getVisibility());
        detail.findViewById(R.id.btnSendLeft).performClick();
        com.galnodor.workorder.dialog.WorkOrderSendDialog send = dialog(com.galnodor.workorder.dialog.WorkOrderSendDialog.class);
        // no receiver yet: refused
        send.findViewById(R.id.txtSubmitOrder).performClick();
        // With no receiver chosen the submit is refused by an alert.
        assertEquals("请选择接单人", noticeText());
        // The refusal is dismissed so the next dialog wait finds the contact picker.
        ShadowAlertDialog.getLatestDialog().dismiss();

        // the members who handle the order's category in its project, less the user
        send.findViewById(R.id.layoutContact).performClick();
        com.galnodor.workorder.dialog.ChooseContactDialog choose = dialog(com.galnodor.workorder.dialog.ChooseContactDialog.class);
        RecyclerView members = choose.findViewById(R.id.rvContact);
        Await.until(() -> members.getAdapter() != null);
        // Bob and Carol only: the fixture's members less the signed-in member.
        assertEquals(Arrays.asList("Bob", "Carol"), texts(members, R.id.txtName));
        stubserver.Request asked = server.last("POST", "/v1/workorder/service/data/bdOrgMember/getBdOrgMemberByOrgIdAndQuestionSkill");
        // The member lookup is asked with the project code as orgId and the order's category as
        // query parameters.
        assertEquals("P001", asked.param("orgId"));
        assertEquals("Q-12", asked.param("questionClassifyNumber"));
        // Row 0 is Bob. The picker's confirm then writes him back into the send dialog.
        row(members, 0).performClick();
        choose.findViewById(R.id.txtConfirm).performClick();
        // The contact field shows the member's name and number joined by a slash.
        Await.until(() -> "Bob/502".equals(((TextView) send.findViewById(R.id.txtContactContent)).getText().toString()));
        send.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/seckill") != null);
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/seckill");
        // The seckill request carries mode "1", Bob's account as receiveAccount, the order's code
        // and its category.
        assertTrue(sent, sent.contains("\"mode\":\"1\"") && sent.contains("\"receiveAccount\":\"BOB\"") && sent.contains("\"workOrderCode\":\"WO-41\"")
                && sent.contains("\"questionClassificationCode\":\"Q-12\""));
    }

    /** Job 73: from the detail's more operations an order is transferred to a chosen member; the server's acceptance closes the dialog as a success. */
    @Test
    public void job73_aTransferTheServerAcceptsClosesTheDialogAsASuccess() {
        StubServer server = serve("upgrade");
        // Both keys are seeded before the detail opens.
        permissions("mobile-order-system::workorder::follow", "mobile-order-system::workorder::shift");
        FragmentActivity screen = openDetail("WO-81");
        // The more-operations button opens a menu dialog whose transfer entry opens the transfer
        // dialog.
        detailShown(screen, "Pump failed").findViewById(R.id.btnMoreOperation).performClick();
        dialog(com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog.class).findViewById(R.id.btnTransOrder).performClick();
        com.galnodor.workorder.dialog.WorkOrderTransferDialog transfer = dialog(com.galnodor.workorder.dialog.WorkOrderTransferDialog.class);
        // The reason is typed before the contact is picked; both go into the request.
        type(transfer.findViewById(R.id.txtReportDetail), "Pump supplier job");
        transfer.findViewById(R.id.layoutContact).performClick();
        com.galnodor.workorder.dialog.ChooseContactDialog choose = dialog(com.galnodor.workorder.dialog.ChooseContactDialog.class);
        RecyclerView members = choose.findViewById(R.id.rvContact);
        Await.until(() -> members.getAdapter() != null);
        row(members, 0).performClick();
        choose.findViewById(R.id.txtConfirm).performClick();
        Await.until(() -> "Bob/502".equals(((TextView) transfer.findViewById(R.id.txtContactContent)).getText().toString()));
        transfer.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderShift") != null);
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderShift");
        // The transfer body carries attribution GS01, the order code, the reason, the chosen
        // member's userId and the order's category Q-60.
        assertTrue(sent, sent.contains("\"attribution\":\"GS01\"") && sent.contains("\"workOrderCode\":\"WO-81\"") && sent.contains("\"contentDetail\":\"Pump supplier job\"")
                && sent.contains("\"userId\":\"bob\"") && sent.contains("\"questionClassificationCode\":\"Q-60\""));
        // an accepted transfer is a success, not "转单失败：…" with the dialog left open
        Await.until(() -> !transfer.isShowing() || String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("转单失败"));
        assertEquals("转单已成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!transfer.isShowing());
    }

    /**
     * Job 10: an order is urged with a message to members picked from the project's organisation.
     */
    @Test
    public void job10_anOrderIsUrgedWithAMessageToTheChosenMembers() {
        StubServer server = serve("urge");
        permissions("mobile-order-system::workorder::urge");
        FragmentActivity screen = openDetail("WO-51");
        View detail = detailShown(screen, "Lift noisy");
        // The extra-left button reads as the urge action on this order.
        assertEquals(screen.getString(R.string.workorder_urge), ((TextView) detail.findViewById(R.id.btnExtraLeft)).getText().toString());
        detail.findViewById(R.id.btnExtraLeft).performClick();
        com.galnodor.workorder.dialog.WorkOrderUrgeDialog urge = dialog(com.galnodor.workorder.dialog.WorkOrderUrgeDialog.class);
        // the message and the members are both required
        urge.findViewById(R.id.txtSubmitOrder).performClick();
        // The message is checked first, so with both missing the message toast shows.
        assertEquals("请输入催办内容", ShadowToast.getTextOfLatestToast());
        type(urge.findViewById(R.id.txtReportDetail), "Please finish today");
        urge.findViewById(R.id.txtSubmitOrder).performClick();
        // With a message typed, the missing members are named next.
        assertEquals("请选择提醒人", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request.
        assertTrue(server.requests("POST", "/v1/workorder/service/admin/workOrderAdmin/reminders").isEmpty());

        urge.findViewById(R.id.layoutContact).performClick();
        com.galnodor.workorder.dialog.ContactChooseDialog choose = dialog(com.galnodor.workorder.dialog.ContactChooseDialog.class);
        RecyclerView members = choose.findViewById(R.id.rvContact);
        // The wait is for both members, so row 1 exists when it is clicked.
        Await.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        // Row 1 is Erin.
        row(members, 1).performClick();
        choose.findViewById(R.id.txtConfirm).performClick();
        // The condition holds at once, so this only does what Await does before its first check.
        Await.until(() -> true);
        urge.findViewById(R.id.txtSubmitOrder).performClick();
        // The dialog closes after the reply, so the request has been recorded by then.
        Await.until(() -> !urge.isShowing());
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/reminders");
        assertTrue(sent, sent.contains("\"contentDetail\":\"Please finish today\"") && sent.contains("\"workOrderCode\":\"WO-51\""));
        // the masked phone gives way to the plain one
        assertTrue(sent, sent.contains("\"noticePerson\":\"Erin\"") && sent.contains("\"telephone\":\"505\"") && sent.contains("\"userId\":\"erin\""));
        // The members offered were loaded for the order's project, sent as organizationId.
        assertTrue(server.lastBody("POST", "/v1/workorder/service/data/bdOrgMember/getBdOrgMemberListByOrgRela").contains("\"organizationId\":\"P001\""));
        assertEquals("您的催办已成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 26: a real-estate order urged from its detail goes to the members chosen. */
    @Test
    public void job26_aRealEstateOrderIsUrgedToTheChosenMembers() {
        // Same fixture as the urge test, so the member picker offers the same two members.
        StubServer server = serve("urge");
        DcDetailEntity order = new DcDetailEntity();
        // TaskDetail is an inner class, so it is created through an order instance.
        DcDetailEntity.TaskDetail task = order.new TaskDetail();
        task.setQuesTaskCode("DC-9");
        task.setProjectCode("P001");
        task.setQuesTaskStateName("处理中");
        order.setTaskDetail(task);
        // An empty list is set so the screen has rect data to read.
        order.setRectData(new ArrayList<>());
        Activity screen = Robolectric.buildActivity(RealEstateDetailsActivity.class, new Intent().putExtra("entity", order)).setup().get();
        // The real-estate detail has its own urge button and its own dialog type.
        screen.findViewById(R.id.btnCuiBan).performClick();
        com.galnodor.workorder.dialog.UrgeDcDialog urge = dialog(com.galnodor.workorder.dialog.UrgeDcDialog.class);
        type(urge.findViewById(R.id.txtReportDetail), "Please finish today");
        urge.findViewById(R.id.layoutContact).performClick();
        com.galnodor.workorder.dialog.ContactChooseDialog choose = dialog(com.galnodor.workorder.dialog.ContactChooseDialog.class);
        RecyclerView members = choose.findViewById(R.id.rvContact);
        Await.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        // Row 1 again, with the same wait for both rows first.
        row(members, 1).performClick();
        choose.findViewById(R.id.txtConfirm).performClick();
        Await.until(() -> true);
        urge.findViewById(R.id.txtSubmitOrder).performClick();
        String path = "/v1/workorder/service/admin/workOrderAdmin/estateReminders";
        // The request goes to estateReminders, not reminders, and nothing closes the dialog to
        // wait on.
        Await.until(() -> server.last("POST", path) != null);
        String sent = server.lastBody("POST", path);
        // The task code goes out as workOrderCode, with the member's name and plain phone.
        assertTrue(sent, sent.contains("\"workOrderCode\":\"DC-9\"") && sent.contains("\"noticePerson\":\"Erin\"") && sent.contains("\"telephone\":\"505\""));
    }

    /**
     * Jobs 11 and 12: a reply on a home repair is sent with an appointment time.
     */
    @Test
    public void job11_12_aReplyIsSentWithTheAppointmentChosenForAHomeRepair() {
        StubServer server = serve("reply");
        permissions("mobile-order-system::workorder::reply");
        FragmentActivity screen = openDetail("WO-61");
        View detail = detailShown(screen, "Tap dripping");
        // The reply key makes the reply area visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutSingleReply).getVisibility());
        detail.findViewById(R.id.btnSingleReply).performClick();
        com.galnodor.workorder.dialog.WorkOrderReplyDialog reply = dialog(com.galnodor.workorder.dialog.WorkOrderReplyDialog.class);
        // no reply text: refused
        reply.findViewById(R.id.txtSubmitOrder).performClick();
        // The empty-reply refusal is an alert whose text is the reply-content prompt.
        assertEquals(screen.getString(R.string.please_input_reply_content), noticeText());
        ShadowAlertDialog.getLatestDialog().dismiss();

        // a home repair offers the appointment: tomorrow's first slot
        reply.findViewById(R.id.layoutAppointTime).performClick();
        com.galnodor.workorder.dialog.AppointmentTimeDialog time = dialog(com.galnodor.workorder.dialog.AppointmentTimeDialog.class);
        ((ViewGroup) time.findViewById(R.id.wheelDate)).getChildAt(1).performClick();
        time.findViewById(R.id.txtConfirm).performClick();
        // The condition holds at once, so this only does what Await does before its first check.
        Await.until(() -> true);
        String shown = ((TextView) reply.findViewById(R.id.txtAppointmentTimeContent)).getText().toString();
        // Tomorrow is now plus 86,400,000 ms, one day, formatted with dashes as the request sends
        // it.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        // The dialog shows the same date with slashes in place of dashes.
        assertTrue(shown, shown.startsWith(day.replace('-', '/')));

        type(reply.findViewById(R.id.txtReportDetail), "Coming tomorrow");
        reply.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderReply") != null);
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderReply");
        // The appointment is sent as the dashed date followed by a space, with the slot's time
        // after it.
        assertTrue(sent, sent.contains("\"contentDetail\":\"Coming tomorrow\"") && sent.contains("\"workOrderCode\":\"WO-61\"")
                && sent.contains("\"appointmentTime\":\"" + day + " "));
    }

    /**
     * Job 11: a follow-up on an order in progress, for which a description is required.
     */
    @Test
    public void job11_anOrderInProgressIsFollowedUpWithADescription() {
        StubServer server = serve("follow");
        permissions("mobile-order-system::workorder::follow");
        FragmentActivity screen = openDetail("WO-71");
        View detail = detailShown(screen, "Wall cracked");
        // The follow key makes the more-operations area visible, and the follow-up button with it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutMoreOperation).getVisibility());
        detail.findViewById(R.id.btnFollowUp).performClick();
        com.galnodor.workorder.dialog.FollowUpDialog[] follow = new com.galnodor.workorder.dialog.FollowUpDialog[1];
        // The follow-up dialog is a fragment, so it is found through the fragment manager and then
        // its Dialog is taken.
        Await.until(() -> (follow[0] = fragment(screen, com.galnodor.workorder.dialog.FollowUpDialog.class)) != null && follow[0].getDialog() != null);
        Dialog dialog = follow[0].getDialog();
        // no description: refused
        dialog.findViewById(R.id.txtSubmitOrder).performClick();
        // The empty-description refusal is a toast.
        assertEquals("请先填写跟进描述", ShadowToast.getTextOfLatestToast());
        type(dialog.findViewById(R.id.txtReportDetail), "Plaster ordered");
        dialog.findViewById(R.id.txtSubmitOrder).performClick();
        Await.until(() -> server.last("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderFollow") != null);
        // By the time the follow-up request is recorded, an updateWorkOrderBasic request carrying
        // the order's category and version 3 has been recorded too.
        String kept = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/updateWorkOrderBasic");
        assertTrue(kept, kept.contains("\"questionClassificationCode\":\"Q-50\"") && kept.contains("\"version\":3"));
        String sent = server.lastBody("POST", "/v1/workorder/service/admin/workOrderAdmin/workOrderFollow");
        // The follow-up carries the description and names the order.
        assertTrue(sent, sent.contains("\"contentDetail\":\"Plaster ordered\"") && sent.contains("WO-71"));
        // The success toast follows the reply.
        Await.until(() -> "工单已跟进".equals(ShadowToast.getTextOfLatestToast()));
    }
}
