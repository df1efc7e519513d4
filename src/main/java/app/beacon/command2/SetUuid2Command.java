/*
 * Writes the second UUID to the device, dispatching only when the beacon exists and E(2048) holds.
 * On reply, it caches the requested string with p0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class SetUuid2Command extends ResponseCommand {

    private final String uuid2;

    public SetUuid2Command(String uuid2) {
        this.uuid2 = uuid2;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.p0(uuid2);
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(2048)) {
            super.dispatch(profile);
        } else {
            //设备不支持该属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        // Hyphens are stripped only for the request, e.g. a 36-character dashed UUID becomes 32
        // hex characters, while p0 receives the string as given. uuid2 must not be null.
        send(BeaconCommand.setUuid2(uuid2.replace("-", "")));
    }

    @Override
    public String getTitle() {
        return "设置设备UUID2";
    }

}
