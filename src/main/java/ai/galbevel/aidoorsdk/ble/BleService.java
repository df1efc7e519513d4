/*
 * Runs as a started service driven by one intent. onStartCommand starts a filtered BLE scan and
 * schedules stopSelf after SCAN_PERIOD. The first result stops the scan and opens a GATT
 * connection. Service discovery then enables notifications and writes the unlock packet, and the
 * first notification decides the outcome, closes the connection and stops the service. The
 * scanning flag blocks a second scan and late scan results. onDestroy cancels the timer, stops any
 * scan and closes the GATT connection.
 */
package ai.galbevel.aidoorsdk.ble;

import ai.galbevel.aidoorsdk.base.GmConstant;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Unlocking with the first-generation locks (BleUtils.BlePackage's service): finds such a lock,
 * writes the user's unlock packet (BleUtils.packageBleInfo) and reports an unlock that the lock
 * confirms (header 11, result 1) on GmConstant.GALBEVEL_BLE_BROADCAST. Failures are reported by
 * BleNewService, which runs beside it for the current locks; this service stops after SCAN_PERIOD.
 */
public class BleService extends Service {
    private static final String TAG = "BleService";
    /**
     * Ten seconds (10 * 1000 ms), after which the service stops whether or not a lock answered.
     */
    private static final long SCAN_PERIOD = 10 * 1000;
    private static final byte TYPE_UNLOCK = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter mBleAdapter;
    private BluetoothGatt mBluetoothGatt;
    private boolean scanning;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBleAdapter = manager == null ? null : manager.getAdapter();
        // Only an intent whose "aciton" extra is "opendoor" starts anything, and only while
        // Bluetooth is on and no scan is running; otherwise the call changes nothing.
        if (intent != null && "opendoor".equals(intent.getStringExtra("aciton"))
                && mBleAdapter != null && mBleAdapter.isEnabled() && !scanning) {
            ScanFilter filter = new ScanFilter.Builder()
                    .setServiceUuid(new ParcelUuid(BleUtils.BlePackage.UUID_SERVICE)).build();
            // A connection left from an earlier run is closed first, so only one GATT connection
            // is held.
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
            // Drops a pending stop from an earlier run, so the new scan gets its full SCAN_PERIOD.
            handler.removeCallbacksAndMessages(null);
            scanning = true;
            mBleAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(filter),
                    new ScanSettings.Builder().build(), scanCallback);
            handler.postDelayed(this::stopSelf, SCAN_PERIOD);
        }
        // The system does not recreate the service after killing it unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }

    private void stopScan() {
        if (scanning) {
            scanning = false;
            mBleAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results still delivered after stopScan are ignored, so only the first lock found is
            // connected.
            if (!scanning) {
                return;
            }
            stopScan();
            Log.d(TAG, "lock found: " + result.getDevice().getAddress());
            // autoConnect false asks for a direct connection now rather than waiting for the lock
            // to come in range later.
            mBluetoothGatt = result.getDevice().connectGatt(BleService.this, false, gattCallback);
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Services must be discovered before getService can find the lock's
                // characteristics.
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(BleUtils.BlePackage.UUID_SERVICE);
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                return;
            }
            gatt.setCharacteristicNotification(service.getCharacteristic(BleUtils.BlePackage.UUID_CHARACTERISTIC_READ), true);
            BluetoothGattCharacteristic write = service.getCharacteristic(BleUtils.BlePackage.UUID_CHARACTERISTIC_WRITE);
            List<DoorInfoResponse.HouseBean> houses = GMUserConfig.get().getHouseData();
            // With no houses the packet carries house id 0; otherwise it uses the first house.
            int houseId = houses.isEmpty() ? 0 : houses.get(0).getHouse_id();
            write.setValue(BleUtils.packageBleInfo(houseId, GMUserConfig.get().getUserId(), TYPE_UNLOCK, (byte) 0));
            gatt.writeCharacteristic(write);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] answer = characteristic.getValue();
            // Only the first two bytes are compared with backBleInfo(true). A shorter or null
            // answer counts as not unlocked, and then no broadcast is sent.
            boolean unlocked = answer != null && answer.length > 1
                    && answer[0] == BleUtils.backBleInfo(true)[0] && answer[1] == BleUtils.backBleInfo(true)[1];
            gatt.disconnect();
            gatt.close();
            if (unlocked) {
                Intent intent = new Intent(GmConstant.GALBEVEL_BLE_BROADCAST);
                intent.putExtra("ble", 1);
                sendBroadcast(intent);
            }
            stopSelf();
        }
    };

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopScan();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
