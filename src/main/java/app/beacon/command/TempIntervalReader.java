/*
 * Reads the temperature interval characteristic, passes the decoded value to the beacon object,
 * and then notifies the callback. execute() only starts the read; onRead decodes the reply when it
 * arrives.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 获取温度间隔
 *
 */
public class TempIntervalReader extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        onStart();
        ByteBuffer buffer = ByteBuffer.wrap(characteristic.getValue());
        // Reads a big-endian int from the first four bytes, so 00 00 01 2C gives 300. A value
        // shorter than four bytes throws IndexOutOfBoundsException, and the status is not checked
        // first.
        int temp_interval = buffer.getInt(0);
        System.out.println("[温度间隔]temp_interval:" + temp_interval);
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.j0(temp_interval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }


    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.TEMPERATURE_INTERVAL);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取温度间隔";
    }
}
