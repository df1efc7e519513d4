/*
 * Reads the transmit power byte and stores its dBm conversion on the beacon via k0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import app.beacon.util.PowerConverter;

public class GetTxPowerCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
        // The raw byte at index 2 is taken unsigned (0..255) and logged before
        // PowerConverter.toDbm maps it.
        int txPowerValue = buffer.get() & 0xFF;
        log("txPower: " + txPowerValue);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.k0(PowerConverter.toDbm(txPowerValue));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getTxPower());
    }

    @Override
    public String getTitle() {
        return "获取测量功率";
    }

}
