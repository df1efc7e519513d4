/*
 * Runs one BLE session that finds a matching device, connects to it and runs a two-step keyed
 * exchange to open it, reporting each stage through a listener. connect either uses a given device
 * or starts a one-second scan, in which devices whose names contain a serial number from the
 * response are collected and the strongest is connected. Once the GATT link is up, services are
 * searched for write and notify characteristics and notifications are enabled; each descriptor
 * write then sends the base-key command. A type 05 reply yields a session key for the open
 * command, and a type 03 reply decoding to the expected value reports success. State is shared
 * through the singleton's fields, and most failures are posted to the Handler and end in
 * reportError, which cancels timers, scanning and the connection.
 */
package com.rx.bluetooth.srbluetooth;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.response.DataListModel;
import com.rx.bluetooth.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import bluetooth.command.CommandUtil;
import util.BleUtils;

/**
 * Permission lint checks are suppressed for the whole class, so callers must already hold the
 * Bluetooth scan and connect permissions the platform requires before calling connect.
 */
@SuppressLint({"MissingPermission", "NewApi"})
public class BluetoothManager {
    private static final String TAG = "BluetoothManager";
    // Seconds; startScan multiplies it by 1000, so the scan window is 1000 ms.
    private static final int SCAN_PERIOD = 1;
    // connectDevice multiplies this by 100, so the connect timeout is 3000 ms.
    private static final int CONNECT_TIMEOUT = 30;
    // 服务及读写特征的UUID，发现服务后会按特征属性重新赋值
    private UUID serviceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private UUID writeCharUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private UUID notifyCharUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    // Filled by scanCallback, cleared by startScan and release, and read by onScanComplete and
    // onConnectionStateChange to decide between connecting and reporting error 2.
    private List<BluetoothDeviceBean> scannedDevices = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    // The device connectToTarget opens; set by connect, setTargetDevice or connectStrongestDevice.
    private BluetoothDeviceBean targetDevice;
    // 状态：-1 空闲，1 扫描中，2 发现设备，3 连接中，4 已连接，6 开门成功，7 出错
    private int currentState=-1;
    // Optional; every notification except onConnected in the STATE_CONNECTING branch is guarded by
    // a null check.
    private ConnectionListener listener;
    // The no-argument constructor binds to the looper of the thread that first builds the
    // singleton, so scan and connect timeouts and every posted error report run on that thread.
    private Handler handler = new Handler();
    // The only open connection; closeGatt nulls it, and the disconnect handler compares against it
    // to tell a self-caused disconnect from a lost link.
    private BluetoothGatt gatt;
    private Context context;
    // Supplies the light list whose serial numbers scanCallback matches and the IoT list that
    // decides whether onScanComplete shows a toast.
    SRBluetoothBeanResponse response;
    // Derived from the type 05 reply; it encodes the open command and decodes the type 03 reply,
    // so it is valid only within one exchange.
    String sessionKey = "";


