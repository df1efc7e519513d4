/*
 * Tests the two editors that a customer's info screen opens from its toolbar edit menu, against
 * the stub "customer" answers. customerShown signs in, grants the edit permissions, opens
 * CustomerInfoActivity and waits for the customer's name. It keeps that screen in the static info
 * field that edit relies on, so each test calls it first. edit clicks the menu's action view, taps
 * the chosen type in the dialog and opens the started editor through ButlerTaskSupport.next. The
 * tests then make their picks and check the bodies posted to the save endpoints, and tearDown
 * closes every screen opened.
 */
package com.galnodor.moudule_butler_task;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.moudule_butler_task.activity.UserinfoEditActivity;
import com.galnodor.moudule_butler_task.document.CustomerEditTagActivity;
import com.galnodor.moudule_butler_task.document.CustomerInfoActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import app.util.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 12 and 14: from a customer's info, the edit menu (offered as the butler's permissions allow)
 * opens the resident info editor (a birth date after today refused), whose picks are saved, and the tag
 * editor, whose picks are saved.
 */
@RunWith(AppTestRunner.class)
public class CustomerEditTest {
    /**
     * These paths are compared with the paths recorded by the stub server, so they must match the
     * requests exactly.
     */
    private static final String SAVE_INFO = "/v1/zx/service/task/customer/saveCustomer";
    private static final String SAVE_TAGS = "/api/staff-customer/customer/addLabels";

    @After
    public void tearDown() {
        // Closes the screens opened by the test, newest first, so none stays alive into the next
        // test.
        ButlerTaskSupport.closeAll();
    }

    @Test
    public void residentInfoIsEditedFromTheCustomerInfo() {
        StubServer server = customerShown();
        UserinfoEditActivity editor = edit(R.string.edit_customer_info, UserinfoEditActivity.class);
        // The editor comes filled in from the customer answer before anything is picked.
        assertEquals("张三", text(editor, R.id.editTextName));
        assertEquals("1980-02-03", text(editor, R.id.editTextBirth));
        assertEquals("男", text(editor, R.id.editTextXb));

        // pick is used rather than a plain click, because the choices arrive asynchronously.
        pick(editor, R.id.editTextXb, "女");
        pick(editor, R.id.editTextJg, "上海");
        assertEquals("女", text(editor, R.id.editTextXb));
        assertEquals("上海", text(editor, R.id.editTextJg));
        // a birth date after today is refused with a notice; an earlier one is taken
        pickBirth(editor, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice is the latest dialog, and its text sits in the view with id content.
        assertEquals("日期不可超过当日", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.findViewById(R.id.confirm).performClick();
        // Confirming the notice leaves the earlier birth date in place.
        assertEquals("1980-02-03", text(editor, R.id.editTextBirth));
        pickBirth(editor, 1981, 4, 5);
        // DatePicker months count from zero, so the month value 4 is May and the field reads
        // 1981-05-05.
        assertEquals("1981-05-05", text(editor, R.id.editTextBirth));

        // The save entry is the toolbar item's action view, clicked directly.
        menuItem(editor, R.id.usersave).performClick();
        // Waits for exactly one save request, so a repeated post would keep the wait from ending.
        Await.until(() -> server.requests("POST", SAVE_INFO).size() == 1);
        String posted = server.lastBody("POST", SAVE_INFO);
        // Besides the edits, the body still carries the unedited education value from the loaded
        // customer.
        assertTrue(posted, posted.contains("\"custId\":\"C-1\"") && posted.contains("\"genderName\":\"女\"")
                && posted.contains("\"nativeName\":\"上海\"") && posted.contains("\"birthDt\":\"1981-05-05\"")
                && posted.contains("\"eduLevelName\":\"本科\""));
        // After saving, a dialog with a confirm view appears, and the editor finishes only once it
        // is clicked.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void tagsAreEditedFromTheCustomerInfo() {
        StubServer server = customerShown();
        CustomerEditTagActivity tags = edit(R.string.edit_customer_tag, CustomerEditTagActivity.class);
        // The tags load asynchronously, so the test waits until one is shown before tapping.
        ButlerTaskSupport.awaitShown(tags, "Pet owner");

        ButlerTaskSupport.tap(tags, "Pet owner");
        ButlerTaskSupport.tap(tags, "VIP");
        // The save button is found by its string resource text.
        ButlerTaskSupport.tap(tags, tags.getString(R.string.save));
        Await.until(() -> server.requests("POST", SAVE_TAGS).size() == 1);
        String posted = server.lastBody("POST", SAVE_TAGS);
        // VIP came selected and was taken off; the pet owner tag was put on
        assertTrue(posted, posted.contains("\"labelValueId\":\"t-3\"") && posted.contains("\"memberId\":\"C-1\""));
    }

    /** A customer's info as the document's household row opens it, for a butler who may edit. */
    private static StubServer customerShown() {
        ButlerTaskSupport.signedIn();
        // These permissions make the edit menu offer the info and tag choices.
        UserSession.INSTANCE.saveUserPermissions(Arrays.asList(
                "customer:customerInfo:edit", "customer:famlilyMember:edit", "customer:customerLabel:edit"));
        StubServer server = ButlerTaskSupport.serve("customer");
        // The extras are those the household row sends, and the opened screen is kept in info for
        // edit.
        info = ButlerTaskSupport.open(CustomerInfoActivity.class, "custid", "C-1", "custCode", "CC-1", "projectCode", "P-1");
        // Once the name is shown, the customer answer has arrived and the menu can be used.
        Await.until(() -> "张三".equals(text(info, R.id.custName)));
        return server;
    }

    private static CustomerInfoActivity info;

    /**
     * choice is a string resource id, whose text is the entry tapped in the type dialog.
     */
    private static <T extends android.app.Activity> T edit(int choice, Class<T> editor) {
        menuItem(info, R.id.useredit).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ButlerTaskSupport.tap(types.getWindow().getDecorView(), info.getString(choice));
        return ButlerTaskSupport.next(info, editor);
    }

    private static View menuItem(android.app.Activity screen, int id) {
        // Runs pending main-looper work before the toolbar's menu is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Returns the item's action view, not the MenuItem, so callers click a real view.
        return toolbar.getMenu().findItem(id).getActionView();
    }

    private static void pick(UserinfoEditActivity editor, int field, String value) {
        // the field's choices come with their answer: a popup opened before it is empty and is opened again
        Await.until(() -> {
            // Each try clicks the field again, and currentList holds the choices once their answer
            // has arrived.
            editor.findViewById(field).performClick();
            if (!editor.currentList.isEmpty()) {
                return true;
            }
            // An empty popup is dismissed so that the next try opens a fresh one.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            return false;
        });
        // This is the popup opened by the last successful click, and the value is tapped by its
        // text.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ButlerTaskSupport.tap(popup.getContentView(), value);
    }

    private static void pickBirth(UserinfoEditActivity editor, int year, int month, int day) {
        editor.findViewById(R.id.editTextBirth).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Sets the date on the picker directly, with a zero-based month.
        datePicker(root).updateDate(year, month, day);
        // Taps the dialog's button labelled 确定, which hands the date to the editor's check.
        ButlerTaskSupport.tap(root, "确定");
    }

    /**
     * Searches depth-first for the first DatePicker under the view, and returns null when there is
     * none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DatePicker found = datePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity screen, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
