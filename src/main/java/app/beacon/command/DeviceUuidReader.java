/*
 * Reads the beacon's UUID characteristic and turns its first 16 bytes into a 32-character
 * uppercase hex string. It hands that string to the beacon object and then notifies the callback.
 * execute() only starts the read; the work happens in onRead when the value arrives.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;

/**
 * 获取设备UUID
 *
 */
public class DeviceUuidReader extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        onStart();
        ByteBuffer buffer = ByteBuffer.wrap(characteristic.getValue());
        byte[] uuid = new byte[16];
        // The value needs at least 16 bytes, because a shorter one makes get throw
        // BufferUnderflowException. Bytes past the sixteenth are ignored, and the read status is
        // not checked first.
        buffer.get(uuid);
        String uuid_str = String.valueOf(Hex.encodeHex(uuid)).toUpperCase();
        System.out.println("UUID:" + uuid_str);
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.o0(uuid_str);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }


    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.UUID_CHAR);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取设备UUID";
    }
}
