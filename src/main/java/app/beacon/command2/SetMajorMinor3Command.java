/*
 * Writes the third major/minor pair to the device and, on reply, caches the requested values with
 * Y and d0, the setters the matching read command uses. dispatch forwards to the superclass only
 * when the beacon exists and E(2048) holds; otherwise handler message 3 is posted and nothing is
 * sent.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class SetMajorMinor3Command extends ResponseCommand {

    private final int major3;
    private final int minor3;

    public SetMajorMinor3Command(int major3, int minor3) {
        this.major3 = major3;
        this.minor3 = minor3;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.Y(major3);
            beacon.d0(minor3);
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(2048)) {
            super.dispatch(profile);
        } else {
            //不支持Major & Minor3属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setMajorMinor3(major3, minor3));
    }

    @Override
    public String getTitle() {
        return "设置Major_Minor3";
    }

}
