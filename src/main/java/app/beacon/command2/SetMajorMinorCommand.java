/*
 * Writes the primary major and minor to the device and, on reply, caches the requested values on
 * the beacon with W and b0 without reading the reply contents.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetMajorMinorCommand extends ResponseCommand {

    private final int major;
    private final int minor;

    public SetMajorMinorCommand(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.W(major);
            beacon.b0(minor);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setMajorMinor(major, minor));
    }

    @Override
    public String getTitle() {
        return "设置Major_Minor";
    }

}
