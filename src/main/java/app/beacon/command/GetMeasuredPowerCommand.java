/*
 * Reads the measured-power characteristic and passes its first byte to the beacon from
 * getBeacon(), then notifies the callback. execute issues the read and onRead handles the reply.
 * SetMeasuredPowerCommand writes the same one-byte field.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetMeasuredPowerCommand extends BeaconCommand {



    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        // The byte is kept signed, with no mask, so negative readings survive: 0xC5 gives -59.
        byte msPower = ByteBuffer.wrap(characteristic.getValue()).get(0);
        System.out.println("[测量功率]ms_power:" + msPower);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.Z(msPower);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.MEASURED_POWER);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取测量功率";
    }

}
