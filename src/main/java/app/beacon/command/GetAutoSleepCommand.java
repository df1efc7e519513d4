/*
 * Reads the auto-sleep characteristic from the base service and passes its value to the beacon
 * from getBeacon(), when one exists. execute issues the read. onRead handles the reply, marking
 * the command answered before it notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetAutoSleepCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        // Only the first byte counts, and it is read unsigned, so 0xFF yields 255 rather than -1.
        int autoSleep = ByteBuffer.wrap(characteristic.getValue()).get(0) & 0xff;
        System.out.println("autosleep: " + autoSleep);

        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.J(autoSleep);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.AUTO_SLEEP);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取自动休眠";
    }

}
