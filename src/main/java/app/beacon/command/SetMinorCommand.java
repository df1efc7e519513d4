/*
 * Writes a new minor value to the base service's minor characteristic as two big-endian bytes.
 * execute sends the write. When the write callback arrives, onWrite marks the command answered,
 * stores the requested minor on the beacon from getBeacon(), and notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class SetMinorCommand extends BeaconCommand {


    private final int minor;

    public SetMinorCommand(int minor) {
        super();
        this.minor = minor;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        System.out.println("设置Minor成功:" + minor);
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
        ByteBuffer buf = ByteBuffer.allocate(2);
        // Only the low 16 bits go out: 7 is sent as 0x00 0x07, and -1 is sent as 0xFF 0xFF, which
        // GetMinorCommand reads back as 65535.
        buf.putShort(0, (short) minor);
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备Minor";
    }

}
