/*
 * Reads the measured power byte from the reply and stores it on the beacon with Z.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetMeasuredPowerCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // The fixed 18-byte window from offset 2 requires a reply of at least 20 bytes. The byte
        // is read signed, so 0xC5 gives -59.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 18);
        byte msPower = buffer.get();
        log("msPower: " + msPower);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.Z(msPower);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getMeasuredPower());
    }

    @Override
    public String getTitle() {
        return "获取测量功率";
    }

}
