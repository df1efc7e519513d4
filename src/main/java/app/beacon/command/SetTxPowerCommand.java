/*
 * Writes a transmit-power setting as one byte to the base service. execute sends the raw value. On
 * the write callback, onWrite passes the value through PowerConverter.convertTxPower, hands that
 * result to the beacon from getBeacon(), and then completes through the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;
import app.util.PowerConverter;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class SetTxPowerCommand extends BeaconCommand {


    private final int txPower;

    public SetTxPowerCommand(int txPower) {
        this.txPower = txPower;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();

        System.out.println("设置txPower成功:" + txPower);
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.k0(PowerConverter.convertTxPower(txPower));
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.TRANSMIT_POWER);
    }


    @Override
    public void execute() {
        ByteBuffer buf = ByteBuffer.allocate(1);
        // Only the low 8 bits of txPower are sent, while convertTxPower in onWrite receives the
        // full int.
        buf.put(0, (byte) txPower);
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备txPower";
    }


}
