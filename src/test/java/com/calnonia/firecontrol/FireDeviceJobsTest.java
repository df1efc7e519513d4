/*
 * Covers the device screens: the device list, a device's detail and its deletion, the add-device
 * form with its bottom-list pickers, the device search and the host picker. Screens are opened
 * directly with open, which points a bare intent of extras at the class to build. Pickers that are
 * separate activities are not followed through the system. The test reads the intent the form
 * started, and either hands back a made-up result or builds the picker from that intent and
 * forwards the picker's own result with receiveResult.
 */
package com.calnonia.firecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calnonia.firecontrol.activity.AddFireDeviceActivity;
import com.calnonia.firecontrol.activity.DeviceDetailActivity;
import com.calnonia.firecontrol.activity.DeviceManagementActivity;
import com.calnonia.firecontrol.activity.SearchDeviceActivity;
import com.calnonia.firecontrol.activity.SelectHostActivity;
import com.calnonia.firecontrol.activity.SelectLocationActivity;
import com.calnonia.firecontrol.bean.SpaceEntity;
import com.calnonia.firecontrol.databinding.ActivityAddFireDeviceBinding;
import com.calnonia.firecontrol.databinding.ActivityDeviceDetailBinding;
import com.calnonia.firecontrol.databinding.ActivityDeviceManagementBinding;
import com.calnonia.firecontrol.databinding.ActivitySearchFireDeviceBinding;
import com.calnonia.firecontrol.databinding.ActivitySelectHostBinding;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.calnonia.firecontrol.FireTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fire control's device jobs: the device list and detail, adding devices, search and pickers (jobs 148–150). */
@RunWith(AppTestRunner.class)
public class FireDeviceJobsTest {

    /**
     * Signs in before each test, so every request carries the stored access token.
     */
    @Before
    public void signedIn() {
        FireTestSupport.signedIn();
    }

    /**
     * Sets the target class on the given intent, which changes that intent, then runs create,
     * start and resume through setup, so callers pass only extras.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void aDeviceIsListedShownAndDeleted() {
        StubServer server = serve("devices");
        // An empty intent carries no project, which makes the list fall back to the first project
        // of the organisation.
        DeviceManagementActivity devices = open(DeviceManagementActivity.class, new Intent());
        ActivityDeviceManagementBinding list = (ActivityDeviceManagementBinding) devices.getBinding();
        // no project remembered: the first project of the organisation is taken
        Await.until(() -> list.rvList.getAdapter().getItemCount() == 2);
        assertTrue(server.lastBody("POST", "/device/app/device/queryDeviceList").contains("\"projectId\":\"p-1\""));
        // The row's name comes from the first device of the "devices" fixture. The same device
        // then opens in the detail with signal id "s-31".
        assertEquals("三号楼烟感", ((TextView) row(list.rvList, 0).findViewById(R.id.tv_name)).getText().toString());

        tapRow(list.rvList, 0);
        DeviceDetailActivity detail = next(devices, DeviceDetailActivity.class);
        ActivityDeviceDetailBinding page = (ActivityDeviceDetailBinding) detail.getBinding();
        Await.until(() -> "三号楼烟感".equals(page.tvDeviceName.getText().toString()));
        assertTrue(server.lastBody("POST", "/device/app/signal/getFireSignalDetailById").contains("\"id\":\"s-31\""));

        // The title bar's menu asks before deleting, so the confirm button of the latest dialog
        // has to be pressed.
        page.titleBar.getBarMenu().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Await.until(() -> server.last("POST", "/device/app/signal/delFireSignalById") != null);
        // The delete request sends the one id inside a list.
        assertTrue(server.lastBody("POST", "/device/app/signal/delFireSignalById").contains("\"idList\":[\"s-31\"]"));
        afterTheStatusDialog();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** The bottom list a form opened last: taps its row. */
    static void pickInTheBottomList(int position) {
        // Uses whichever dialog opened last, so callers must first wait until the list's dialog is
        // showing; with no dialog this throws a NullPointerException.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), position);
    }

