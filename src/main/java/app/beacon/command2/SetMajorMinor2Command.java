/*
 * Writes the second major/minor pair to the device and, on reply, caches the requested values with
 * X and c0, the setters the matching read command uses. dispatch forwards to the superclass only
 * when the beacon exists and E(2048) holds; otherwise handler message 3 is posted and nothing is
 * sent.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class SetMajorMinor2Command extends ResponseCommand {

    private final int major2;
    private final int minor2;

    public SetMajorMinor2Command(int major2, int minor2) {
        this.major2 = major2;
        this.minor2 = minor2;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.X(major2);
            beacon.c0(minor2);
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
        send(BeaconCommand.setMajorMinor2(major2, minor2));
    }

    @Override
    public String getTitle() {
        return "设置Major_Minor2";
    }

}
