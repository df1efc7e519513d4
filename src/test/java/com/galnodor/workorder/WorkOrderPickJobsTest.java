/*
 * Drives the pickers that the work-order create screen opens, plus the overtime reason sheet of
 * the complete dialog, each against a stub server answering from a named resource folder. Most
 * tests start from openCreate and find the report fragment's view through form. They click its
 * rows, rebuild each started picker from its recorded intent, and then wait for the picked value
 * to show on the form. searched bundles the estate search step and hands the picker back through a
 * one-slot array. State passes between screens through started intents, LiveEventBus posts and the
 * signed-in user that signedIn sets before each test.
 */
package com.galnodor.workorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.galnodor.workorder.activity.WorkOrderCreateActivity;
import com.galnodor.workorder.activity.WorkOrderEstateContactActivity;
import com.galnodor.workorder.activity.WorkOrderEstateInfoActivity;
import com.zallato.parkcontrol.manager.UserManager;
import com.zallato.parkcontrol.utils.PrefUtilCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.welronex.QuestionFavouriteListFragment;
import app.welronex.StaffReportFragment2;
import com.galnodor.workorder.api.bean.WorkOrderBaseInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;
import com.galnodor.workorder.dialog.WorkOrderCompleteDialog;
import app.imagepicker.WorkOrderFormData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import org.robolectric.shadows.ShadowDialog;
import java.util.Arrays;
import com.galnodor.workorder.activity.WorkOrderQuestionActivity;
import app.welronex.WelroNexFragment2;
import stubserver.StubServer;

import static com.galnodor.workorder.WorkOrderJobsTest.fragment;
import static com.galnodor.workorder.WorkOrderJobsTest.started;
import static com.galnodor.workorder.WorkOrderJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Work-order jobs 4, 5 and 13: the pickers the create screen opens, and what they hand back. */
@RunWith(AppTestRunner.class)
public class WorkOrderPickJobsTest {

    /**
     * Grid lookup endpoint; a GET recorded here is the sign that the form has taken a location and
     * asked for its organisation.
     */
    private static final String GRID = "/v1/workorder/service/data/bdOrgOrganizaion/getOrganizaionGridCustInfo";

    /**
     * Signs in member m-1 as account alice in three places: cached preferences, the UserManager
     * singleton and the car preferences; the estate search later checks that memberId m-1 is sent.
     */
    @Before
    public void signedIn() {
        HostDevice.privacyTermsAgreed();
        CacheUtils.putPreferences("user_account", "alice");
        UserManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUid("m-1");
        PrefUtilCar.setStringValue(RuntimeEnvironment.getApplication(), "PREF_KEY_ACCOUNT", "alice");
    }

    /** The create screen as the workbench's 派提工单 entry opens it. */
    static FragmentActivity openCreate() {
        // The page extra of 1 matches the workbench entry; the report fragments are found later by
        // their type, not by page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderCreateActivity.class).putExtra("page", 1);
        return Robolectric.buildActivity(WorkOrderCreateActivity.class, intent).setup().get();
    }

    /**
     * Polls until a fragment of the given type exists on the screen and has created its view; the
     * one-slot array carries that view out of the lambda.
     */
    static View form(FragmentActivity screen, Class<? extends androidx.fragment.app.Fragment> type) {
        View[] root = new View[1];
        Await.until(() -> {
            androidx.fragment.app.Fragment f = fragment(screen, type);
            root[0] = f == null ? null : f.getView();
            return root[0] != null;
        });
        return root[0];
    }

    /** The estate/location picker the form started, searched for the keyword; its results list. */
    static RecyclerView searched(FragmentActivity create, String keyword, Activity[] picker) {
        // Expects the form to have already started the estate picker; its recorded intent is
        // replayed into a real activity.
        Intent pick = started(create, WorkOrderEstateInfoActivity.class);
        assertNotNull(pick);
        // Stored in the caller's array, so the caller can later check isFinishing and look for
        // activities the picker starts.
        picker[0] = Robolectric.buildActivity(WorkOrderEstateInfoActivity.class, pick).setup().get();
        EditText search = picker[0].findViewById(R.id.txtSearch);
        search.setText(keyword);
        // The search editor action submits the keyword, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = picker[0].findViewById(R.id.rvEstateSearch);
        // The adapter only appears once the search answer is in, so its presence is the wait
        // condition.
        Await.until(() -> results.getAdapter() != null);
        return results;
    }

