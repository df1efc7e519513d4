/*
 * Robolectric tests of the SDK's Bluetooth door opening. Each test logs in against the stub
 * server's init data with Bluetooth and GPS on, then calls gm_bleOpenDoor. It then starts by hand
 * the two services the SDK launches and drives the shadowed scanner, lock and GATT. The outcome is
 * read from a Result callback that records success and the last failure code. The success case
 * feeds the SDK an advertisement carrying a random, lets it connect and write its command, and
 * then answers on the read characteristic. The other cases check the failure codes on scan timeout
 * and with Bluetooth off.
 */
package ai.galbevel.aidoorsdk.ble_new;

import ai.galbevel.aidoorsdk.DoorSdkAccess;
import ai.galbevel.aidoorsdk.GmAiDoorApi;
import ai.galbevel.aidoorsdk.ble.BleService;
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.appcompat.app.AppCompatActivity;

import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 187: Bluetooth door opening through GmAiDoorApi.gm_bleOpenDoor and BleNewService. */
@RunWith(AppTestRunner.class)
public class BluetoothOpenDoorTest {
    /**
     * Address of the simulated lock; getRemoteDevice turns it into the shadowed device the test
     * drives.
     */
    private static final String LOCK = "C0:84:7D:FD:69:E3";
    /**
     * Maker-data bytes of the advertisement, which the first test expects the SDK to keep as
     * CommandUtil.ORIGINAL_NUMBER.
     */
    private static final byte[] RANDOM = {0x11, 0x22, 0x33, 0x44};

    private AppCompatActivity host;
    private final Result result = new Result();

    @Before
    public void loggedInWithBluetoothAndLocationOn() {
        // Here the case is init itself, so only the login data is served.
        DoorSdkAccess.serve("init");
        host = DoorSdkAccess.host();
        DoorSdkAccess.login(host);
        // Setup switches the adapter on for every test; bluetoothOffIsReportedBeforeAnyScan
        // switches it off again afterwards.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void theLockInRangeGetsTheOpenCommandOfItsAdvertisementAndOpens() {
        GmAiDoorApi.getInstance().gm_bleOpenDoor(host, host.getSupportFragmentManager(), result);
        BluetoothLeScanner scanner = startServicesAndScan();
        BluetoothDevice lock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(LOCK);
        shadowOf(lock).setName("SRE01");
        // The result has an RSSI of -60 and a timestamp of 0; its record carries the lock's
        // service, name and random.
        ScanResult seen = new ScanResult(lock, advertisement(), -60, 0);
        // The result goes only to scans whose filters match it, as the system would deliver it.
        shadowOf(scanner).getActiveScans().stream().filter(s -> s.scanFilters().stream().anyMatch(f -> f.matches(seen)))
                .forEach(s -> s.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, seen));
        // A GATT on the lock shows that the SDK has started connecting after the match.
        Await.until(() -> !shadowOf(lock).getBluetoothGatts().isEmpty());

        // Builds the lock's service from the UUIDs BleNewService looks for: one writable
        // characteristic and one readable characteristic that notifies.
        BluetoothGattService service = new BluetoothGattService(BleNewService.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BleNewService.UUID_CHARACTERISTIC_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(BleNewService.UUID_CHARACTERISTIC_READ,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        // Every GATT opened on the lock gets the service, because the SDK may have connected more
        // than once.
        for (BluetoothGatt gatt : shadowOf(lock).getBluetoothGatts()) {
            shadowOf(gatt).addDiscoverableService(service);
        }
        shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The latest GATT is the one whose callback receives the lock's notification below.
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(shadowOf(lock).getBluetoothGatts().size() - 1);
        // A value on the write characteristic means the SDK has sent its open command.
        Await.until(() -> write.getValue() != null);

        // the card number of the user's doors, encrypted with the key from the advertised random
        assertArrayEquals(RANDOM, CommandUtil.ORIGINAL_NUMBER);
        // The expected bytes are rebuilt with the SDK's own key derivation and the user's card
        // number, so the check does not depend on the key's value.
        assertArrayEquals(CommandUtil.createCommandRequest(CommandUtil.generateAesKey(), "CARD0001", true), write.getValue());

        // The lock's answer, delivered as a notification on the read characteristic, after which
        // the SDK should report success.
        read.setValue(new byte[]{0x24, 0x00, 0x01, 0x00});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
        Await.until(() -> result.success);
        // No failure code was reported along the way.
        assertEquals(0, result.failures);
    }

    @Test
    public void noLockAnsweringWithinTheScanReportsAFailure() {
        GmAiDoorApi.getInstance().gm_bleOpenDoor(host, host.getSupportFragmentManager(), result);
        startServicesAndScan();
        // Advancing the main looper 11 seconds runs the SDK's delayed tasks, so the scan ends
        // without seeing any lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Result keeps only the last code, so the test waits for exactly 2.
        Await.until(() -> result.failures == 2);
        assertFalse(result.success);
    }

    @Test
    public void bluetoothOffIsReportedBeforeAnyScan() {
        // Bluetooth is turned off after setup and before the open.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        GmAiDoorApi.getInstance().gm_bleOpenDoor(host, host.getSupportFragmentManager(), result);
        startServices();
        // Only the services are started, with no scan to wait for; code 4 is the failure expected
        // for a disabled adapter.
        Await.until(() -> result.failures == 4);
    }

    /**
     * gm_bleOpenDoor asks for two services, but Robolectric only records the intents. Each one is
     * therefore built and started here, as BleService or as BleNewService depending on its class
     * name.
     */
    private void startServices() {
        for (int i = 0; i < 2; i++) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (BleService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(BleService.class, started).create().startCommand(0, 1);
            } else {
                Robolectric.buildService(BleNewService.class, started).create().startCommand(0, 1);
            }
        }
    }

    private BluetoothLeScanner startServicesAndScan() {
        startServices();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // BleNewService scans from its own thread, for its locks' service (a copy: that thread may add a scan meanwhile)
        Await.until(() -> new java.util.ArrayList<>(shadowOf(scanner).getActiveScans()).stream().anyMatch(s -> s.scanFilters().stream()
                .anyMatch(f -> new ParcelUuid(BleNewService.UUID_SERVICE).equals(f.getServiceUuid()))));
        return scanner;
    }

    /** Flags, the lock's service, its name, then the maker data: the random. */
    private static ScanRecord advertisement() {
        // Each field is its length, its type and its data: the flags (2, 1, 6), the 128-bit
        // service list (length 17, type 7), the full name (type 9) and the maker data (type 0xFF)
        // with the four random bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(17);
        out.write(0x07);
        // A 128-bit UUID goes over the air little-endian, so its low half is written first.
        java.nio.ByteBuffer uuid = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(BleNewService.UUID_SERVICE.getLeastSignificantBits()).putLong(BleNewService.UUID_SERVICE.getMostSignificantBits());
        out.write(uuid.array(), 0, 16);
        byte[] name = "SRE01".getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        out.write(5);
        out.write(0xFF);
        out.write(RANDOM, 0, 4);
        // parseFromBytes is hidden from apps, so it is called by reflection.
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, out.toByteArray()));
    }

    /**
     * Keeps success and only the latest failure code, which the tests wait on.
     */
    private static final class Result implements GmAiDoorCallback.BleOpenDoorCallBack {
        boolean success;
        int failures;

        @Override
        public void openSuccess() {
            success = true;
        }

        @Override
        public void openFailed(int code) {
            failures = code;
        }
    }
}
