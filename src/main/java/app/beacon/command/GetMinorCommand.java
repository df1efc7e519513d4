/*
 * Reads the minor characteristic and passes it as an unsigned 16-bit number to the beacon from
 * getBeacon(). execute starts the read. onRead marks the command answered and completes through
 * the callback. SetMinorCommand writes the same characteristic in the same two-byte form.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetMinorCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        // The value is big-endian and unsigned, so 0x00 0x07 gives 7 and 0xFF 0xFF gives 65535.
        int minor = ByteBuffer.wrap(characteristic.getValue()).getShort(0) & 0xffff;
        System.out.println("Minor:" + minor);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.b0(minor);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;

    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.MINOR);
    }


    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取设备Minor";
    }

}
