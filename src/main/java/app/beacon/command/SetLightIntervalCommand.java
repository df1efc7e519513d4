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
        System.out.println("设置lightInterval成功:" + lightInterval);
        BRTBeacon brtBeacon = getBeacon();
        // The cached beacon gets the requested interval once the write callback arrives.
        if (brtBeacon != null) {
            brtBeacon.U(lightInterval);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.LIGHT_INTERVAL);
    }

    @Override
    public void execute() {
        ByteBuffer buf = ByteBuffer.allocate(2);
        // Two bytes, big-endian, as the light interval is read back; e.g. 300 goes out as 0x01 0x2C.
        // Only the low 16 bits survive.
        buf.putShort(0, (short) lightInterval);
        writeValue(buf.array());
    }

    @Override
    public String getDescription() {
        return "设置设备lightInterval";
    }

}
