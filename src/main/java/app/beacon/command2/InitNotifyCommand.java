/*
 * Turns notifications on or off for the characteristic identified by ALT_SERVICE_UUID_1 and
 * ALT_SERVICE_UUID_3. buildRequest first enables the local notification route with
 * setCharacteristicNotification, then writes the first descriptor of that characteristic. The
 * device's confirmation arrives in onDescriptorWrite, which ends the command. Setup failures are
 * reported through callback.onError with code 4, and the command stops there.
 */
package app.beacon.command2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import ble.BeaconCommand;
import app.bluetooth.BeaconAltUuids;

import java.util.LinkedList;

/**
 * 初始化读写通知
 */
public class InitNotifyCommand extends BeaconCommand {
    /**
     * 描述符列表
     */
    private LinkedList<BluetoothGattDescriptor> descriptorQueue = new LinkedList<>();
    /**
     * Selects the enable or the disable branch of buildRequest; starts as true.
     */
    private boolean notifyEnabled = true;

    @Override
    public boolean onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Ends the command once the descriptor write started in buildRequest completes; the status
        // argument is not examined.
        stopTimeout();
        if (callback != null) {
            callback.onSuccess(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return areaAdapter1.getCharacteristic(BeaconAltUuids.ALT_SERVICE_UUID_1, BeaconAltUuids.ALT_SERVICE_UUID_3);
    }

    @Override
    public void buildRequest() {
        BluetoothGatt gatt = areaAdapter1.getGatt();
        BluetoothGattCharacteristic gattCharacteristic = getCharacteristic();
        // Checking for an empty descriptor list also guarantees that get(0) below has an element.
        if (gattCharacteristic == null || gattCharacteristic.getDescriptors().size() == 0) {
            if (callback != null) {
                callback.onError(this, 4, "不支持读写通知!");
            }
            return;
        }
        if (notifyEnabled) {
            // This only routes notifications to the app; the descriptor write below is what asks
            // the device to send them.
            if (!gatt.setCharacteristicNotification(gattCharacteristic, true)) {
                if (callback != null) {
                    callback.onError(this, 4, "设置读写通知失败!");
                }
                return;
            }

            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptors().get(0);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // False means the write could not be started, for example while another GATT operation
            // is still pending; no onDescriptorWrite follows in that case.
            if (!gatt.writeDescriptor(descriptor)) {
                if (callback != null) {
                    callback.onError(this, 4, "设置设备读写通知失败!");
                }
            }
        } else {
            if (!gatt.setCharacteristicNotification(gattCharacteristic, false)) {
                if (callback != null) {
                    callback.onError(this, 4, "设置读写通知失败!");
                }
                return;
            }

            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptors().get(0);
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            if (!gatt.writeDescriptor(descriptor)) {
                if (callback != null) {
                    callback.onError(this, 4, "设置设备读写通知失败!");
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return "初始化读写通知";
    }
}
