/*
 * Drives the QR-code and Bluetooth door-opening screens through their routes, with the stub server
 * serving a folder of responses chosen per test. The tests then check the requests the screens
 * make and what they show. Before each test the user agrees to the privacy terms and account u1 is
 * set, which is why every asserted query carries accountId=u1. The Bluetooth tests work on the
 * adapter held by the door manager singleton, so every enabled state and scan callback is set on
 * that adapter. openWhereTheScanFinds opens the screen with everything switched on and feeds the
 * scan one lock, and the tests then play the lock's side of the GATT exchange.
 */
package com.rx;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.norbelia.rx_base.modal.CommonTipModal;
import com.rx.bluetooth.srbluetooth.SROpenDoorActivity;
import app.bluetooth4.BluetoothDoorManager;
import com.rx.qrcode.QRCodeActivity;
import com.rx.qrcode.QRCodeFragment;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.UUID;

import stubserver.StubServer;

import static com.galnodor.staff.host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door opening by QR code and by Bluetooth, entered by their routes as the workbench does (jobs 178, 179). */
@RunWith(AppTestRunner.class)
public class DoorOpeningTest {

    /**
     * Runs before every test; the uid set here is the account id the QR fetch and the card fetch
     * are expected to send.
     */
    @Before
    public void consentGivenAndLoggedIn() {
        HostDevice.privacyTermsAgreed();
        UserManager.getInstance().setUid("u1");
    }

    /** The adapter the door manager (an app-wide singleton) took when it was first made. */
    static BluetoothAdapter lockAdapter() {
        // Read by reflection because the manager keeps the field to itself; shadowing this exact
        // instance makes the enabled state and scan callbacks below the ones the manager reads.
        return ReflectionHelpers.getField(BluetoothDoorManager.getInstance(), "bluetoothAdapter");
    }

