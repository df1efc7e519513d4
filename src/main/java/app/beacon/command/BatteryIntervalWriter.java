/*
 * Writes a battery interval to the beacon as a four-byte big-endian integer. execute() builds the
 * payload and starts the write, and onWrite handles the result once the write returns.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 设置电量间隔
 *
 */
public class BatteryIntervalWriter extends BeaconCommand {

	private final int batteryInterval;

	public BatteryIntervalWriter(int batteryInterval) {
		this.batteryInterval = batteryInterval;
	}

	/**
	 * Runs after the write returns; if it succeeded, the interval sent is stored on the beacon, if
	 * present, and then the callback fires.
	 */
	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		// A failed write returns false before onComplete, so nothing waiting on the callback is
		// told about this command, and the beacon object keeps its old value.
		if (status != BluetoothGatt.GATT_SUCCESS) {
			return false;
		}
		System.out.println("设置batteryInterval成功:" + batteryInterval);
		BRTBeacon beacon = getBeacon();
		if (beacon != null) {
			beacon.L(batteryInterval);
		}
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.BATTERY_INTERVAL);
	}

	@Override
	public void execute() {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		// The whole int is written with no narrowing: 600 becomes bytes 00 00 02 58.
		buffer.putInt(0, batteryInterval);
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置设备advInterval";
	}
}
