/*
 * Writes the measured-power value as a single byte to the base service. On the write callback, it
 * stores the requested value on the beacon from getBeacon() before notifying the callback. The
 * byte layout matches what GetMeasuredPowerCommand reads back.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class SetMeasuredPowerCommand extends BeaconCommand {


    private final int measuredPower;

    public SetMeasuredPowerCommand(int measuredPower) {
        super();
        this.measuredPower = measuredPower;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        System.out.println("设置MsPower成功:" + measuredPower);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.Z(measuredPower);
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
        ByteBuffer buf = ByteBuffer.allocate(1);
        // The cast keeps the low 8 bits, so -59 goes out as 0xC5, which the reader turns back into
        // -59. Values outside -128..255 lose their high bits.
        buf.put(0, (byte) measuredPower);
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备MsPower";
    }

}
