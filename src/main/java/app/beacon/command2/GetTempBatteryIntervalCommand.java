/*
 * Reads the battery and temperature intervals from the reply and stores them on the beacon via L
 * and j0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetTempBatteryIntervalCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // The fixed 18-byte window from offset 2 needs a reply of at least 20 bytes. Bytes 2-3
        // give the battery value and bytes 4-5 the temperature value, each unsigned big-endian.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 18);
        int batteryIntervalMillis = buffer.getShort() & 0xFFFF;
        int temperatureIntervalMillis = buffer.getShort() & 0xFFFF;
        log("batteryIntervalMillis:" + batteryIntervalMillis + ", temperatureIntervalMillis:" + temperatureIntervalMillis);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.L(batteryIntervalMillis);
            beacon.j0(temperatureIntervalMillis);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getTempBatteryInterval());
    }

    @Override
    public String getTitle() {
        return "获取温感电量间隔";
    }

}
