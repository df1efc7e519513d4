/*
 * Writes a device name into the 16-byte name field of the base service. execute builds the payload
 * and sends it. When the write callback arrives, onWrite stores the name string, as given, on the
 * beacon from getBeacon() and notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class SetNameCommand extends BeaconCommand {

    private String name;

    public SetNameCommand(String name) {
        super();
        this.name = name;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        System.out.println("设置名字成功:" + name);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.g0(name);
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
        int maxSize = 16;
        // allocate fills the buffer with zeros, so a short name is padded with zero bytes, which
        // GetNameCommand trims off again. A null name sends 16 zero bytes.
        ByteBuffer buf = ByteBuffer.allocate(maxSize);
        if (name != null) {
            byte[] data = name.getBytes();
            int size = data.length;
            // The bytes come from the platform default charset and are cut at 16, so a 20-byte
            // name keeps only its first 16 bytes.
            buf.put(data, 0, size <= maxSize ? size : maxSize);
        }
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备名称";
    }
}
