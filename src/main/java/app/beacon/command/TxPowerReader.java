/*
 * Reads the transmit-power characteristic and takes its first byte. It converts that byte with
 * PowerConverter, passes the result to the beacon object, and then notifies the callback.
 * execute() only starts the read; decoding happens in onRead.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;
import app.util.PowerConverter;

import java.nio.ByteBuffer;

/**
 * 获取发射功率
 *
 */
public class TxPowerReader extends BeaconCommand {

    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        onStart();
        ByteBuffer buffer = ByteBuffer.wrap(characteristic.getValue());
        // Only byte 0 is used, as a signed Java byte, so a raw 0xFF arrives as -1 before
        // conversion. An empty value throws IndexOutOfBoundsException.
        byte tx_power = buffer.get(0);
        System.out.println("[发射功率]tx_power:" + tx_power);
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.k0(PowerConverter.convertTxPower(tx_power));
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }


    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.TX_POWER);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取发射功率";
    }
}
