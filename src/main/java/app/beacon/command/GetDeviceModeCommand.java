/*
 * Reads the device-mode characteristic, keeps its first byte as an unsigned number and hands it to
 * the beacon from getBeacon(). execute starts the read. onRead runs on the reply and finishes by
 * notifying the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetDeviceModeCommand extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        // Masking with 0xff keeps the mode in 0..255; without the mask, a byte such as 0x80 would
        // come out as -128.
        int mode = ByteBuffer.wrap(characteristic.getValue()).get(0) & 0xff;
        System.out.println("DeviceMode:" + mode);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.Q(mode);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.DEVICE_MODE);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取设备模式";
    }
}
