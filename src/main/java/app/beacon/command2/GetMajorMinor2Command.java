/*
 * Reads the second major/minor pair from the device and stores it on the beacon through X and c0.
 * dispatch lets the request proceed only when the beacon exists and E(2048) is true; otherwise it
 * posts handler message 3 and never sends.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import app.beacon.device.DeviceProfile;

public class GetMajorMinor2Command extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // Bytes 2-3 become major and bytes 4-5 minor, both big-endian and unsigned, so 0xFF 0xFF
        // reads as 65535 rather than -1.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
        int majorValue = buffer.getShort() & 0xFFFF;
        int minorValue = buffer.getShort() & 0xFFFF;
        log("major2:" + majorValue + ", minor2:" + minorValue);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.X(majorValue);
            beacon.c0(minorValue);
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(2048)) {
            super.dispatch(profile);
        } else {
            //不支持Major & Minor2属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getMajorMinor2());
    }

    @Override
    public String getTitle() {
        return "获取Major_Minor2";
    }

}
