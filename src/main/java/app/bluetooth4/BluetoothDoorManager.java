/*
 * Runs one door-opening attempt over Bluetooth LE. startConnect begins a startLeScan scan, and
 * each named result joins the device list. While state is still scanning, the chosen target is
 * connected over GATT, or the first device seen if none was chosen. After service discovery,
 * notifications are enabled on a read characteristic and an encrypted command from CommandUtil is
 * written, using the UUIDs given to setCardInfo. The lock's reply then decides between openSuccess
 * and onError. The shared instance keeps the state code, connection, device list and card data,
 * notifyError ends a failed attempt, and reset must be called when done.
 */
package app.bluetooth4;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.norbelia.rx_base.bluetooth.entry.bean.BluetoothDeviceBean;
import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.bluetooth.entry.response.UUIDResponseDTO;
import com.norbelia.rx_base.utils.StringUtils;
import com.rx.bluetooth.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import util.BleUtils;

/**
 * 开门管理类：扫描蓝牙门锁，连接后发送开门指令，并通过{@link ScanCallback}返回结果。
 */
public class BluetoothDoorManager {
    /**
     * 模块服务UUID
     */
    private UUID serviceUuid = UUID.fromString("f6ecfffa-bda1-46ec-a43a-6d86de88561d");
    /**
     * 模块写指令UUID
     */
    private UUID writeUuid = UUID.fromString("af20ffa7-2518-4998-9af7-af42540731b3");

    /**
     * 模块读指令UUID
     */
    private UUID readUuid = UUID.fromString("af20ffa8-2518-4998-9af7-af42540731b4");


    /**
     * 服务UUID数组
     */
    private UUID[] serviceUuids = {serviceUuid};
    /**
     * 命令读写标志
     */
    private boolean openFlag = true;
    /**
     * 服务器下发的门卡，需要开哪扇门
     */
    private String cardNum = "0";
    /**
     * 服务器下发的uuid
     */
    private List<UUIDResponseDTO> uuidList;
    /**
     * 用户指定开哪扇门
     */
    private BluetoothDeviceBean targetDevice;
    /**
     * Taken from getDefaultAdapter and null on hardware without Bluetooth; stopScan checks it for
     * null, while startScan and isBluetoothEnabled use it directly.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Application obtained reflectively in the constructor; notifyError reads message strings from
     * it and connect passes it to connectGatt.
     */
    private Context context;
    /**
     * The live connection for the current attempt; disconnect closes it and sets it to null, and
     * the STATE_DISCONNECTED handler compares against it.
     */
    private BluetoothGatt gatt;

    /**
     * 蓝牙连接时的状态【-1:初始；1:扫描中；2:已找到设备；3:连接中；4:已连接，发现服务中；5:已发送开门指令；6:开门成功；7:异常】
     */
    private int state = -1;
    /**
     * Set by setCallback and cleared by reset; several call sites check it for null before
     * invoking it.
     */
    private ScanCallback callback;

