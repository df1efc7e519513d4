/*
 * Sends a measured power value and, on reply, caches the requested value on the beacon through Z,
 * the setter the read command also uses.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetMeasuredPowerCommand extends ResponseCommand {

    private final int measuredPower;

    public SetMeasuredPowerCommand(int measuredPower) {
        this.measuredPower = measuredPower;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.Z(measuredPower);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setMeasuredPower(measuredPower));
    }

    @Override
    public String getTitle() {
        return "设置测量功率";
    }

}
