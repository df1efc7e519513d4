/*
 * Reads the battery characteristic and decodes a one-byte or two-byte reply into an unsigned
 * number. execute starts the read. onRead runs on the reply, records the value on the beacon from
 * getBeacon(), and then completes through the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetBatteryCommand extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        int battery;
        ByteBuffer buf = ByteBuffer.wrap(characteristic.getValue());
        // A one-byte reply is read as 0..255, so 0x64 gives 100. Any longer reply uses its first
        // two bytes big-endian, so 0x0B 0xB8 gives 3000.
        if (buf.capacity() == 1) {
            battery = buf.get() & 0xff;
        } else {
            battery = buf.getShort(0) & 0xffff;
        }
        System.out.println("battery: " + battery);

        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.K(battery);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.BATTERY);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取电量";
    }
}