    /**
     * The nested holder class is initialised on first access, so the private constructor runs once
     * and every caller shares this instance and its state.
     */
    public static BluetoothDoorManager getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static BluetoothDoorManager instance = new BluetoothDoorManager();
    }

    private BluetoothDoorManager() {
        // The custom order number the locks' key derives from (the door SDK's command builder uses the same one).
        setProjectId("DZP2020011703700");
        // The constructor takes no Context, so the process Application is fetched by reflection;
        // it is null if that lookup fails.
        context = currentApplication();
        // 获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 判断蓝牙功能是否可用
        if (bluetoothAdapter == null) {
            // No listener can be registered yet during construction, so this only moves state to 7
            // and logs.
            notifyError(-1);
        }
    }

    /**
     * 指定定制单号
     *
     * @param projectId 定制单号
     */
    public void setProjectId(String projectId) {
        // CommandUtil keeps the key in static state, so the id affects every command built
        // afterwards; ids that are empty or not 16 bytes long are only logged and leave the old
        // key in place.
        CommandUtil.setProjectId(projectId);
    }

    /**
     * 指定要开的门锁设备
     *
     * @param device 蓝牙设备
     */
    public void setTargetDevice(BluetoothDeviceBean device) {
        if (device != null) {
            Log.i("BluetoothManager", "setTargetDevice: 指定设备:" + device.getName());
        }
        // A null target makes the next scan take the first named device it sees.
        this.targetDevice = device;
    }

    public BluetoothDeviceBean getTargetDevice() {
        return targetDevice;
    }

    /**
     * 设置模块服务UUID
     *
     * @param serviceUuid 服务UUID
     */
    public void setServiceUuid(UUID serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    /**
     * 设置模块写指令UUID
     *
     * @param writeUuid 写指令UUID
     */
    public void setWriteUuid(UUID writeUuid) {
        this.writeUuid = writeUuid;
    }

    /**
     * 设置模块读取指令UUID
     *
     * @param readUuid 读指令UUID
     */
    public void setReadUuid(UUID readUuid) {
        this.readUuid = readUuid;

    }

    /**
     * 服务端下发开门秘钥，传入进来
     *
     * @param cardInfo 门卡信息，包含卡号和UUID列表
     */
    public void setCardInfo(BluetoothBean cardInfo) {
        // cardInfo must not be null. The card number becomes the plaintext that is encrypted into
        // the open command, and the UUID list supplies the service, write and read UUIDs that are
        // tried in order.
        this.cardNum = cardInfo.getCardNum();
        this.uuidList = cardInfo.getUuidList();
    }

    /**
     * 设置蓝牙回调
     *
     * @param callback 回调接口
     */
    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * 开门回调
     */
    public interface ScanCallback {
        /**
         * 扫描结束
         */
        void onScanFinished();

        /**
         * 开始连接
         */
        void onConnecting();

        /**
         * 连接状态回调
         */
        void onConnected();

        /**
         * 开门成功
         */
        void openSuccess();

        /***
         * 开门失败
         * @param code -1:蓝牙功能异常 1:连接失败 2:当前无设备 3:扫描超时 4:未找到写入特征 5:开门失败
         * @param error 错误
         */
        void onError(int code, String error);

        /**
         * 扫描到新设备
         *
         * @param devices 设备列表
         */
        void onDevicesFound(List<BluetoothDeviceBean> devices);
    }


    /**
     * 开始连接设备，一切顺利的话，将在{@link ScanCallback}回调返回结果
     */
    public void startConnect(BluetoothDeviceBean targetDevice) {
        // A null argument keeps whatever target setTargetDevice stored earlier.
        if (targetDevice != null) {
            this.targetDevice = targetDevice;
            Log.i("BluetoothManager", "startConnect: targetDevice" + targetDevice.getName());

        }
        startScan();
    }

    /**
     * 停止扫描
     */
    @SuppressLint("NewApi")
    public void stopScan() {
        if (bluetoothAdapter != null) {
            // The scan stops only if this is the same callback object that startScan registered.
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    /**
     * 断开蓝牙连接
     */
    @SuppressLint("NewApi")
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            // close releases the client, so this connection object cannot be used again; the next
            // attempt gets a fresh one from connect.
            gatt.close();
            gatt = null;
        }
    }

    /**
     * 立即重置，请务必在完成后调用此方法
     */
    @SuppressLint("NewApi")
    public void reset() {
        // The callback is cleared first, so any task still queued on the handler finds no listener
        // to report to; state returns to -1 for the next scan.
        this.callback = null;
        this.devices.clear();
        this.state = -1;
        this.disconnect();
        this.stopScan();
        this.targetDevice = null;
        this.gatt = null;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }


    /**
     * 扫描到的设备列表
     */
    private List<BluetoothDeviceBean> devices = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that creates the manager. GATT callbacks post here so that
     * notifyError and listener calls run on that thread, and the scan and connection timeouts also
     * run through it.
     */
    private Handler handler = new Handler(); // 异步执行
    @SuppressLint("NewApi")
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        // Runs for every advertisement received, so the same device arrives many times during one
        // scan.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // 安卓扫描
            if (device == null || StringUtils.isEmptyStr(device.getName())
                    || !device.getName().startsWith("")) {
                return;
            }
            BluetoothDeviceBean bluetoothDeviceBean = new BluetoothDeviceBean();
            bluetoothDeviceBean.setDevice(device);
            bluetoothDeviceBean.setAddress(device.getAddress());
            // The display name is parsed from the advertised name; NameParseUtils gives an empty
            // string when the name does not fit its layout.
            bluetoothDeviceBean.setName(NameParseUtils.parseDoorName(device.getName()));
            // What the bean keeps from the scan record is read back by connect as
            // CommandUtil.mask, which deriveKey then mixes into the key.
            bluetoothDeviceBean.setRandomType(scanRecord);
            // Only while state is 1 can a result start a connection; once it is set to 2, later
            // results only extend the device list, which prevents a second connect.
            if (state == 1) {
                if (targetDevice != null) {
                    // Matching uses BluetoothDeviceBean.equals. The fresh bean replaces the target
                    // so that the connection uses this scan's device object and scan record.
                    if (targetDevice.equals(bluetoothDeviceBean)) {
                        targetDevice = bluetoothDeviceBean;
                        state = 2;
                        Log.i("BluetoothManager", state + "");
                        Log.i("BluetoothManager", bluetoothDeviceBean.getName() + "");
                        stopScan();
                        connectTarget();
                    }
                } else {
                    // Scanning continues on this branch, so the list keeps growing until the
                    // 10-second task stops the scan.
                    targetDevice = bluetoothDeviceBean;
                    Log.i("BluetoothManager", targetDevice.getName() + "");
                    state = 2;
                    Log.i("BluetoothManager", state + "");
                    connectTarget();
                }
            }
            // contains relies on equals, so each device is reported once; the listener receives
            // the live list itself.
            if (!devices.contains(bluetoothDeviceBean)) {
                devices.add(bluetoothDeviceBean);
                if (callback != null) {
                    callback.onDevicesFound(devices);
                }
            }
        }
    };

    @SuppressLint("NewApi")
    private void connectTarget() {
        // States 3, 4 and 5 mean a connection is already under way. Any other state, including the
        // 2 set just before the call, proceeds to connect.
        if (state != 3 && state != 5 && state != 4) {
            Log.i("BluetoothManager", state + "");
            connect(targetDevice);
        }
    }

    /**
     * 开始扫描
     */
    @SuppressLint("NewApi")
    private void startScan() {
        // 移除上次扫描
        bluetoothAdapter.stopLeScan(scanCallback);
        bluetoothAdapter.startLeScan(scanCallback);
        state = 1; // 正在扫描
        Log.i("BluetoothManager", state + "");
        // 设置10秒后自动停止扫描
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
                // When the 10-second task runs, an empty list reports code 2. A non-empty list
                // also reports code 2 if state is still 1, and then onScanFinished fires. For
                // example, if three devices were seen and none equalled the target, onError(2)
                // arrives and then onScanFinished.
                if (devices.size() <= 0) {
                    // 列表为空 时，返回扫描异常
                    notifyError(2);
                } else {
                    if (state == 1) {
                        notifyError(2);
                    }
                    if (callback != null) {
                        callback.onScanFinished();
                    }
                }
            }
        }, 10000);
    }

    public static String toHexString(byte b) {
        String[] s = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "", "", "", "", ""};
        return s[b >> 4 & 15] + s[b & 15];
    }

    @SuppressLint("NewApi")
    private void connect(BluetoothDeviceBean device) {
        // With no platform device there is nothing to connect, so code 1 is reported at once.
        if (device == null || device.getDevice() == null) {
            notifyError(1);
            return;
        }
        // The mask is global, so this must run before sendOpenCommand; the derived key then
        // depends on which lock was picked.
        CommandUtil.mask = device.getRandomType();
        Log.i("BluetoothManager", "");
        // autoConnect is true, so the platform may wait for the device indefinitely; callbacks
        // arrive off the handler thread.
        gatt = device.getDevice().connectGatt(context, true, gattCallback);
        // 蓝牙连接 8 秒超时后强制停止，防止超时过长
        handler.postDelayed(timeoutTask, 8000);
        // High priority is requested only when BleUtils does not flag it as unsupported.
        if (gatt != null && !BleUtils.isPriorityUnsupported()) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
        if (callback != null) {
            callback.onConnecting();
        }
        // A null connection is reported as -1 after onConnecting was already sent; notifyError
        // also removes the 8-second timeout posted above.
        if (gatt == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyError(-1);
                }
            });
        }
    }

    /**
     * Calls the hidden ActivityThread methods by reflection to get the process Application without
     * needing a Context; any reflective failure is printed and null is returned.
     */
    public static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread =
                    activityThread.getDeclaredMethod("currentActivityThread");
            Object activityThreadInstance = currentActivityThread.invoke(null);
            Method currentApplication = activityThread.getDeclaredMethod("currentApplication");
            return (Application) currentApplication.invoke(activityThreadInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 连接超时后，回调错误。
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted by connect and removed by the first onConnectionStateChange, so it fires only
            // when no state change arrives within 8 seconds, whatever state has been reached.
            Log.i("BluetoothManager", "run: currentState" + state);
            Log.i("BluetoothManager", "");
            notifyError(1);
        }
    };

    public void notifyError(int code) {
        String msg = "";
        // Code 4 and any other value without a case give an empty message.
        switch (code) {
            case -1:
                msg = context.getString(R.string.bluetooth_function_failed);
                break;
            case 1:
                msg = context.getString(R.string.connect_error);
                break;
            case 2:
                msg = context.getString(R.string.no_devices);
                break;
            case 3:
                msg = context.getString(R.string.scan_time_out);
                break;
            case 5:
                msg = context.getString(R.string.open_faild);
                break;
        }
        // Every call ends the attempt the same way: state becomes 7, every queued handler task and
        // message is dropped, including the scan and connection timeouts and pending posts, and
        // scanning and the connection are closed before the listener is told.
        state = 7;
        Log.i("BluetoothManager", state + "");
        // 代表开门失败，移除执行队列
        handler.removeCallbacksAndMessages(null);
        stopScan();
        disconnect();
        if (callback != null) {
            callback.onError(code, msg);
        }
    }


    @SuppressLint("NewApi")
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            BluetoothDevice device = gatt.getDevice();
            // Any state change, even a failed one, cancels the 8-second connection timeout.
            handler.removeCallbacks(timeoutTask);
            Log.i("BluetoothManager", "onConnectionStateChange: " + device.getName());
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // disconnect() clears the field, so a disconnect it caused itself reports nothing.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gatt == BluetoothDoorManager.this.gatt) {
                            notifyError(1);
                        }
                    }
                });
                return;
            }
            // States 3, 4 and 5 mean this attempt has already moved on, so repeated state
            // callbacks are ignored.
            if (state == 3 || state == 5 || state == 4) {
                return;
            }
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTING:
                    state = 3;
                    Log.i("BluetoothManager", state + "");
                    callback.onConnected();
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    state = 4;
                    Log.i("BluetoothManager", state + "");
                    // Discovery runs on the field's connection and continues the chain in
                    // onServicesDiscovered.
                    BluetoothDoorManager.this.gatt.discoverServices();
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Notifications are switched on before the write so that the lock's reply reaches
                // onCharacteristicChanged. False means the service or read characteristic was
                // missing, or the platform refused.
                boolean startOpen = enableNotify();
                Log.i("BluetoothManager", "onServicesDiscovered: startOpen:" + startOpen);
                if (startOpen) {
                    state = 5;
                    Log.i("BluetoothManager", state + "");
                    // 发送开门指令
                    sendOpenCommand();
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(5);
                        }
                    });
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();
            // A reply shorter than four bytes cannot hold the status byte checked below, so it
            // counts as an open failure (code 5).
            if (data == null || data.length < 4) {
                Log.i("BluetoothManager", "onCharacteristicChanged: invalid response length");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(5);
                    }
                });
                return;
            }
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                result.append(toHexString(data[i]));
            }
            Log.i("BluetoothManager", "onCharacteristicChanged: " + result.toString());
            // The fourth byte carries the lock's result, and zero means opened. The connection is
            // closed before state 6 is set, so the resulting disconnect callback finds the field
            // null and reports nothing.
            if (data[3] == 0) {
                disconnect();
                state = 6;
                Log.i("BluetoothManager", state + "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.openSuccess();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(5);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }
    };

    @SuppressLint("NewApi")
    private void sendOpenCommand() {
        // openFlag is passed as buildCommand's isRead argument, so with its default of true the
        // flag byte in the packet is 0.
        writeData(CommandUtil.buildCommand(CommandUtil.deriveKey(), cardNum, openFlag));
    }

    /**
     * Tries each server-supplied service UUID in list order and returns the first one this
     * connection offers. Null entries and malformed UUID strings are skipped, and a failure is
     * posted as code 5 only when a listener is set.
     */
    @SuppressLint("NewApi")
    private BluetoothGattService findService() {
        if (gatt == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyError(-1);
                }
            });
            return null;
        }
        // 根据服务器下发的UUID进行循环搜索
        BluetoothGattService service = null;
        if (uuidList != null) {
            for (int i = 0; i < uuidList.size(); i++) {
                UUIDResponseDTO uuidTemp = uuidList.get(i);
                if (uuidTemp == null) continue;
                try {
                    service = gatt.getService(UUID.fromString(uuidTemp.getServiceUuid()));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                Log.i("BluetoothManager", "setNotify: ReadUuid:" + uuidTemp.getReadUuid());
                if (service != null) {
                    break;
                }
            }
        }
        // 没找到服务uuid
        if (service == null) {
            Log.i("BluetoothManager", "getGattService: openDoor 没有找到服务UUID=" + serviceUuid);
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(5);
                    }
                });
            }
            return null;
        }
        return service;
    }

    /**
     * Looks the service up again, then searches the write UUIDs on their own, so the match need
     * not come from the same list entry as the service. The outcome of the write is decided only
     * by the reply notification.
     */
    @SuppressLint("NewApi")
    private void writeData(byte[] data) {
        BluetoothGattService service = findService();
        if (service == null || uuidList == null) {
            Log.i("BluetoothManager", "performCommand: openDoor performCommand: null");
            return;
        }
        // 根据服务器下发的UUID进行循环搜索
        BluetoothGattCharacteristic characteristic = null;
        for (int i = 0; i < uuidList.size(); i++) {
            UUIDResponseDTO uuidTemp = uuidList.get(i);
            if (uuidTemp == null) continue;
            try {
                characteristic = service.getCharacteristic(UUID.fromString(uuidTemp.getWriteUuid()));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            Log.i("BluetoothManager", "setNotify: WriteUuid:" + uuidTemp.getWriteUuid());
            if (characteristic != null) {
                break;
            }
        }

        // disconnect sets the field to null first, so the disconnect callback that follows stays
        // silent and only code 4 reaches the listener.
        if (characteristic == null) {
            disconnect();
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(4);
                    }
                });
            }
            return;
        }
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * Runs the same ordered search over the read UUIDs. A missing characteristic posts code 1 and
     * returns false, while a missing service has already been reported by findService.
     */
    @SuppressLint("NewApi")
    private boolean enableNotify() {
        BluetoothGattService service = findService();
        if (service != null) {
            // 根据服务器下发的UUID进行循环搜索
            BluetoothGattCharacteristic characteristic = null;
            if (uuidList != null) {
                for (int i = 0; i < uuidList.size(); i++) {
                    UUIDResponseDTO uuidTemp = uuidList.get(i);
                    if (uuidTemp == null) continue;
                    try {
                        characteristic = service.getCharacteristic(UUID.fromString(uuidTemp.getReadUuid()));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    Log.i("BluetoothManager", "setNotify: ReadUuid:" + uuidTemp.getReadUuid());
                    if (characteristic != null) {
                        break;
                    }
                }
            }


            if (characteristic == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(1);
                    }
                });
                return false;
            }
            return gatt.setCharacteristicNotification(characteristic, true);
        }
        return false;
    }
}
