/*
 * Sends the advertising interval and power to the device. Once a reply arrives, it caches the same
 * two values on the beacon with G and I.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetAdvFrequencyCommand extends ResponseCommand {

    /**
     * The reply content is never read; these constructor values are what gets cached.
     */
    private final int advInterval;
    private final int advPower;

    public SetAdvFrequencyCommand(int advInterval, int advPower) {
        this.advInterval = advInterval;
        this.advPower = advPower;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.G(advInterval);
            beacon.I(advPower);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setAdvertising(advInterval, advPower));
    }

    @Override
    public String getTitle() {
        return "设置广播频率";
    }

}