    @Test
    public void aFireDeviceIsAddedUnderItsHost() {
        StubServer server = serve("add");
        // as the host's detail starts it: the host is given
        AddFireDeviceActivity form = open(AddFireDeviceActivity.class, new Intent().putExtra("isHanging", true)
                .putExtra("hostName", "七号楼主机").putExtra("hostId", "7").putExtra("gatewayId", 3)
                .putExtra("projectId", "p-1").putExtra("projectName", "花园小区"));
        ActivityAddFireDeviceBinding page = (ActivityAddFireDeviceBinding) form.getBinding();
        page.inputDeviceName.setText("五号楼烟感");
        page.inputDeviceCode.setText("YG-051");
        page.selectDeviceType.performClick();
        // The type list appears only after its codes have arrived, so the test waits for a showing
        // dialog before picking.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickInTheBottomList(0);
        page.selectManufacturer.performClick();
        // The manufacturer list sends a second code request, and its dialog becomes the latest
        // one. Waiting for the count of 2 makes sure the pick lands in the manufacturer list, not
        // in the type list still on record.
        Await.until(() -> server.requests("POST", "/device/app/sysCode/getSysCodeList").size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        pickInTheBottomList(0);
        // the location comes back from its picker
        page.selectLocation.performClick();
        // The form starts the location picker, which is not built. Its result is made up and
        // handed back as an object under "spaceNameId".
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), picker.getComponent().getClassName());
        SpaceEntity space = new SpaceEntity();
        space.setOneSpaceId("sp-5");
        space.setOneSpaceName("五号楼");
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("spaceNameId", space));
        page.inputLocationDesc.setText("楼梯口");
        page.tvAdd.performClick();

        Await.until(() -> server.last("POST", "/device/app/signal/addFireSignal") != null);
        String sent = server.lastBody("POST", "/device/app/signal/addFireSignal");
        // The host id was passed as the string "7" but is sent as the number 7, and the type and
        // manufacturer ids come from the first entries of the fixture's code lists.
        assertTrue(sent, sent.contains("\"name\":\"五号楼烟感\"") && sent.contains("\"code\":\"YG-051\"") && sent.contains("\"deviceType\":\"41\"")
                && sent.contains("\"manufacturer\":\"m-7\"") && sent.contains("\"hostId\":7") && sent.contains("\"oneSpaceId\":\"sp-5\"") && sent.contains("\"remark\":\"楼梯口\""));
        afterTheStatusDialog();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void devicesAreSearchedAndAHostIsPicked() {
        StubServer server = serve("search");
        SearchDeviceActivity search = open(SearchDeviceActivity.class, new Intent().putExtra("projectId", "p-1"));
        ActivitySearchFireDeviceBinding found = (ActivitySearchFireDeviceBinding) search.getBinding();
        EditText box = found.searchView.findViewById(R.id.et_search);
        box.setText("烟感");
        // Acts as the keyboard's search key would; typing alone is not enough to send the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> found.rvSearchResult.getAdapter().getItemCount() == 1);
        String sent = server.lastBody("POST", "/device/app/device/queryDeviceList");
        // The search request carries the keyword together with the project passed in the intent.
        assertTrue(sent, sent.contains("\"keyword\":\"烟感\"") && sent.contains("\"projectId\":\"p-1\""));
        assertEquals("三号楼烟感", ((TextView) row(found.rvSearchResult, 0).findViewById(R.id.tv_name)).getText().toString());

        // a new device's host, from the host picker
        AddFireDeviceActivity form = open(AddFireDeviceActivity.class, new Intent().putExtra("projectId", "p-1"));
        ActivityAddFireDeviceBinding page = (ActivityAddFireDeviceBinding) form.getBinding();
        page.selectHost.performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker is built from the exact intent the form started, so it sees the project extra
        // the form passed on.
        SelectHostActivity hosts = Robolectric.buildActivity(SelectHostActivity.class, picker).setup().get();
        ActivitySelectHostBinding list = (ActivitySelectHostBinding) hosts.getBinding();
        Await.until(() -> list.rvList.getAdapter().getItemCount() == 2);
        // The host query carries the project "p-1" taken from the form's extra.
        assertTrue(server.lastBody("POST", "/device/app/host/queryFireHostList").contains("p-1"));
        tapRow(list.rvList, 1);
        // Tapping a host finishes the picker right away, with no confirm step.
        assertTrue(hosts.isFinishing());
        // Hands the picker's own result code and intent back to the form, as the system would when
        // the picker closes.
        shadowOf(form).receiveResult(picker, shadowOf(hosts).getResultCode(), shadowOf(hosts).getResultIntent());
        assertEquals("八号楼主机", page.selectHost.getText());
    }
}
