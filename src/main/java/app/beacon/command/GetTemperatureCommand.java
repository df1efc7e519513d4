/*
 * Reads the temperature characteristic, accepting a one-byte or two-byte reply, and passes the
 * signed result to the beacon from getBeacon(). execute starts the read. onRead decodes the reply
 * before notifying the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetTemperatureCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        short temp;
        ByteBuffer buf = ByteBuffer.wrap(characteristic.getValue());
        // Unlike the battery reader, both widths are read signed: the one byte 0xFE gives -2, and
        // the two bytes 0xFF 0xF6 give -10.
        if (buf.capacity() == 1) {
            temp = buf.get(0);
        } else {
            temp = buf.getShort(0);
        }
        System.out.println("temprature: " + temp);

        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.i0(temp);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.TEMPERATURE);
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
