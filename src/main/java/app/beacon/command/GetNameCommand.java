/*
 * Reads the name characteristic, decodes it to text and passes the result of
 * PowerConverter.formatName to the beacon from getBeacon(). execute starts the read. onRead runs
 * on the reply and completes through the callback. SetNameCommand writes the same 16-byte field.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;
import app.util.PowerConverter;

import com.brtbeacon.sdk.BRTBeacon;

public class GetNameCommand extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        // This decodes exactly the first 16 bytes with the platform default charset, so the reply
        // must hold at least 16 bytes. trim then drops the zero bytes that pad a short name.
        String name = new String(characteristic.getValue(), 0, 16).trim();
        System.out.println("获取名字:" + name);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.g0(PowerConverter.formatName(name));
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.NAME);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取设备名称";
    }
}
