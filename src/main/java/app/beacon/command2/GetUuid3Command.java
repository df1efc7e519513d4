/*
 * Reads the third UUID from the device as 16 raw bytes, renders them as hex and stores the string
 * on the beacon with q0. dispatch lets the request go only when the beacon exists and E(2048)
 * holds; otherwise handler message 3 is posted.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;

import app.beacon.device.DeviceProfile;

public class GetUuid3Command extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // Bytes 2-17 form the UUID, so the reply must hold at least 18 bytes.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 16);
        byte[] uuidData = new byte[16];
        buffer.get(uuidData);
        // Hex.encodeHex yields 32 lowercase hex characters with no hyphens.
        String uuid = String.valueOf(Hex.encodeHex(uuidData));
        log("uuid3: " + uuid);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.q0(uuid);
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(2048)) {
            super.dispatch(profile);
        } else {
            //设备不支持该属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getUuid3());
    }

    @Override
    public String getTitle() {
        return "获取设备UUID3";
    }

}
