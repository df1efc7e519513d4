/*
 * Writes a one-byte on/off flag for automatic sleep to the beacon. After a successful write it
 * passes the flag to the beacon object and notifies the callback. onWrite returns false without
 * calling the callback when the status isn't success.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 设置自动休眠
 *
 */
public class AutoSleepWriter extends BeaconCommand {

	private final int autoSleep;

	public AutoSleepWriter(int autoSleep) {
		// Any nonzero input becomes 1, so -5 and 7 both send byte 1; only 0 sends 0.
		autoSleep = (autoSleep == 0 ? 0 : 1 );
		this.autoSleep = autoSleep;
	}

	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		if (status != BluetoothGatt.GATT_SUCCESS) {
			return false;
		}
		System.out.println("设置autoSleep成功:" + autoSleep);
		BRTBeacon beacon = getBeacon();
		if (beacon != null) {
			beacon.J(autoSleep);
		}
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.AUTO_SLEEP);
	}

	@Override
	public void execute() {
		ByteBuffer buffer = ByteBuffer.allocate(1);
		buffer.put(0, (byte) autoSleep);
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置设备autoSleep";
	}
}
