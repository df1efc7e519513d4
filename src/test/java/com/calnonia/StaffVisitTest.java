/*
 * Robolectric tests of the staff visit screens, each run against a stub server folder of canned
 * answers. The setup agrees the privacy terms, sets user u1 and gives the parking user manager a
 * context and an access token. One flow starts at the visit page: it goes to the review list, into
 * a review's detail, through the verify dialog to the reject screen, and then checks the reject
 * request. Two creation tests share helpers that pick a project and a staff member from node
 * lists, choose the inspect purpose and submit. One of them sets the days in a date dialog, the
 * other in the calendar screen, whose day views are found with day().
 */
package com.calnonia;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.core.BaseApplication;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.activity.RejectActivity;
import com.calnonia.staff.visit.activity.VerifyDetailActivity;
import com.calnonia.staff.visit.activity.VisitStaffActivity;
import com.calnonia.staff.visit.fragment.ApplyVerifyFragment;
import com.zallato.parkcontrol.manager.ParkingUserManager;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.nextScreen;
import static com.galnodor.staff.host.Screens.open;
import static com.galnodor.staff.host.Screens.tapFirstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff visits: the apply and review lists, a review rejected with its reason, an application made (job 170). */
@RunWith(AppTestRunner.class)
public class StaffVisitTest {

    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setUid("u1");
        ParkingUserManager.getInstance().setContext(BaseApplication.getInstance());
        // The context is given to the parking user manager before the token is stored on it.
        ParkingUserManager.getInstance().setAccessToken("sc-access-1");
    }

    /** The page of the review list (query type 1). */
    static ApplyVerifyFragment reviews(VisitStaffActivity page) {
        // Both list pages are ApplyVerifyFragment instances. They are told apart by the
        // intent_query_type argument. The result is null until the review page has been added,
        // which is why callers wait on this method.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyVerifyFragment && f.getArguments().getInt("intent_query_type") == 1) {
                return (ApplyVerifyFragment) f;
            }
        }
        return null;
    }

    @Test
    public void bothListsLoadAndAReviewIsRejectedWithItsReason() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/staffvisit"));
        VisitStaffActivity page = open("/staff/staff-visit", VisitStaffActivity.class);
        Await.until(() -> reviews(page) != null);
        ApplyVerifyFragment verify = reviews(page);
        tapFirstRow(verify, R.id.list_view);
        // The apply list's page request is made for applicant u1.
        assertTrue(server.lastBody("POST", "/visitor/staff/v1/visitStaffApplyPage").contains("\"applicantId\":\"u1\""));

        // The detail screen that the row tap started is read from the host page's shadow, then
        // built from that intent.
        ShadowActivity.IntentForResult detailIntent = nextScreen(page);
        assertEquals(VerifyDetailActivity.class.getName(), detailIntent.intent.getComponent().getClassName());
        VerifyDetailActivity detail = Robolectric.buildActivity(VerifyDetailActivity.class, detailIntent.intent).setup().get();
        Await.until(() -> !server.requests("POST", "/visitor/staff/v1/queryVisitStaffAuditorDetail").isEmpty());
        // The verify button is pressed only once it is enabled, which happens after the detail
        // request has gone out.
        Await.until(() -> detail.findViewById(R.id.btn_vertify).isEnabled());
        detail.findViewById(R.id.btn_vertify).performClick();
        // Idling the main looper commits the dialog transaction so the dialog can be found under
        // the tag "verify".
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("verify");
        dialog.getView().findViewById(R.id.tv_reject).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult rejectIntent = nextScreen(detail);
        RejectActivity reject = Robolectric.buildActivity(RejectActivity.class, rejectIntent.intent).setup().get();
        ((EditText) reject.findViewById(R.id.et_content)).setText("No visits this week");
        reject.findViewById(R.id.tv_submit).performClick();
        // Submitting closes the reject screen at once. The reason goes back in its result intent,
        // not in a request of its own.
        assertTrue(reject.isFinishing());
        // Robolectric does not route results between activities built separately, so the reject
        // screen's result is handed to the detail screen here. This is what makes the detail
        // screen send the reject request.
        shadowOf(detail).receiveResult(rejectIntent.intent, Activity.RESULT_OK, shadowOf(reject).getResultIntent());
        Await.until(() -> !server.requests("POST", "/visitor/staff/v1/visitStaffAuditorReject").isEmpty());
        String sent = server.lastBody("POST", "/visitor/staff/v1/visitStaffAuditorReject");
        // recordId v1 comes from the stubbed review. The reason is the text typed above.
        assertTrue(sent, sent.contains("\"recordId\":\"v1\"") && sent.contains("No visits this week"));
    }

    @Test
    public void theReviewScreenIsClosedWhileItsDialogShows() {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/staffvisit"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyDetailActivity.class)
                .putExtra("intent_record", "v1").putExtra("intent_project_id", "p1");
        org.robolectric.android.controller.ActivityController<VerifyDetailActivity> screen = Robolectric.buildActivity(VerifyDetailActivity.class, intent).setup();
        // The name comes from the stubbed detail answer, so the screen has loaded before the
        // dialog is opened.
        Await.until(() -> "Sun Qi".contentEquals(((android.widget.TextView) screen.get().findViewById(R.id.tv_name)).getText()));
        screen.get().findViewById(R.id.btn_vertify).performClick();
        ShadowLooper.idleMainLooper();
        // as a rotation does: the state is saved, then the screen is destroyed
        screen.pause().stop().saveInstanceState(new android.os.Bundle()).destroy();
        assertTrue(screen.get().isDestroyed());
    }

    /**
     * Each picker replaces the container with a node list. The list sits in its first child
     * fragment, and its first row is tapped. The button text then shows the picked name from the
     * stub data ("Garden One", then "Qian Jiu").
     */
    static void pickProjectAndStaff(com.calnonia.staff.visit.activity.CreateVisitorStaffActivity page) {
        page.findViewById(R.id.btn_project).performClick();
        ShadowLooper.idleMainLooper();
        app.node.NodeListFragment projects = (app.node.NodeListFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        tapFirstRow(projects.getChildFragmentManager().getFragments().get(0), com.norbelia.sunacnode.R.id.list_view);
        Await.until(() -> "Garden One".contentEquals(((android.widget.TextView) page.findViewById(R.id.btn_project)).getText()));

        page.findViewById(R.id.btn_staff).performClick();
        ShadowLooper.idleMainLooper();
        app.node.NodeListFragment staff = (app.node.NodeListFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        tapFirstRow(staff.getChildFragmentManager().getFragments().get(0), com.norbelia.sunacnode.R.id.list_view);
        Await.until(() -> "Qian Jiu".contentEquals(((android.widget.TextView) page.findViewById(R.id.btn_staff)).getText()));
    }

    static void inspectAndCreate(com.calnonia.staff.visit.activity.CreateVisitorStaffActivity page) {
        page.findViewById(R.id.btn_purpose).performClick();
        ShadowLooper.idleMainLooper();
        // The purpose dialog is found under the tag "apply". Choosing inspect is what the request
        // later shows as visitPurpose 2.
        DialogFragment purpose = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("apply");
        purpose.getView().findViewById(R.id.tv_inspect).performClick();
        page.findViewById(R.id.btn_create).performClick();
    }

    @Test
    public void anApplicationNamesTheProjectTheStaffMemberTheDaysAndThePurpose() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/staffvisitCreate"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.calnonia.staff.visit.activity.CreateVisitorStaffActivity.class);
        com.calnonia.staff.visit.activity.CreateVisitorStaffActivity page = Robolectric.buildActivity(
                com.calnonia.staff.visit.activity.CreateVisitorStaffActivity.class, intent).setup().get();

        pickProjectAndStaff(page);

        page.findViewById(R.id.btn_date).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Only the end picker is moved, to two days after today. The start is asserted as today.
        // Adding two days rolls over month ends: the 30th of a 31-day month becomes the 1st of the
        // next month.
        android.widget.DatePicker end = picker.findViewById(R.id.timepicker2);
        java.util.Calendar later = (java.util.Calendar) today.clone();
        later.add(java.util.Calendar.DAY_OF_MONTH, 2);
        end.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_submit).performClick();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd");
        // The date button shows the range in slashed form, joined by " - ".
        assertEquals(format.format(today.getTime()) + " - " + format.format(later.getTime()),
                ((android.widget.TextView) page.findViewById(R.id.btn_date)).getText().toString());

        inspectAndCreate(page);
        Await.until(() -> !server.requests("POST", "/visitor/staff/v1/visitStaffSubmitApply").isEmpty());
        String sent = server.lastBody("POST", "/visitor/staff/v1/visitStaffSubmitApply");
        // auditorId st5 is the staff member picked from the stub list. The start and end dates use
        // the same slashed format as the button.
        assertTrue(sent, sent.contains("\"projectId\":\"p1\"") && sent.contains("\"auditorId\":\"st5\"") && sent.contains("\"visitPurpose\":2")
                && sent.contains("\"visitStartTime\":\"" + format.format(today.getTime()) + "\"") && sent.contains("\"visitEndTime\":\"" + format.format(later.getTime()) + "\""));
        Await.until(page::isFinishing);
    }

    /** A day of the date screen's calendar, laid out at a phone's size. */
    static com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView day(android.view.View root, java.util.Calendar date) {
        // Pending work is run first. The tree is then measured at an exact 480-pixel width with
        // height capped at 4000, and laid out at the measured height.
        ShadowLooper.idleMainLooper();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        // A breadth-first walk from the root. The first day view that is shown and whose date
        // equals the given time to the millisecond is returned. Week-day header views are skipped
        // even though they share the base type. Callers must therefore zero the time fields, or
        // nothing matches and the AssertionError is thrown.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(root));
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView && v.isShown() && !(v instanceof com.calnonia.staff.visit.calendar.itemview.HUIWeekDayView)
                    && ((com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView) v).getDate().getDate().equals(date.getTime())) {
                return (com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView) v;
            }
            // The instanceof check in the loop condition means leaf views add no children.
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no day " + date.getTime());
    }

    @Test
    public void theDateScreenAnswersTheCreateScreenWithTheDaysPicked() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/staffvisitCreate"));
        com.calnonia.staff.visit.activity.CreateVisitorStaffActivity page = Robolectric.buildActivity(
                com.calnonia.staff.visit.activity.CreateVisitorStaffActivity.class).setup().get();
        pickProjectAndStaff(page);
        Intent ask = new Intent(page, com.calnonia.staff.visit.activity.SelectTimeActivity.class);
        // The create page starts the date screen for request 100. The date screen is built from
        // that same intent, so the result can be delivered against it below.
        page.startActivityForResult(ask, 100);
        com.calnonia.staff.visit.activity.SelectTimeActivity dates = Robolectric.buildActivity(
                com.calnonia.staff.visit.activity.SelectTimeActivity.class, ask).setup().get();
        java.util.Calendar first = java.util.Calendar.getInstance();
        // Set to midnight with zero milliseconds so that day() can match the calendar's day dates
        // exactly.
        first.set(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH), first.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
        first.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar last = (java.util.Calendar) first.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, 1);
        android.view.View calendar = dates.findViewById(R.id.calendarView);
        // The first tap sets the start of the range and the second sets its end, the next day.
        day(calendar, first).performClick();
        day(calendar, last).performClick();
        java.text.SimpleDateFormat dashes = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String range = dashes.format(first.getTime()) + " - " + dashes.format(last.getTime());
        // The date screen shows the range dashed, with spaces around the separator.
        assertEquals(range, ((android.widget.TextView) dates.findViewById(R.id.hui_calendar_select_date_show_view)).getText().toString());
        assertFalse(dates.isFinishing());
        dates.findViewById(R.id.hui_calendar_confirm_btn).performClick();
        assertTrue(dates.isFinishing());

        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        // The create page shows the same range without those spaces.
        range = dashes.format(first.getTime()) + "-" + dashes.format(last.getTime());
        assertEquals(range, ((android.widget.TextView) page.findViewById(R.id.btn_date)).getText().toString());
        inspectAndCreate(page);
        Await.until(() -> !server.requests("POST", "/visitor/staff/v1/visitStaffSubmitApply").isEmpty());
        java.text.SimpleDateFormat slashes = new java.text.SimpleDateFormat("yyyy/MM/dd");
        String sent = server.lastBody("POST", "/visitor/staff/v1/visitStaffSubmitApply");
        // The request carries the days in slashed form, so the create page converts the dashed
        // dates it received before sending them.
        assertTrue(sent, sent.contains("\"visitStartTime\":\"" + slashes.format(first.getTime()) + "\"") && sent.contains("\"visitEndTime\":\"" + slashes.format(last.getTime()) + "\""));
    }
}