    private BluetoothManager() {
        // Taken by reflection because the singleton is built without a Context; the string
        // resources in reportError are read from it.
        context = currentApplication();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // With no adapter the error is reported at construction, when no listener can yet be
            // set, so only the state change and log are visible.
            reportError(-1);
        }
    }

    // Reads the application object through the hidden ActivityThread methods; any reflection
    // failure is printed and null is returned.
    public static Application currentApplication() {
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Method method = atClass.getDeclaredMethod("currentActivityThread");
            Object activityThread = method.invoke(null);
            method = atClass.getDeclaredMethod("currentApplication");
            return (Application) method.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // The holder class is initialized on first call, so the instance, its Handler and its adapter
    // are created lazily on the calling thread.
    public static BluetoothManager getInstance() {
        return SingletonHolder.instance;
    }

    public interface ConnectionListener {
        void onScanFinished();
        void onDevicesFound(List<BluetoothDeviceBean> devices);
        void onConnecting();
        void onConnected();
        void onError(int errorCode, String reason);

        void openSuccess(String deviceName);
    }

    // Maps codes to messages: -1 unavailable, 1 connect failure or timeout, 2 no devices, 3 scan
    // timeout, 5 open failed; any other code, such as 4 from sendCommand, gives an empty reason.
    // Afterwards it sets state 7, drops every pending Handler task including both timeouts, stops
    // scanning, closes the connection and tells the listener.
    public void reportError(int errorCode) {
        String reason;
        switch (errorCode) {
            case -1:
                reason = context.getString(R.string.bluetooth_function_failed);
                break;
            case 3:
                reason = context.getString(R.string.scan_time_out);
                break;
            case 1:
                reason = context.getString(R.string.connect_error);
                break;
            case 5:
                reason = context.getString(R.string.open_faild);
                break;
            case 2:
                reason = context.getString(R.string.no_devices);
                break;
            default:
                reason = "";
        }

        currentState = 7;
        Log.i(TAG, "startConnect: 当前状态"+currentState);
        // Clearing all callbacks matters here: a still-pending scan or connect timeout would
        // otherwise fire later and report a second error.
        handler.removeCallbacksAndMessages(null);
        stopScan();

        closeGatt();
        if (listener != null) {
            listener.onError(errorCode, reason);
        }
    }

    // stopLeScan first so the same callback is never registered twice. The state is set to 1
    // before the timeout is posted because scanCallback ignores results in any state other than 1 or 2.
    private void startScan() {
        // 停止之前的扫描
        bluetoothAdapter.stopLeScan(scanCallback);
        scannedDevices.clear();
        bluetoothAdapter.startLeScan(scanCallback);
        currentState=1;
        Log.i(TAG, "startConnect: 当前状态"+currentState);

        // 设置扫描超时
        handler.postDelayed(this::onScanComplete,SCAN_PERIOD*1000);
    }

    // Runs when the scan window ends. An empty list reports error 2, and a toast is shown first
    // only when the response has no IoT entries. State still at 1 also means no match was seen.
    // Otherwise the listener gets the list and the strongest device is connected.
    private void onScanComplete() {
        stopScan();
        if (scannedDevices.size() <= 0) {
            boolean isOpen = false;
            if(response!=null&&response.getIotList()!=null&&response.getIotList().size()>0){
                isOpen = true;
            }
            if(!isOpen){
                ToastUtils.showShort(2);
            }
            reportError(2);
            return;
        }

        if(currentState==1){
            reportError(2);
            return;
        }


        if (listener != null) {
            listener.onScanFinished();
        }
        // 通知扫描结果
        if (listener != null) {
            listener.onDevicesFound(scannedDevices);
        }

        connectStrongestDevice();
    }

    // An empty list gives a null result and nothing happens, leaving the state as the scan left
    // it.
    private void connectStrongestDevice() {
        BluetoothDeviceBean strongestDevice = findStrongestDevice(scannedDevices);
        if (strongestDevice != null) {
            targetDevice =strongestDevice;
            connectToTarget();

            Log.d(TAG,"onLeScan: 当前状态"+currentState+",,,,strongestDeviceName:"+targetDevice.getName()+",,,,,strongestDeviceRssi:"+targetDevice.getRssi());
        }
    }

    // Starts from Integer.MIN_VALUE so any RSSI wins the first comparison; ties keep the earlier
    // device. For -70, -45, -45 the first -45 entry is returned.
    private BluetoothDeviceBean findStrongestDevice(List<BluetoothDeviceBean> devices) {
        BluetoothDeviceBean strongest = null;
        int maxRssi = Integer.MIN_VALUE;
        for (BluetoothDeviceBean device : devices) {
            Log.d(TAG,"搜索结果列表："+devices.size()+",,,,name:"+device.getName()+",,,rssi:"+device.getRssi());
            if (device.getRssi() > maxRssi) {
                maxRssi = device.getRssi();
                strongest = device;
            }
        }
        return strongest;
    }

    @android.annotation.SuppressLint("NewApi")
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            // Without serial numbers to match nothing is collected, so the scan ends with error 2.
            if (response == null || response.getLightList() == null || response.getLightList().isEmpty()) {
                return;
            }

            if (currentState != 1 && currentState != 2) {
                Log.i(TAG, "onLeScan: Scanning stopped, ignoring results");
                return;
            }

            List<DataListModel> dataList = response.getLightList();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            for (DataListModel lightModel : dataList) {
                if (lightModel != null && lightModel.getDeviceSerialNo() != null) {
                    String deviceSerialNo = lightModel.getDeviceSerialNo();

                    // A name qualifies when it is non-empty, starts with the checked prefix and
                    // contains a listed serial number. For example, serial 1234 matches any
                    // prefixed name containing 1234.
                    if (!TextUtils.isEmpty(device.getName()) && device.getName().startsWith("CALNONIA") && device.getName().contains(deviceSerialNo)) {
                        // Moving to state 2 marks that at least one match was seen, which
                        // onScanComplete checks.
                        currentState = 2;
                        BluetoothDeviceBean bluetoothDevice = new BluetoothDeviceBean();
                        bluetoothDevice.setDevice(device);
                        bluetoothDevice.setAddress(device.getAddress());
                        // The stored name drops the first seven characters of the advertised name;
                        // openSuccess reports the same substring.
                        bluetoothDevice.setName(device.getName().substring(7));
                        bluetoothDevice.setRssi(rssi);

                        // Repeated advertisements of a device are added only when no equal bean is
                        // already listed, so its RSSI is the one first recorded.
                        if (!scannedDevices.contains(bluetoothDevice)) {
                            scannedDevices.add(bluetoothDevice);
                            Log.d(TAG, "扫描到目标设备：" + bluetoothDevice.getName() + ",,,+alias:" + bluetoothDevice.getRssi() + ",,," + device.getName().substring(7) + ",,,," + scannedDevices.size());
                        }
                    }
                }
            }

            Log.d(TAG, "扫描到设备名称:" + device + ",,,deviceName:" + device.getName());
        }

    };





    // The listener is cleared first so the close and stop below cannot trigger callbacks; state
    // returns to -1 so a later connect starts afresh.
    public void release() {
        listener = null;
        scannedDevices.clear();
        currentState = -1;
        closeGatt();
        stopScan();
        targetDevice = null;
        gatt = null;
    }

    public void setResponse(SRBluetoothBeanResponse baseResponse) {
        this.response = baseResponse;
    }



    // Only stores the device; nothing connects until connect or the scan path calls
    // connectToTarget.
    public void setTargetDevice(BluetoothDeviceBean targetDevice) {
        if (this.targetDevice != null) {
            Log.i(TAG, "setTargetDevice: 指定设备:" + this.targetDevice.getName());
        }

        this.targetDevice = targetDevice;

    }

    // A non-null target skips scanning and connects directly; null starts a scan whose completion
    // picks the strongest match.
    public void connect(BluetoothDeviceBean target) {
        if (target != null) {
            this.targetDevice = target;

            Log.i(TAG, "startConnect: targetDevice"+target.getName());
            connectToTarget();
        } else {
            startScan();
        }
    }

    private void connectToTarget() {
        // States 3, 4 and 5 are treated as a connection already in progress or established, so a
        // second connectGatt is not started.
        if (currentState == 3 ||currentState==5||currentState == 4) {
            return;
        }
        Log.i(TAG, "startConnect: 当前状态"+currentState);
        connectDevice(targetDevice);
    }

    @SuppressLint("NewApi")
    public void stopScan() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    // Kept as one field so removeCallbacks can cancel this exact Runnable by identity.
    public Runnable connectTimeoutTask = () -> onConnectTimeout();


    private void onConnectTimeout() {
        Log.i(TAG, "run: currentState"+currentState);
        Log.i(TAG, "run: 连接超时");
        reportError(1);
    }

    // A missing device reports error 1 at once. Otherwise any previous timeout and connection are
    // dropped before connecting with autoConnect enabled, so at most one timeout and one GATT
    // object exist.
    private void connectDevice(BluetoothDeviceBean target) {
        if (target == null || target.getDevice() == null) {
            reportError(1);
            return;
        }

        Log.i(TAG, "connectDevice: 开始连接");

        handler.removeCallbacks(connectTimeoutTask);
        closeGatt();
        gatt = target.getDevice().connectGatt(context, true, gattCallback);

        // 30 * 100 = 3000 ms; onConnectionStateChange removes it on the first state event, so it
        // fires only if none arrives in time.
        handler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT * 100);


        //连接地优先级
        if (gatt != null && !BleUtils.isPriorityUnsupported()) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }


        if (listener != null) {
            listener.onConnecting();
        }

        // A null GATT cannot deliver callbacks, so the unavailable error is posted; reportError
        // then also cancels the timeout posted above.
        if (gatt == null) {
            handler.post(this::reportBluetoothUnavailable);
        }
    }

    public BluetoothDeviceBean getTargetDevice() {
        return targetDevice;
    }

    @SuppressLint("NewApi")
    private BluetoothGattService getGattService() {
        if (gatt == null) {
            handler.post(this::reportBluetoothUnavailable);
            return null;
        }
        BluetoothGattService service = null;
        try {
            service = gatt.getService(UUID.fromString(String.valueOf(serviceUuid)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Log.i(TAG, "setNotify: ReadUuid:");
        return service;
    }


    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            BluetoothDevice device = gatt.getDevice();
            handler.removeCallbacks(connectTimeoutTask);

            Log.i(TAG, "onConnectionStateChange: " +  device.getName()+",,,"+ device.getUuids());

            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // closeGatt clears the field, so a disconnect it caused itself reports nothing.
                handler.post(() -> {
                    if (gatt == BluetoothManager.this.gatt) {
                        reportError(1);
                    }
                });
                return;
            }

            // Once the state is 3, 4 or 5, further non-disconnect events are ignored, so discovery
            // starts at most once per connection.
            if (currentState == 3||currentState==5||currentState == 4) {
                return;
            }

            switch (newState) {
                case BluetoothGatt.STATE_CONNECTING:
                    currentState = 3;
                    Log.i(TAG, "startConnect: 当前状态"+currentState);
                    listener.onConnected();
                    break;
                case BluetoothGatt.STATE_CONNECTED:
                    currentState = 4;
                    Log.i(TAG, "startConnect: 当前状态"+currentState);

                    // Discovery result arrives in onServicesDiscovered, which continues the
                    // handshake.
                    BluetoothManager.this.gatt.discoverServices();
                    stopScan();
                    // With no scanned devices and no target, the link is treated as having no
                    // device and error 2 is reported; otherwise the listener hears that scanning
                    // is over.
                    if (scannedDevices.size() <= 0 && targetDevice == null) {
                        reportError(2);
                    } else {
                        if (listener != null) {
                            listener.onScanFinished();
                        }
                    }
                    break;

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //获取读写对应的UUID
                resolveCharacteristics();
                BluetoothGattService gattService = BluetoothManager.this.gatt.getService(BluetoothManager.this.serviceUuid);
                if (gattService == null) {
                    postConnectError();
                    return;
                }
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(notifyCharUuid);
                if (gattCharacteristic == null) {
                    postConnectError();
                    return;
                }
                boolean characteristicNotificationSuccess = BluetoothManager.this.gatt.setCharacteristicNotification(gattCharacteristic, true);
                // If enabling notification locally fails, no descriptor is written, so no command
                // is sent and only the connect timeout or a disconnect ends the session.
                if (characteristicNotificationSuccess) {
                    enableNotifications(gattCharacteristic);
                }
            } else {
                postConnectError();
            }

        }

        @SuppressLint("MissingPermission")
        private void enableNotifications(BluetoothGattCharacteristic gattCharacteristic) {
            List<BluetoothGattDescriptor> descriptors = gattCharacteristic.getDescriptors();
            for (BluetoothGattDescriptor descriptor : descriptors) {
                boolean enableValueSuccess = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (enableValueSuccess) {
                    BluetoothManager.this.gatt.writeDescriptor(descriptor);
                    BluetoothManager.this.gatt.setCharacteristicNotification(gattCharacteristic, true);
                    android.util.Log.d(TAG, "startRead: ”+“监听接收数据writeDescriptor开始,该方法调用成功后回调到onDescriptorWrite");
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // WRITE_TYPE_DEFAULT asks for a response, so this callback reports every command
            // write, and a failed write ends the session with error 5.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                android.util.Log.d(TAG, gatt.toString() + "发送数据到蓝牙成功onCharacteristicWrite,,,," + Arrays.toString(characteristic.getValue()));
            } else {
                postConnectError();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            android.util.Log.d(TAG, characteristic.getValue() + "onCharacteristicChanged蓝牙端数据回调成功");
            if (characteristic.getValue() == null) {
                postConnectError();
                return;
            }
            String type = CommandUtil.getFrameType(characteristic.getValue());
            //收到05的返回，说明加密成功,进行发送开启功能
            if ("05".equals(type)) {
                String result = CommandUtil.decodeResponse(characteristic.getValue(), CommandUtil.stringToHex(CommandUtil.baseKey));
                //获取检验码
                sessionKey = CommandUtil.computeCheckCode(result);
                // The open command is encoded with the fresh session key, so the 03 reply can only
                // be decoded after this step.
                sendCommand("A20103", "01", sessionKey);
                Log.d(TAG, result + ",,,,05加密返回,,,," + result + ",,,,,," + characteristic.getValue());

                //收到03，说明开锁成功
            } else if ("03".equals(type)) {
                String openSuccess = CommandUtil.decodeResponse(characteristic.getValue(), sessionKey);
                Log.d(TAG, openSuccess + ",,,,03开门返回,,,," + openSuccess + ",,,,,," + characteristic.getValue());
                //判断开门是否成功
                if ("A201".equals(openSuccess)) {
                    // Closing first nulls the gatt field, so the disconnect that follows is not
                    // reported as error 1.
                    closeGatt();
                    currentState=6;
                    handler.post(() ->{
                        if (listener != null) {
                            // Uses the callback's own gatt, still valid for reading the device
                            // name after the field was cleared.
                            listener.openSuccess(gatt.getDevice().getName().substring(7));
                        }
                    });
                    Log.i(TAG, "startConnect: 当前状态"+currentState+",,,,"+gatt.getDevice().getName());
                } else {
                    postConnectError();
                }
            } else {
                postConnectError();
            }
        }


        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, status + ",,,onDescriptorWrite回调成功开始向蓝牙写数据了");
                //发送密钥后，就在等待蓝牙端返回，成功后进入到onCharacteristicChanged方法中
                sendCommand("B15A4853514C594D4A", "05", CommandUtil.stringToHex(CommandUtil.baseKey));

            } else {
                postConnectError();
            }
        }


    };


    /**
     * 判断，当前使用为 write类型的 uuid 与 notify类型的uuid
     */
    private void resolveCharacteristics() {
        List<BluetoothGattService> gattServiceList = gatt.getServices();
        boolean hasWrite = false;
        boolean hasNotify = false;
        for (BluetoothGattService service : gattServiceList) {
            // Stop once one service holds both a write and a notify characteristic.
            if (hasWrite && hasNotify) {
                break;
            }
            hasWrite = false;
            hasNotify = false;
            List<BluetoothGattCharacteristic> gattCharacteristicList = service.getCharacteristics();
            for (BluetoothGattCharacteristic chara : gattCharacteristicList) {
                int charaProp = chara.getProperties();
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    serviceUuid = service.getUuid();
                    writeCharUuid = chara.getUuid();
                    Log.e(TAG, "write_chara=" + writeCharUuid + "----write_service=" + serviceUuid);
                    hasWrite = true;
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    serviceUuid = service.getUuid();
                    notifyCharUuid = chara.getUuid();
                    Log.e(TAG, "notify_chara=" + notifyCharUuid + "----notify_service=" + serviceUuid);
                    hasNotify = true;
                }


            }
        }
    }


    // Moves the error report from the GATT binder thread onto the Handler thread.
    private void postConnectError() {
        handler.post(this::reportConnectError);
    }

    private void reportConnectError() {
        reportError(5);
    }

    @SuppressLint("MissingPermission")
    private void sendCommand(String code, String type, String value) {
        byte[] command = CommandUtil.buildBluetoothMessage(code, type, value);
        BluetoothGattService service = getGattService();
        if (service != null) {
            BluetoothGattCharacteristic characteristic = null;
            try {
                characteristic = service.getCharacteristic(UUID.fromString(String.valueOf(writeCharUuid)));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // A missing write characteristic closes the link and posts code 4, which reportError
            // maps to an empty reason; the post happens only when a listener is set.
            if (characteristic == null) {
                closeGatt();
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            reportError(4);
                        }
                    });
                }
                return;
            }
            characteristic.setValue(command);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            gatt.writeCharacteristic(characteristic);
        } else {
            Log.i(TAG, "performCommand: openDoor performCommand: null");
        }
    }

    // The gatt field is cleared after closing.
    @SuppressLint("MissingPermission")
    public void closeGatt() {
        // 断开之前的连接
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void reportBluetoothUnavailable() {
        reportError(-1);
    }

    // Holder class that makes instance creation lazy and thread-safe through class initialization.
    public static class SingletonHolder {
        public static BluetoothManager instance = new BluetoothManager();
    }


}
