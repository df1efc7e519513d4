/*
 * Shared reply path for commands that are answered through notifications. onCharacteristicChanged
 * passes the value to handleResponse, which checks the header, stops the timeout, hands the bytes
 * to onData and reports success. Subclasses fill in onData, or override handleResponse when a
 * reply is spread over several packets.
 */
package app.beacon.command2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import ble.BeaconCommand;
import app.bluetooth.BeaconAltUuids;

/**
 * 统一处理通知返回
 */
public abstract class ResponseCommand extends BeaconCommand {

    /**
     * 解析协议，并如果是当前命令的返回则回调
     * @return true表示是当前命令返回并已消费
     */
    public boolean handleResponse(byte[] value) {
        if (checkResponse(value)) {
            stopTimeout();
            onData(value);
            if (callback != null) {
                callback.onSuccess(this);
            }
            return true;
        }
        return false;
    }

    public boolean checkResponse(byte[] value) {
        // Matches when byte 0 equals the expected header H, or when byte 0 is 0x14 and byte 1 is
        // H; so both [H, ...] and [0x14, H, ...] match. The value needs a second byte whenever
        // byte 0 is 0x14 and is not H.
        return (value[0] == expectedHeader[0]) || (value[0] == 0x14 && value[1] == expectedHeader[0]);
    }

    /**
     * 处理返回
     */
    public void onData(byte[] value) {
    }

    /**
     * 处理通知，特征值通用
     */
    @Override
    public boolean onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return handleResponse(characteristic.getValue());
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        // Characteristic handed to the base class; InitNotifyCommand uses ALT_SERVICE_UUID_3 in
        // place of ALT_SERVICE_UUID_2.
        return areaAdapter1.getCharacteristic(BeaconAltUuids.ALT_SERVICE_UUID_1, BeaconAltUuids.ALT_SERVICE_UUID_2);
    }
}