    @Test
    public void job4_aQuestionFoundAmongTheFavouritesIsPickedForTheStaffReport() {
        StubServer server = WorkOrderJobsTest.serve("pick");
        FragmentActivity create = openCreate();
        View form = form(create, StaffReportFragment2.class);
        // the categories need the source and the location first
        form.findViewById(R.id.layoutQuestion).performClick();
        // Clicking the category row before a source and a location are chosen only shows this
        // toast and starts no question screen.
        assertEquals("请先选择报事来源及报事位置", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(create, WorkOrderQuestionActivity.class));
        // the sources offered to staff, once their answer is in
        Await.until(() -> !org.robolectric.util.ReflectionHelpers.<java.util.List<?>>getField(fragment(create, StaffReportFragment2.class), "reportSources").isEmpty());
        form.findViewById(R.id.layoutSource).performClick();
        // Confirming without scrolling takes the first source, which the category request later
        // shows as bookSource S1.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // A location is posted on the location_staff bus instead of going through the picker;
        // status P001 later shows up as the projectCode of the category request.
        WorkOrderFormData location = new WorkOrderFormData();
        location.setStatus("P001");
        location.setCode("SP-1");
        location.setSource("Block 1-101");
        LiveEventBus.get("location_staff").post(location);
        // The grid lookup triggered by the posted location shows that the form has taken it.
        Await.until(() -> server.last("GET", GRID) != null);
        form.findViewById(R.id.layoutQuestion).performClick();
        Intent intent = started(create, WorkOrderQuestionActivity.class);
        assertNotNull(intent);
        FragmentActivity questions = Robolectric.buildActivity(WorkOrderQuestionActivity.class, intent).setup().get();

        // the favourites tab lists the member's favourites; a search keeps those whose name holds the words
        Await.until(() -> server.last("POST", "/v1/workorder/service/config/cfgQuestionCollection/getList") != null);
        QuestionFavouriteListFragment favourites = fragment(questions, QuestionFavouriteListFragment.class);
        RecyclerView list = favourites.getView().findViewById(R.id.rvQuestionFavourite);
        Await.until(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Plumbing", "Lights out"), texts(list, R.id.txtSimpleName));
        EditText search = favourites.getView().findViewById(R.id.txtSearch);
        search.setText("Plumb");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = favourites.getView().findViewById(R.id.rvQuestionSearch);
        // Searching for Plumb keeps only Plumbing out of Plumbing and Lights out.
        assertEquals(Arrays.asList("Plumbing"), texts(found, R.id.txtSimpleName));

        // a category opens its valid sub-categories; the leaf picked goes back to the report
        found.getChildAt(0).performClick();
        // the category tab asks for level 1 on its own, at any time; the sub-category request is the one naming a parent
        String[] sub = new String[1];
        // Scans every recorded category request and keeps the last one whose body names a parent,
        // because a level-1 request without a parent may come before or after it.
        Await.until(() -> {
            for (stubserver.Request r : server.requests("POST", "/v1/workorder/service/config/cfgQuestionClassify/getQuestionClassifyList")) {
                if (r.body().contains("\"parentQuestionClassifyNumber\"")) sub[0] = r.body();
            }
            return sub[0] != null;
        });
        String asked = sub[0];
        // The child request carries P-1 from the clicked favourite, source S1 confirmed on the
        // sheet, and project P001 from the posted location.
        assertTrue(asked, asked.contains("\"parentQuestionClassifyNumber\":\"P-1\"") && asked.contains("\"bookSource\":\"S1\"") && asked.contains("\"projectCode\":\"P001\""));
        RecyclerView[] leaves = new RecyclerView[1];
        // The sub-categories show in a list inside layoutLeaf that reuses the rvQuestionFavourite
        // id, so the list is looked up through that layout rather than from the fragment's root.
        Await.until(() -> {
            View leafLayout = favourites.getView().findViewById(R.id.layoutLeaf);
            leaves[0] = leafLayout == null ? null : leafLayout.findViewById(R.id.rvQuestionFavourite);
            return leaves[0] != null && leaves[0].getAdapter() != null;
        });
        assertEquals(Arrays.asList("Water leak"), texts(leaves[0], R.id.txtSimpleName));
        // Picking the leaf finishes the question screen, and the form then shows the parent and
        // the leaf joined by a slash.
        leaves[0].getChildAt(0).performClick();
        assertTrue(questions.isFinishing());
        Await.until(() -> "Plumbing/Water leak".equals(((TextView) form.findViewById(R.id.txtQustionCotent)).getText().toString()));
    }

    /** Job 4: after a found category opened its sub-categories, another search of the favourites shows its results. */
    @Test
    public void job4_aSecondSearchOfTheFavouritesShowsItsResults() {
        WorkOrderJobsTest.serve("pick");
        // Opens the question screen directly with the extras the create form would send, without
        // going through the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderQuestionActivity.class)
                .putExtra("path", "question_staff_create").putExtra("bookSource", "S1").putExtra("projectCode", "P001");
        FragmentActivity questions = Robolectric.buildActivity(WorkOrderQuestionActivity.class, intent).setup().get();
        QuestionFavouriteListFragment[] f = new QuestionFavouriteListFragment[1];
        // Waits for the fragment, its view and the favourites adapter in one condition; the
        // assignment inside keeps the fragment for the steps that follow.
        Await.until(() -> (f[0] = fragment(questions, QuestionFavouriteListFragment.class)) != null && f[0].getView() != null
                && ((RecyclerView) f[0].getView().findViewById(R.id.rvQuestionFavourite)).getAdapter() != null);
        EditText search = f[0].getView().findViewById(R.id.txtSearch);
        RecyclerView found = f[0].getView().findViewById(R.id.rvQuestionSearch);
        search.setText("Plumb");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The returned names are not used; the call comes before getChildAt(0), which needs the
        // rows to exist as child views.
        texts(found, R.id.txtSimpleName);
        found.getChildAt(0).performClick();
        // Opening the found category hides the search results; the second search has to bring them
        // back.
        Await.until(() -> found.getVisibility() == View.GONE);
        search.setText("Lights");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked right after the search, with no wait.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(Arrays.asList("Lights out"), texts(found, R.id.txtSimpleName));
    }

    @Test
    public void job5_aLocationPickedFromSearchResultsArrivesInTheStaffReport() {
        StubServer server = WorkOrderJobsTest.serve("pick");
        FragmentActivity create = openCreate();
        View form = form(create, StaffReportFragment2.class);
        form.findViewById(R.id.layoutLocation).performClick();
        Activity[] picker = new Activity[1];
        RecyclerView results = searched(create, "101", picker);
        // The estate search posts the keyword as name, together with the signed-in member id.
        String asked = server.lastBody("POST", "/v1/workorder/service/data/bdSpSpace/getBdSpSpaceListByMember");
        assertTrue(asked, asked.contains("\"name\":\"101\"") && asked.contains("\"memberId\":\"m-1\""));
        // only the houses are offered
        assertEquals(java.util.Arrays.asList("North estate/1-101"), texts(results, R.id.txtContent));
        // Picking the result finishes the picker and hands the room back to the form.
        results.getChildAt(0).performClick();
        assertTrue(picker[0].isFinishing());

        // the report shows the room and looks up its grid by the room's space id
        Await.until(() -> server.last("GET", GRID) != null);
        // The form joins estate and room with a hyphen, while the picker's row used a slash.
        assertEquals("North estate-1-101", ((TextView) form.findViewById(R.id.txtReportLocationContent)).getText().toString());
        // The grid lookup names SP-7, the room's space id from the search answer, not the keyword
        // 101.
        assertTrue(server.last("GET", GRID).target(), server.last("GET", GRID).target().contains("SP-7"));
        // the question categories are asked for the room's project
        Await.until(() -> server.last("POST", "/v1/workorder/service/config/cfgReportSource/getReportSourceList") != null);
        form.findViewById(R.id.layoutSource).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        form.findViewById(R.id.layoutQuestion).performClick();
        // The question screen receives the room's project P001 as its projectCode extra.
        assertEquals("P001", started(create, WorkOrderQuestionActivity.class).getStringExtra("projectCode"));
    }

    @Test
    public void job5_aContactPickedForTheEstateArrivesInTheCustomerReport() {
        StubServer server = WorkOrderJobsTest.serve("pick");
        FragmentActivity create = openCreate();
        // Uses the customer report, whose estate row leads on to a contact screen.
        View form = form(create, WelroNexFragment2.class);
        form.findViewById(R.id.layoutEstateInfo).performClick();
        Activity[] picker = new Activity[1];
        RecyclerView results = searched(create, "101", picker);
        // Called only to get the result rows in place before the first one is clicked.
        texts(results, R.id.txtContent);
        results.getChildAt(0).performClick();
        // the room's customers are fetched and the contact screen opens with those reachable by phone
        Await.until(() -> server.last("GET", "/v1/workorder/service/data/bdCrCustomer/getBdCrCustomerInfoListBySpaceId") != null);
        Intent[] opened = new Intent[1];
        // The contact screen is started by the estate picker, not by the create screen, so the
        // started intents are searched on picker[0].
        Await.until(() -> (opened[0] = started(picker[0], WorkOrderEstateContactActivity.class)) != null);
        Intent contactIntent = opened[0];
        Activity contact = Robolectric.buildActivity(WorkOrderEstateContactActivity.class, contactIntent).setup().get();
        RecyclerView people = contact.findViewById(R.id.rvContact);
        assertEquals(1, people.getAdapter().getItemCount());

        // a contact is required when there are some
        contact.findViewById(R.id.btnConfirm).performClick();
        assertTrue(!contact.isFinishing());
        // Called with id 0 only to get the contact rows in place before the first one is clicked.
        texts(people, 0);
        people.getChildAt(0).performClick();
        contact.findViewById(R.id.btnConfirm).performClick();
        assertTrue(contact.isFinishing());

        // Once the name has arrived, phone and estate are checked without further waits.
        Await.until(() -> "Carol Lee".equals(((TextView) form.findViewById(R.id.txtCreatorContent)).getText().toString()));
        assertEquals("13900000001", ((TextView) form.findViewById(R.id.txtPhoneContent)).getText().toString());
        assertEquals("North estate-1-101", ((TextView) form.findViewById(R.id.txtEstateInfoContent)).getText().toString());
        Await.until(() -> server.last("GET", GRID) != null);
        assertTrue(server.last("GET", GRID).target().contains("SP-7"));
    }
    @Test
    public void job5_aProjectThatTransfersToItsEstateOffersTheEstateDutyWithItsInstallments() {
        StubServer server = WorkOrderJobsTest.serve("duty");
        FragmentActivity create = openCreate();
        View form = form(create, WelroNexFragment2.class);
        // the location's extra info, as the grid answer gives it, for a project with only transfer_estate on
        WelroNexFragment2 report = fragment(create, WelroNexFragment2.class);
        // Calling showExtraInfo directly skips the location picker and starts the relation lookup
        // for space SP-7 in project P001.
        report.showExtraInfo(new com.google.gson.Gson().fromJson(
                "{\"orgId\":\"P001\",\"orgName\":\"North estate\",\"spaceId\":\"SP-7\"}", com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity.class));
        // the project side's relation of the space is what the duty box and the confirm build from
        Await.until(() -> org.robolectric.util.ReflectionHelpers.getField(report, "projectRelaEntity") != null);
        // The relation request is a POST whose target names the space id.
        assertTrue(server.last("POST", "/v1/workorder/service/data/bdSpSpace/getSpaceOrProjectRelaBySpaceId").target().contains("SP-7"));
        Await.until(() -> form.findViewById(R.id.layoutDuty).getVisibility() == View.VISIBLE);
        // Ticking the duty box reveals the installment layout.
        form.findViewById(R.id.cbDuty).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutInstallment).getVisibility());
    }

    /** Job 5: a duty box ticked for one location is cleared when the next location's project transfers nowhere. */
    @Test
    public void job5_theDutyBoxIsClearedForALocationWhoseProjectTransfersNowhere() {
        WorkOrderJobsTest.serve("duty");
        FragmentActivity create = openCreate();
        View form = form(create, WelroNexFragment2.class);
        WelroNexFragment2 report = fragment(create, WelroNexFragment2.class);
        report.showExtraInfo(new com.google.gson.Gson().fromJson(
                "{\"orgId\":\"P001\",\"orgName\":\"North estate\",\"spaceId\":\"SP-7\"}", com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity.class));
        Await.until(() -> org.robolectric.util.ReflectionHelpers.getField(report, "projectRelaEntity") != null);
        // The box is ticked for the first location before the project changes.
        form.findViewById(R.id.cbDuty).performClick();
        // Switching the stub to duty-off changes only the answers for the second location; the
        // first location's relation has already been read.
        WorkOrderJobsTest.serve("duty-off");
        report.showExtraInfo(new com.google.gson.Gson().fromJson(
                "{\"orgId\":\"P002\",\"orgName\":\"South estate\",\"spaceId\":\"SP-9\"}", com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity.class));
        // The duty layout hides for the new project, and the tick must not carry over to it.
        Await.until(() -> form.findViewById(R.id.layoutDuty).getVisibility() == View.GONE);
        assertTrue(!((android.widget.CheckBox) form.findViewById(R.id.cbDuty)).isChecked());
    }

    @Test
    public void job13_aTimedOutOrderTakesAnEnabledOvertimeReasonChosenFromItsCompleteSheet() {
        StubServer server = WorkOrderJobsTest.serve("overtime");
        // A bare AppCompatActivity hosts the dialog, so no work-order screen is needed.
        FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // the complete dialog as the order's detail adds it for a timed-out order
        WorkOrderBaseInfoEntity order = new WorkOrderBaseInfoEntity();
        order.setWorkOrderCode("WO-21");
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("entity", order);
        args.putString("path", "confirm_from_detail");
        // The timeout flag set to true is what makes the overtime row visible, as checked below.
        args.putBoolean("timeout", true);
        WorkOrderCompleteDialog complete = new WorkOrderCompleteDialog();
        complete.setArguments(args);
        // commitNow adds the dialog at once, so its view can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(complete, null).commitNow();
        View sheet = complete.getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutOvertime).getVisibility());

        sheet.findViewById(R.id.layoutOvertime).performClick();
        // The latest dialog is the reason picker that the overtime row just opened.
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        Await.until(() -> server.last("POST", "/v1/workorder/service/config/cfgReasonTimeout/getReasonTimeoutList") != null);
        com.contrarywind.view.WheelView wheel = reasons.findViewById(R.id.wheelReason);
        // The wheel is filled from the reason list answer; waiting for two items waits until that
        // answer has been applied.
        Await.until(() -> wheel.getAdapter().getItemsCount() == 2);
        assertEquals("Parts on order", ((WorkOrderOverTimeReasonEntity) wheel.getAdapter().getItem(0)).getReasonName());
        // Confirming without turning the wheel takes item 0, Parts on order, closes the picker and
        // writes the reason onto the sheet.
        reasons.findViewById(R.id.txtConfirm).performClick();
        assertTrue(!reasons.isShowing());
        Await.until(() -> "Parts on order".equals(((TextView) sheet.findViewById(R.id.txtOverTimeContent)).getText().toString()));
    }
}
