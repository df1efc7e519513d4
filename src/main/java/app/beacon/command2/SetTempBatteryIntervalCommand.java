/*
 * Sends battery and temperature intervals to the device and, on reply, caches the two requested
 * values on the beacon with L and j0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetTempBatteryIntervalCommand extends ResponseCommand {

    private final int batteryIntervalMillis;
    private final int temperatureIntervalMillis;

    public SetTempBatteryIntervalCommand(int batteryIntervalMillis, int temperatureIntervalMillis) {
        this.batteryIntervalMillis = batteryIntervalMillis;
        this.temperatureIntervalMillis = temperatureIntervalMillis;
    }

    /**
     * The reply bytes are ignored; only the constructor values reach the beacon.
     */
    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.L(batteryIntervalMillis);
            beacon.j0(temperatureIntervalMillis);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setTempBatteryInterval(batteryIntervalMillis, temperatureIntervalMillis));
    }

    @Override
    public String getTitle() {
        return "设置温感电量间隔";
    }

}
