/*
 * Started service that makes one Bluetooth LE unlock attempt per start command. onStartCommand
 * checks the adapter, the Bluetooth state and the GPS provider, then scans with filters built from
 * the configured door list. The scan callback records devices whose names start with "SRE" and
 * hands off to resultHandler, which connects to the head of the sorted list. The GATT callback
 * writes a command and reads the outcome from a notification. Every result goes through
 * resultHandler, which closes the connection and broadcasts an intent with a "ble" extra; the
 * isConnecting and hasResult flags tie the steps together and are reset on each start.
 */
package ai.galbevel.aidoorsdk.ble_new;

import ai.galbevel.aidoorsdk.ble.BleInfo;
import ai.galbevel.aidoorsdk.network.bean.BaseBean;
import ai.galbevel.aidoorsdk.network.bean.DoorInfoResponse;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;
import ai.galbevel.aidoorsdk.utils.GMUserConfig;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BleNewService extends Service {
    /**
     * These codes double as handler message ids; NO_BLE_DATA, BLE_OFF and GPS_OFF are also
     * broadcast as is, while success and failure are broadcast as 1 and 2.
     */
    public static final int SUCCESS_UNLOCK = 0;
    public static final int FAILED_UNLOCK = 1;
    private static final int STOP_SCAN = 2;
    private static final int NO_BLE_DATA = 3;
    private static final int BLE_OFF = 4;
    private static final int GPS_OFF = 5;
    /**
     * Delay before the timeout FAILED_UNLOCK fires if no result has cleared it.
     */
    private static final long SCAN_PERIOD = 10 * 1000;
    private static final int OPEN_DOOR_MESSAGE = 6;
    public static final UUID UUID_SERVICE = UUID.fromString("f6ecfffa-bda1-46ec-a43a-6d86de88561d");                   //service uuid
    public static final UUID UUID_CHARACTERISTIC_WRITE = UUID.fromString("af20ffa7-2518-4998-9af7-af42540731b3");    //write uuid
    public static final UUID UUID_CHARACTERISTIC_READ = UUID.fromString("af20ffa8-2518-4998-9af7-af42540731b4");     //read uuid
    private final static String TAG = "bingo_new";
    /**
     * Only written to the log.
     */
    private int BleSize;
    /**
     * Replaced by a fresh sorted snapshot of bleInfoMap on every accepted scan hit; the handler
     * connects to element 0.
     */
    List<BleInfo> blelist = new ArrayList<>();
    HashSet<String> macSet = new HashSet<>();
    /**
     * Keyed by device address and created anew in onStartCommand just before scanning, so the scan
     * callback relies on that start having run.
     */
    Map<String, BleInfo> bleInfoMap;
    /**
     * Built when the service is constructed, so it runs on that thread's looper; the callback
     * returns false, so the Handler's own handleMessage also runs.
     */
    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Removes the pending timeout and any queued reconnect before broadcasting, so the
                // timeout set in scanLeDevice cannot later report failure.
                case SUCCESS_UNLOCK: {
                    bleOpenTime = System.currentTimeMillis();
                    resultHandler.removeMessages(FAILED_UNLOCK);
                    resultHandler.removeMessages(OPEN_DOOR_MESSAGE);
                    unlockMessage(true);
                    stopScan();
                }
                break;
                case FAILED_UNLOCK:
                    bleOpenTime = System.currentTimeMillis();
                    resultHandler.removeMessages(OPEN_DOOR_MESSAGE);
                    unlockMessage(false);
                    stopScan();
                    break;
                case NO_BLE_DATA:
                    unlockMessage(NO_BLE_DATA);
                    stopScan();
                    break;
                // Only closes the GATT link and cancels reconnects; the scanner is not touched
                // here.
                case STOP_SCAN:
                    bleOpenTime = System.currentTimeMillis();
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                    }
                    resultHandler.removeMessages(OPEN_DOOR_MESSAGE);
                    break;
                // Posted after the first scan hit and after every disconnect, so it keeps
                // reconnecting to the head of the list until success or failure removes these
                // messages.
                case OPEN_DOOR_MESSAGE:
                    Log.d(TAG, "handleMessage: " + isConnecting + "size" + blelist.size());
                    if (!isConnecting && blelist.size() > 0) {
                        connectDevice(blelist.get(0).getMac());
                    }
                    tryNetOpen();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleRecive(BaseBean bean) {
        if ("bluetooth_unlock".equals(bean.getCmd())) {
            switch (bean.getError_code()) {
                case 0:
                    hasResult = true;
                    resultHandler.sendEmptyMessage(SUCCESS_UNLOCK);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true and caches the adapter in mBleAdapter, which is the field later code checks;
     * callers may ignore the boolean.
     */
    private boolean checkBleDevice() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter bleAdapter = bluetoothManager.getAdapter();
            if (bleAdapter == null) {
                return false;
            } else {
                mBleAdapter = bleAdapter;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Matched by the unregister at the end of onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        BleNewService.this.stopSelf();
        super.onDestroy();
        // Pending messages are dropped first, so no queued step can touch the GATT link after it
        // is closed below.
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
        }
        if (mBleAdapter != null && mBleAdapter.isEnabled()) {
            stopScan();
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        if (fixedThreadPool != null) {
            // shutdownNow also interrupts a scan-start task that has not run yet.
            fixedThreadPool.shutdownNow();
            fixedThreadPool = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void clearList() {
        // Needs bleInfoMap to be non-null; onStartCommand assigns it right before calling this.
        bleInfoMap.clear();
        blelist.clear();
        macSet.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (GMUserConfig.get().getBleData() != null) {
            BleSize = GMUserConfig.get().getBleData().size();
        }
        checkBleDevice();
        Log.e(TAG, checkBleDevice() + "");
        Log.e(TAG, "onStartCommand: 开始 蓝牙开锁");
        // With no adapter nothing is broadcast, and the method falls through to the final return.
        if (mBleAdapter != null) {
            if (!mBleAdapter.isEnabled()) {
                unlockMessage(BLE_OFF);
                GMToastUtils.showCommanToast(getApplicationContext(), "请先打开蓝牙");
                return super.onStartCommand(intent, flags, startId);
            } else {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
//            获取是否开启gps，若未开启，发送广播;
                if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    unlockMessage(GPS_OFF);
                    return super.onStartCommand(intent, flags, startId);
                } else {
                    List<DoorInfoResponse.BluetoothListBean> bluetoothLists = GMUserConfig.get().getBleData();
                    if (bluetoothLists != null) {
                        Log.d(TAG, "onStartCommand: " + bluetoothLists.size());
                        // Resets the per-attempt flags so a result left from an earlier start
                        // cannot block this one.
                        isConnecting = false;
                        hasResult = false;
                        Log.e(TAG, "扫描");
                        bleInfoMap = new HashMap<>();
                        clearList();
                        scanLeDevice(bluetoothLists);
                    } else {
                        // Without a door list the attempt fails at once, and a failure broadcast
                        // of 2 goes out.
                        resultHandler.sendEmptyMessage(FAILED_UNLOCK);
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private BluetoothAdapter mBleAdapter;
    private boolean isConnecting = false;
    private boolean hasResult;
    private BluetoothGatt mBluetoothGatt;
    private ScheduledThreadPoolExecutor fixedThreadPool;
    private long bleOpenTime;
    /**
     * Never reassigned in this class, so stopScan stops the scanner whenever an adapter exists.
     */
    private boolean currentNewScanMode = true;

    /**
     * Builds one filter per configured door that matches both its address and the service UUID; an
     * empty or null list gives a single UUID-only filter. The scan starts on a pool thread, and
     * the timeout is posted to resultHandler from there.
     */
    public void scanLeDevice(final List<DoorInfoResponse.BluetoothListBean> bluetoothLists) {
        final List<ScanFilter> bleScanFilters = new ArrayList<>();

        if (bluetoothLists != null && !bluetoothLists.isEmpty()) {
            for (DoorInfoResponse.BluetoothListBean bluetoothListBean : bluetoothLists) {
                ParcelUuid uuid = new ParcelUuid(UUID_SERVICE);
                ScanFilter.Builder builder = new ScanFilter.Builder();
                builder.setDeviceAddress(bluetoothListBean.getBluetooth_mac());
                Log.d(TAG, "run: " + bluetoothListBean.getBluetooth_mac());
                builder.setServiceUuid(uuid);
                bleScanFilters.add(builder.build());
            }
        } else {
            ParcelUuid uuid = new ParcelUuid(UUID_SERVICE);
            ScanFilter.Builder builder = new ScanFilter.Builder();
            builder.setServiceUuid(uuid);
            bleScanFilters.add(builder.build());
        }
        // Created lazily, reused across starts and discarded in onDestroy.
        if (fixedThreadPool == null) {
            fixedThreadPool = new ScheduledThreadPoolExecutor(2);
        }
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                resultHandler.sendEmptyMessageDelayed(FAILED_UNLOCK, SCAN_PERIOD);  // 扫描超时
                Log.e(TAG, bleScanFilters.size() + "===blescan===" + bleScanFilters.toArray().toString());
                mBleAdapter.getBluetoothLeScanner().startScan(bleScanFilters, new ScanSettings.Builder().build(), callback);
            }
        });
    }

    public void stopScan() {
        if (currentNewScanMode && mBleAdapter != null) {
            Log.d(TAG, "stopScan: ");
            mBleAdapter.getBluetoothLeScanner().stopScan(callback);
        }
    }

    private ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice scanDevice = result.getDevice();
            String bleName = scanDevice.getName();
            Log.e(TAG, "bleName===" + bleName);
            // A second filter on top of the scan filters: results with no name or other names are
            // ignored.
            if (!TextUtils.isEmpty(bleName) && bleName.startsWith("SRE")) {
                int stranger = result.getRssi();
                byte[] scanBytes = result.getScanRecord().getBytes();
                StringBuilder stringBuilder = new StringBuilder();
                for (byte scanByte : scanBytes) {
                    stringBuilder.append(CommandUtil.byteTo16(scanByte));
                    stringBuilder.append(",");
                }
                Log.e(TAG, "scanBytes===" + stringBuilder);
                // This static field in CommandUtil is overwritten on each accepted result, so the
                // latest device seen sets it.
                CommandUtil.ORIGINAL_NUMBER = CommandUtil.getRandomType(scanBytes);
                String address = scanDevice.getAddress();
                Log.e(TAG, address + "====" + scanDevice.getName() + "信号强度：" + stranger);
                // Distance is 10^((|rssi|-60)/25), truncated to an int: -85 gives 10, -60 gives 1,
                // and -50 gives about 0.4, which becomes 0.
                int distances = (int) Math.pow(10, (Math.abs(stranger) - 60) / 25.0);
                Log.e(TAG, address + "====" + scanDevice.getName() + "信号强度：" + stranger + "distances:" + distances);
                BleInfo bleInfo = bleInfoMap.get(address);
                // A first sighting fills every field; later sightings only bump the count and
                // update stranger, so the distance and record bytes stay from the first hit.
                if (bleInfo == null) {
                    bleInfo = new BleInfo();
                    bleInfo.setScanTimes(1);
                    bleInfo.setDistance(distances);
                    bleInfo.setStranger(stranger);
                    bleInfo.setMac(address);
                    bleInfo.setRandomType(scanBytes);
                } else {
                    bleInfo.setScanTimes(bleInfo.getScanTimes() + 1);
                    bleInfo.setStranger(stranger);
                }
                bleInfoMap.put(address, bleInfo);
                blelist = new ArrayList<>(bleInfoMap.values());
                // The map was just written to, so this list is never empty here: the first
                // accepted hit stops the scan and starts the connect step.
                if (!blelist.isEmpty()) {
                    Collections.sort(blelist);
                    stopScan();
                    resultHandler.sendEmptyMessage(OPEN_DOOR_MESSAGE);
                }
            }
        }
    };


    /**
     * Closes any previous GATT before opening a new one; isConnecting stays true until a
     * disconnect callback, which keeps OPEN_DOOR_MESSAGE from starting a second connection. A null
     * address posts STOP_SCAN.
     */
    public boolean connectDevice(String address) {
        Log.e(TAG, "连接设备:" + address);
        if (mBleAdapter == null || address == null) {
            Log.e(TAG, "蓝牙设备不可用或连接的设备Address为null");
            resultHandler.sendEmptyMessage(STOP_SCAN);
            return false;
        }
        final BluetoothDevice device = mBleAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.e(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        Log.e(TAG, "开始连接:" + address);
        isConnecting = true;
        // autoConnect false makes one direct attempt; the results arrive in mGattCallback on a
        // Bluetooth binder thread, not the handler thread.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Log.e(TAG, "Trying to create a new connection.BLE");
        return true;
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On connect, service discovery leads to the command write; on disconnect, it clears
            // isConnecting and posts OPEN_DOOR_MESSAGE to retry the head of the list.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
                Log.e(TAG, "连接成功");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.e(TAG, "连接失败");
                isConnecting = false;
                resultHandler.sendEmptyMessage(OPEN_DOOR_MESSAGE);
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG, "onServicesDiscovered receiver：" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service;
                if (gatt == null) return;
                service = gatt.getService(UUID_SERVICE);
                // Set before the command is built from the card id below.
                CommandUtil.setProjectId("DZP2020011703700");
                String bluetoothCardId = GMUserConfig.get().getBluetoothCardId();
                if (!TextUtils.isEmpty(bluetoothCardId)) {
                    Log.e(TAG, "卡号==***");
                    byte[] command = CommandUtil.createCommandRequest(CommandUtil.generateAesKey(), bluetoothCardId, true);
                    displayGattServices(service, command, UUID_CHARACTERISTIC_WRITE);
                } else {
                    Log.e(TAG, "这个人没有蓝牙卡号");
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.e(TAG, "当向设备Descriptor中写数据回调成功");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.e(TAG, "当向设备Descriptor中读取数据回调成功" + new String(descriptor.getValue()));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e(TAG, "读取设备Charateristic回调成功" + new String(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.e(TAG, "设备发出通知时回调成功");
            Log.e(TAG, "设备发出通知时回调成功" + Arrays.toString(characteristic.getValue()) + "size：" + BleSize);
            byte[] bytes = characteristic.getValue();
            if (bytes == null) {
                bytes = new byte[0];
            }
            for (int i = 0; i < bytes.length; i++) {
                CommandUtil.byteTo16(bytes[i]);
            }
            if (bytes.length > 3 && bytes[3] == 0) {
                hasResult = true;
                resultHandler.sendEmptyMessage(SUCCESS_UNLOCK);
            } else {
                if (!hasResult) {
                    resultHandler.sendEmptyMessage(FAILED_UNLOCK);
                }
            }
            Log.d(TAG, "onCharacteristicChanged: 关闭蓝牙连接");
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            new String(characteristic.getValue());
            Log.e(TAG, "当向设备的写入Charateristic回调成功:" + Arrays.toString(characteristic.getValue()));
            BluetoothGattCharacteristic bluetoothGattCharacteristic;
            bluetoothGattCharacteristic =
                    mBluetoothGatt.getService(UUID_SERVICE).getCharacteristic(UUID_CHARACTERISTIC_READ);
            mBluetoothGatt.readCharacteristic(bluetoothGattCharacteristic);
        }
    };

    /**
     * Turns on notifications for the read characteristic before writing the command to the
     * characteristic given by uuid; it assumes that characteristic exists in the service. It is
     * synchronized on the service instance.
     */
    private synchronized void displayGattServices(BluetoothGattService gattService, byte[] command, UUID uuid) {
        if (gattService == null) return;
        BluetoothGattCharacteristic chara = null;
        chara = gattService.getCharacteristic(uuid);

        Log.e(TAG, "-->service type:" + chara.getWriteType());
        Log.e(TAG, "-->includedServices size:" + gattService.getIncludedServices().size());
        Log.e(TAG, "-->service uuid:" + gattService.getUuid());
        Log.e(TAG, "---->char uuid:" + chara.getUuid());
        Log.e(TAG, "---->char permission:" + chara.getPermissions());
        Log.e(TAG, "---->char property:" + chara.getProperties());
        BluetoothGattCharacteristic bluetoothGattCharacteristics = gattService.getCharacteristic(UUID_CHARACTERISTIC_READ);
        mBluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristics, true);

        chara.setValue(command);
        boolean isSuccess = mBluetoothGatt.writeCharacteristic(chara);
        Log.e(TAG, "写入数据为：" + Arrays.toString(command));
        Log.e(TAG, isSuccess ? "写入characteristic数据成功" : "写入数据失败");
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends 1 for success and 2 for failure in the "ble" extra, after closing any GATT link.
     */
    private void unlockMessage(boolean b) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        Intent intent = new Intent("com.galbevel.ble.broadcast");
        intent.putExtra("ble", b ? 1 : 2);
        sendBroadcast(intent);
    }

    /**
     * Sends the code unchanged, e.g. 3, 4 or 5, after closing any GATT link.
     */
    private void unlockMessage(int type) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        Intent intent = new Intent("com.galbevel.ble.broadcast");
        intent.putExtra("ble", type);
        sendBroadcast(intent);
    }

    public void tryNetOpen() {
    }
}
