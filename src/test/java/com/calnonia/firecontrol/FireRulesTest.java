/*
 * Checks the rules the fire-control forms keep before they send, and how refusals reach the user.
 * Alarm forms are opened directly with alarmForm for alarm 31, with the given status deciding
 * which request a submit sends. The device form is filled step by step until each required-field
 * toast has shown, and then until the server's refusal. Toast text is read by lastToast, which
 * handles both plain toasts and toasts with their own layout.
 */
package com.calnonia.firecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calnonia.firecontrol.activity.AddFireDeviceActivity;
import com.calnonia.firecontrol.activity.AlarmCenterActivity;
import com.calnonia.firecontrol.activity.AlarmExamineActivity;
import com.calnonia.firecontrol.activity.AlarmHandlingActivity;
import com.calnonia.firecontrol.databinding.ActivityAddFireDeviceBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmCenterBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmExamineBinding;
import com.calnonia.firecontrol.databinding.ActivityAlarmHandlingBinding;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calnonia.firecontrol.FireTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the fire-control jobs rest on: what a form needs before it is sent, and refusals. */
@RunWith(AppTestRunner.class)
public class FireRulesTest {

    @Before
    public void signedIn() {
        // Signs in before each test, so every request carries the stored access token.
        FireTestSupport.signedIn();
    }

    /** The text of the toast shown last (the part's toasts have their own layouts). */
    static String lastToast() {
        // Returns null when no toast has been shown, which lets a caller tell "no toast" apart
        // from an empty one.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without a custom view has its text read from the shadow; a custom view is
        // searched for its text instead.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /**
     * Searches depth-first, in child order, for the first TextView with non-empty text, skipping
     * empty labels so a blank title doesn't win. It returns null when there is none.
     */
    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens an alarm form for alarm 31 with the given status. The status chooses the request: 3
     * leads to a confirm, 2 to a handle and 4 to a review, as the tests below show.
     */
    static <T extends Activity> T alarmForm(Class<T> type, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("status", status).putExtra("id", 31).putExtra("systemCategory", 1);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aConfirmationNeedsAResultWhileAHandlingDoesNot() {
        StubServer server = serve("rules");
        AlarmHandlingActivity confirm = alarmForm(AlarmHandlingActivity.class, 3);
        ActivityAlarmHandlingBinding page = (ActivityAlarmHandlingBinding) confirm.getBinding();
        // Submitting with no result picked shows a toast, and the assertions rely on it being
        // shown at once.
        page.tvSubmit.performClick();
        assertEquals("请选择处理结果", lastToast());
        // Picking the first result row makes the confirm send confirmResult 1.
        row(firstList(page.getRoot()), 0).findViewById(R.id.tv_label).performClick();
        page.tvSubmit.performClick();
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/alarmEventConfirm") != null);
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/alarmEventConfirm").contains("\"confirmResult\":1"));

        // a handling may go without a result: it then goes to the confirmer
        AlarmHandlingActivity handle = alarmForm(AlarmHandlingActivity.class, 2);
        ((ActivityAlarmHandlingBinding) handle.getBinding()).tvSubmit.performClick();
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/alarmEventHandle") != null);
        // With no result picked, the handling sends confirmResult 0 instead of refusing.
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/alarmEventHandle").contains("\"confirmResult\":0"));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog that follows tells the user the handling went to the confirmer.
        assertEquals("已提交给确认人", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aReviewNeedsAResult() {
        StubServer server = serve("rules");
        AlarmExamineActivity review = alarmForm(AlarmExamineActivity.class, 4);
        ((ActivityAlarmExamineBinding) review.getBinding()).tvMenu.performClick();
        assertEquals("请选择审核结果", lastToast());
        // The refusal happens before any request, so the stub server has no review request on
        // record.
        assertNull(server.last("POST", "/alarm/app/alarmEvent/alarmEventCheck"));
    }

    @Test
    public void anAssignedAlarmCanBeHandledAtOnce() {
        StubServer server = serve("rules");
        AlarmCenterActivity centre = route("/fire/fire-Alarm");
        ActivityAlarmCenterBinding page = (ActivityAlarmCenterBinding) centre.getBinding();
        // The "rules" fixture lists exactly one alarm, waiting to be assigned.
        Await.until(() -> page.rvList.getAdapter().getItemCount() == 1);
        // an alarm waiting for someone: the tap assigns it
        row(page.rvList, 0).findViewById(R.id.tv_processing_status).performClick();
        // Tapping the status label of an alarm waiting for someone sends an assign request for it
        // instead of opening a form.
        Await.until(() -> server.last("POST", "/alarm/app/alarmEvent/alarmEventAssign") != null);
        assertTrue(server.lastBody("POST", "/alarm/app/alarmEvent/alarmEventAssign").contains("\"id\":31"));
        // The status dialog runs out first. The dialog that asks whether to handle the alarm now
        // only becomes the latest dialog after that.
        afterTheStatusDialog();
        // then asks whether to handle it now
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent handling = shadowOf(centre).getNextStartedActivity();
        assertEquals(AlarmHandlingActivity.class.getName(), handling.getComponent().getClassName());
        // The handling screen is opened with status 2 and the same id, so it sends a handle
        // request, as in the first test.
        assertEquals(2, handling.getIntExtra("status", 0));
        assertEquals(31, handling.getIntExtra("id", 0));
    }

    @Test
    public void aNewDeviceNeedsItsFieldsAndARefusalIsShown() {
        StubServer server = serve("rules");
        AddFireDeviceActivity form = Robolectric.buildActivity(AddFireDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFireDeviceActivity.class).putExtra("projectId", "p-1")).setup().get();
        ActivityAddFireDeviceBinding page = (ActivityAddFireDeviceBinding) form.getBinding();
        // On an empty form the host is checked first, so its toast comes before any other.
        page.tvAdd.performClick();
        assertEquals("所属主机不能为空", lastToast());
        // Setting the selector's text is enough to pass the host check, so the test fills the
        // remaining fields without opening their pickers.
        page.selectHost.setText("七号楼主机");
        page.tvAdd.performClick();
        assertEquals("设备名称不能为空", lastToast());
        page.inputDeviceName.setText("五号楼烟感");
        page.inputDeviceCode.setText("YG-051");
        page.selectDeviceType.setText("点型感烟火灾探测器");
        page.selectLocation.setText("五号楼");
        page.tvAdd.performClick();
        // The location description is still missing, so the form refuses again.
        assertEquals("位置描述不能为空", lastToast());
        // None of the refusals so far sent a request.
        assertNull(server.last("POST", "/device/app/signal/addFireSignal"));

        page.inputLocationDesc.setText("楼梯口");
        page.selectManufacturer.setText("安防科技");
        page.tvAdd.performClick();
        // The server's refusal comes back later as a toast, so the test waits for its text instead
        // of reading it at once.
        Await.until(() -> "设备编码已存在".equals(lastToast()));
        // A refused add leaves the form open so the user can correct it.
        assertFalse(form.isFinishing());
    }
}
