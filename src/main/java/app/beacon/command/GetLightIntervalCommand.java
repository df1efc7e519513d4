/*
 * Reads the light-interval characteristic as an unsigned 16-bit number and passes it to setter U
 * on the beacon from getBeacon(). SetLightIntervalCommand writes this same characteristic in the
 * same two-byte layout and passes its value to the same setter U.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetLightIntervalCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        // The value is big-endian and unsigned, so 0x01 0x2C reads as 300.
        int lightInterval = ByteBuffer.wrap(characteristic.getValue()).getShort(0) & 0xffff;
        System.out.println("[光感间隔]light_interval:" + lightInterval);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.U(lightInterval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.LIGHT_INTERVAL);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取光感间隔";
    }

}
