/*
 * Writes a device mode to the beacon as a single byte. On a successful write it passes the mode to
 * the beacon object and notifies the callback. A failed status returns true at once and skips both
 * the beacon update and the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 设置设备模式
 *
 */
public class DeviceModeWriter extends BeaconCommand {

	private final int deviceMode;

	public DeviceModeWriter(int deviceMode) {
		this.deviceMode = deviceMode;
	}

	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		if (status != BluetoothGatt.GATT_SUCCESS) {
			return true;
		}
		System.out.println("设置deviceMode成功:" + deviceMode);
		BRTBeacon beacon = getBeacon();
		if (beacon != null) {
			beacon.Q(deviceMode);
		}
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.DEVICE_MODE);
	}

	@Override
	public void execute() {
		ByteBuffer buffer = ByteBuffer.allocate(1);
		// The cast keeps only the low eight bits, so 1 sends 0x01 and 257 also sends 0x01.
		buffer.put(0, (byte) deviceMode);
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置设备advInterval";
	}
}
