/*
 * Writes a light interval to the beacon as a two-byte big-endian value. onWrite then passes the
 * sent value to the beacon object and notifies the callback.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

/**
 * 设置光照间隔
 *
 */
public class LightIntervalWriter extends BeaconCommand {

	private final int lightInterval;

	public LightIntervalWriter(int lightInterval) {
		this.lightInterval = lightInterval;
	}

	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		// The status is not checked here, so the beacon update and the callback run after every
		// write result.
		System.out.println("设置lightInterval成功:" + lightInterval);
		BRTBeacon beacon = getBeacon();
		if (beacon != null) {
			beacon.U(lightInterval);
		}
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.LIGHT_INTERVAL);
	}

	@Override
	public void execute() {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		// Only the low 16 bits are sent, so 60 becomes bytes 00 3C.
		buffer.putShort(0, (short) lightInterval);
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置设备lightInterval";
	}
}
