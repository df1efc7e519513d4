/*
 * Sends an advertising interval to the beacon as a two-byte big-endian value and, once the write
 * reports success, passes that same value to the beacon object. execute() builds the payload and
 * starts the write through writeValue. onWrite then runs, calls onStart, and notifies the callback
 * whether or not the write succeeded.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 设置广播周期
 *
 */
public class AdvIntervalWriter extends BeaconCommand {

	private final int advInterval;

	public AdvIntervalWriter(int advInterval) {
		this.advInterval = advInterval;
	}

	/**
	 * Runs after the write returns. On success the beacon gets the value this command sent, not
	 * one read back.
	 */
	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		if (status == BluetoothGatt.GATT_SUCCESS) {
			System.out.println("设置advInterval成功:" + advInterval);
			BRTBeacon beacon = getBeacon();
			if (beacon != null) {
				beacon.G(advInterval);
			}
		}
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.ADV_INTERVAL);
	}

	@Override
	public void execute() {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		// putShort keeps only the low 16 bits, in big-endian order: 300 becomes bytes 0x01 0x2C,
		// and 70000 wraps to 4464.
		buffer.putShort(0, (short) advInterval);
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置设备advInterval";
	}
}
