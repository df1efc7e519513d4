/*
 * Reads the advertising-interval characteristic from the base service and decodes it as an
 * unsigned 16-bit number. execute starts the read. When the read callback arrives, onRead marks
 * the command answered, passes the value to the BRTBeacon from getBeacon() if there is one, and
 * then notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetAdvIntervalCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        // The first two bytes are read big-endian and unsigned, so 0x03 0x20 gives 800 and 0xFF
        // 0xFF gives 65535 rather than -1.
        int advInterval = ByteBuffer.wrap(characteristic.getValue()).getShort(0) & 0xffff;
        System.out.println("[发射间隔]adv_interval:" + advInterval);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.G(advInterval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.ADV_INTERVAL);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取发射间隔";
    }

}
