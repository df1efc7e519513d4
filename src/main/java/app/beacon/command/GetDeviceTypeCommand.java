/*
 * Reads the version-info characteristic of the device-info service, not the base service that the
 * other readers use. It splits the reply into a hardware type and a firmware number. Both go to
 * the beacon from getBeacon() before the callback completes.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetDeviceTypeCommand extends BeaconCommand {


    @Override
    public boolean onRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                          int status) {
        markResponded();
        ByteBuffer buf = ByteBuffer.wrap(characteristic.getValue());
        // Byte 0 is the hardware type and bytes 1-2 are the firmware number, big-endian, so the
        // reply needs three bytes. For example, 0x02 0x01 0x05 gives type 2 and firmware 0x105.
        int hwType = buf.get(0) & 0xff;
        int frNum = buf.getShort(1) & 0xffff;
        System.out.println(String.format("获取HardwareType: %4x", hwType));

        System.out.println(String.format("firmwareNum: %4x", frNum));
        BRTBeacon brtBeacon = getBeacon();
        if (brtBeacon != null) {
            brtBeacon.S(hwType);
            brtBeacon.R(frNum);
        }
        if (callback != null) {
            callback.onComplete(this);
        }
        return true;
    }

    @Override
    protected BluetoothGattCharacteristic getCharacteristic() {
        return gattUtil.findCharacteristic(BeaconGattUuids.DEVICE_INFO_SERVICE, BeaconGattUuids.VERSION_INFO);
    }

    @Override
    public void execute() {
        readValue();
    }

    @Override
    public String getDescription() {
        return "获取设备类型";
    }

}
