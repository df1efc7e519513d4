package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class SetLightIntervalCommand extends BeaconCommand {

    private final int lightInterval;

    public SetLightIntervalCommand(int lightInterval) {
        super();
        this.lightInterval = lightInterval;
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        System.out.println("设置tempInterval成功:" + lightInterval);
        BRTBeacon brtBeacon = getBeacon();
        // The cached beacon gets the same int that was written, once the write callback arrives.
        if (brtBeacon != null) {
            brtBeacon.j0(lightInterval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.TEMPERATURE_INTERVAL);
    }

    @Override
    public void execute() {
        ByteBuffer buf = ByteBuffer.allocate(4);
        // Sends four bytes, big-endian, covering the full int range; e.g. 1000 goes out as 00 00
        // 03 E8.
        buf.putInt(0, lightInterval);
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备lightInterval";
    }

}