    /** Opens the Bluetooth screen with Bluetooth, location and permissions on, and lets its scan find the lock. */
    private static SROpenDoorActivity openWhereTheScanFinds(BluetoothDevice lock) {
        BluetoothAdapter adapter = lockAdapter();
        // Bluetooth, GPS and the three runtime permissions are all switched on before the screen
        // opens, so its start-up checks lead on to scanning.
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        SROpenDoorActivity page = open("/bluetooth_zx/open-door", SROpenDoorActivity.class);
        // The scan starts after the screen opens, so the test waits until a callback is registered
        // before taking it.
        Await.until(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        // The name is set before the hit is delivered, so the device the screen is handed already
        // carries it.
        shadowOf(lock).setName("SR-1001020300101");
        // One scan hit at RSSI -40 with a one-byte scan record; the screen's handling of this hit
        // is what connects to the lock.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(lock, -40, new byte[]{0});
        return page;
    }

    @Test
    public void theQrCodeScreenShowsTheCodeOfTheFirstProject() {
        // The qrcode folder answers the project list and the code fetch that the assertions below
        // expect.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcode"));
        QRCodeActivity page = open("/qrcode_zx/open-door", QRCodeActivity.class);
        // The fetch comes only after the screen has loaded its projects, so the test waits for it
        // rather than asserting right after opening.
        Await.until(() -> !server.requests("GET", "/qrcode/v1/qrcode/fetch").isEmpty());
        assertEquals("projectId=p1&accountId=u1", server.last("GET", "/qrcode/v1/qrcode/fetch").query());
        // The code is shown by a fragment in the activity's container, and its option button holds
        // the name of the chosen project.
        QRCodeFragment fragment = (QRCodeFragment) page.getSupportFragmentManager().findFragmentById(com.rx.qrcode.R.id.container);
        TextView project = fragment.getView().findViewById(com.rx.qrcode.R.id.option_btn);
        assertEquals("Garden One", project.getText().toString());
    }

    @Test
    public void aSavedProjectNoLongerListedFallsBackToTheFirstProject() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcode"));
        // Saves a project id the served list does not contain, so the screen has to drop it and
        // pick p1, the first listed project.
        SPUtils.getInstance().put("sp_key_project_id", "gone");
        open("/qrcode_zx/open-door", QRCodeActivity.class);
        Await.until(() -> !server.requests("GET", "/qrcode/v1/qrcode/fetch").isEmpty());
        assertEquals("projectId=p1&accountId=u1", server.last("GET", "/qrcode/v1/qrcode/fetch").query());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCodeFetchedAgain() {
        // With these responses the first fetch fails on an expired token, and the screen has to
        // refresh and fetch again.
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcodeExpired"));
        // t1 and r1 are the tokens before the refresh; the retried fetch must carry t2, the token
        // the refresh hands back.
        UserManager.getInstance().setAccessToken("t1");
        UserManager.getInstance().setRefreshToken("r1");
        open("/qrcode_zx/open-door", QRCodeActivity.class);
        // Exactly two fetches: the first one made with t1, then the retry after the refresh.
        Await.until(() -> server.requests("GET", "/qrcode/v1/qrcode/fetch").size() == 2);
        assertEquals("t2", server.last("GET", "/qrcode/v1/qrcode/fetch").header("Access-Token"));
    }

    @Test
    public void theBluetoothScreenLoadsTheCardAndAsksForBluetoothWhenItIsOff() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/bluetooth"));
        // Bluetooth is off on the manager's own adapter, so the screen should stop at a tip asking
        // for it.
        shadowOf(lockAdapter()).setEnabled(false);
        SROpenDoorActivity page = open("/bluetooth_zx/open-door", SROpenDoorActivity.class);
        // The tip is a dialog fragment added under the tag "tip"; the screen starts
        // asynchronously, so the test waits for it.
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("tip") != null);
        // Even with Bluetooth off, the card list is still fetched for the account.
        assertEquals("accountId=u1", server.last("GET", "/v1/card/bt/fetchAll").query());
        CommonTipModal tip = (CommonTipModal) page.getSupportFragmentManager().findFragmentByTag("tip");
        TextView title = tip.getView().findViewById(com.norbelia.rx_base.R.id.hint_dialog_title);
        assertEquals("蓝牙未开启", title.getText().toString());
    }

    @Test
    public void theBluetoothScreenOpensTheFirstLockItFinds() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/bluetoothOpen"));
        // the lock answers the scan, takes the connection, offers its service and confirms the opening
        BluetoothDevice lock = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        SROpenDoorActivity page = openWhereTheScanFinds(lock);
        // Connecting registers a GATT object on the shadow device, and index 0 is the first one
        // registered.
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        // The lock offers one primary service with a notify characteristic for its replies and a
        // writable one for commands, under the UUIDs this test expects the door manager to use.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(read);
        service.addCharacteristic(write);
        // Discovery will return this service, and notification is allowed on the reply
        // characteristic so that enabling it succeeds.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(read);
        // Reporting the connection as made is what sets off service discovery and then the command
        // write.
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The command is written asynchronously after discovery, so the test waits until the
        // characteristic holds a value.
        Await.until(() -> write.getValue() != null);
        assertEquals(0x24, write.getValue()[0]);      // the command header
        assertEquals(16, write.getValue()[2]);        // card C001, AES-encrypted under the lock's key
        // The lock's reply is handed to the screen through the GATT callback as a notification,
        // and it is meant to move the screen to its success layout.
        read.setValue(new byte[]{0x55, 0x01, 0x02, 0x00});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);

        Await.until(() -> page.findViewById(com.rx.bluetooth.R.id.success_layout).getVisibility() == View.VISIBLE);
        // Checked after success: the card list the command was built from was fetched for u1.
        assertEquals("accountId=u1", server.last("GET", "/v1/card/bt/fetchAll").query());
    }

    /** Bluetooth refused once, not for good: the next opening asks for it again instead of sending the user to the settings. */
    @Test
    public void bluetoothRefusedOnceIsAskedForAgain() {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/bluetoothOpen"));
        // Bluetooth and GPS are on but no permission is granted, so the screen has to ask for
        // them.
        shadowOf(lockAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The stored "already requested" flag together with the rationale flag describes a single
        // refusal, which should lead to a new request and not to the settings.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("bluetooth_permission_requested", true).apply();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN, true);
        open("/bluetooth_zx/open-door", SROpenDoorActivity.class);
        // A one-element array lets the lambda hand the started intent out of the wait.
        Intent[] asked = new Intent[1];
        // Robolectric records a runtime permission request as a started activity, which is what
        // this polls for.
        Await.until(() -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The platform's permission-request action and extra, with BLUETOOTH_SCAN among the names
        // asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked[0].getAction());
        assertTrue(Arrays.asList(asked[0].getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.BLUETOOTH_SCAN));
    }

    @Test
    public void aLockThatDropsTheConnectionShowsTheError() {
        StubServer.get().serve(Paths.get("src/test/resources/zxsdk/bluetoothOpen"));
        BluetoothDevice lock = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        SROpenDoorActivity page = openWhereTheScanFinds(lock);
        // A disconnect with a non-success status right after connecting should land the screen on
        // its error layout.
        shadowOf(lock).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
        Await.until(() -> page.findViewById(com.rx.bluetooth.R.id.error_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAccountWithoutOpeningRightsSeesThePermissionPanelInsteadOfACode() {
        StubServer server = StubServer.get().serve(Paths.get("src/test/resources/zxsdk/qrcodeNoAuth"));
        QRCodeActivity page = open("/qrcode_zx/open-door", QRCodeActivity.class);
        // The fragment and the panel are looked up right after opening, before the fetch answers;
        // only the panel's visibility changes later.
        QRCodeFragment fragment = (QRCodeFragment) page.getSupportFragmentManager().findFragmentById(com.rx.qrcode.R.id.container);
        android.view.View panel = fragment.getView().findViewById(com.rx.qrcode.R.id.permission_layout);
        Await.until(() -> panel.getVisibility() == android.view.View.VISIBLE);
        // A single fetch: unlike the expired-token case, an answer without opening rights is not
        // retried.
        assertEquals(1, server.requests("GET", "/qrcode/v1/qrcode/fetch").size());
    }
}
