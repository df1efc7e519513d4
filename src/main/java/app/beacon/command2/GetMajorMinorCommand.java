/*
 * Reads the primary major and minor from the device and stores them on the beacon with W and b0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetMajorMinorCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // Two big-endian unsigned shorts start at offset 2; a reply shorter than six bytes makes
        // getShort throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
        int majorValue = buffer.getShort() & 0xFFFF;
        int minorValue = buffer.getShort() & 0xFFFF;
        log("major:" + majorValue + ", minor:" + minorValue);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.W(majorValue);
            beacon.b0(minorValue);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getMajorMinor());
    }

    @Override
    public String getTitle() {
        return "获取Major_Minor";
    }

}
