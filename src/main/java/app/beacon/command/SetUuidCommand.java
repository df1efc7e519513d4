/*
 * Writes a 16-byte beacon UUID, given as a hex string, to the base service's UUID characteristic.
 * execute decodes the string and sends it. onWrite runs on the write callback, stores the original
 * string with its dashes on the beacon from getBeacon(), and notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;

public class SetUuidCommand extends BeaconCommand {


    private final String uuid;

    public SetUuidCommand(String uuid) {
        super();
        this.uuid = uuid;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        System.out.println("设置UUID成功:" + uuid);

        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.o0(uuid);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.UUID_CHAR);
    }

    @Override
    public void execute() {
        // Sends 16 bytes. A null uuid, bad hex or a decoded length other than 16 sends
        // nothing.
        ByteBuffer buf = ByteBuffer.allocate(16);
        try {
            // Dashes are removed before decoding, so a 36-character form such as
            // 00112233-4455-6677-8899-aabbccddeeff becomes 32 hex digits and then 16 bytes. A null
            // uuid throws here and lands in the catch.
            byte[] data = Hex.decodeHex(uuid.replace("-", "").toCharArray());
            if (data.length != 16)
                return;
            buf.put(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备UUID";
    }


}
