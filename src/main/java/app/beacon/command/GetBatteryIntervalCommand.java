/*
 * Reads the battery-interval characteristic as a four-byte integer and passes it to the beacon
 * from getBeacon(), if there is one. execute issues the read. onRead decodes the reply and then
 * calls the callback's onComplete.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetBatteryIntervalCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        // Unlike the 16-bit readers, this value is big-endian and signed, and the reply must hold
        // at least four bytes; for example 0x00 0x00 0x0E 0x10 gives 3600.
        int batInterval = ByteBuffer.wrap(characteristic.getValue()).getInt(0);
        System.out.println("[电量间隔]bat_interval:" + batInterval);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.L(batInterval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.BATTERY_INTERVAL);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取电量间隔";
    }

}
