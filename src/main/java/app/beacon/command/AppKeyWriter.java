package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.beacon.core.BeaconCommand;
import app.bluetooth.BeaconGattUuids;

import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;

/**
 * 设置APPKey
 *
 */
public class AppKeyWriter extends BeaconCommand {

	private String appKey;

	public AppKeyWriter(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * The key is not stored on the beacon; completion is reported directly.
	 */
	@Override
	public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		onStart();
		if (callback != null) {
			callback.onComplete(this);
		}
		return true;
	}

	@Override
	protected BluetoothGattCharacteristic getCharacteristic() {
		return GattUtil.findCharacteristic(BeaconGattUuids.BASE_UUID, BeaconGattUuids.APP_KEY);
	}

	@Override
	public void execute() {
		// The payload is always 17 bytes long. The decoded key is copied in only when it has at
		// least 16 bytes; otherwise nothing is written.
		ByteBuffer buffer = ByteBuffer.allocate(17);
		try {
			// Needs an even number of hex digits. Other input throws, the exception is logged and
			// nothing is written.
			byte[] keybytes = Hex.decodeHex(appKey.toCharArray());
			if (keybytes.length >= 16) {
				// A 16-byte key leaves the last byte zero. More than 17 bytes throws
				// BufferOverflowException, which is caught below.
				buffer.put(keybytes);
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		writeValue(buffer.array());
	}

	@Override
	public String getDescription() {
		return "设置AppKey";
	}
}
