/*
 * Writes the third UUID to the device, dispatching only when the beacon exists and E(2048) holds.
 * On reply, it caches the requested string with q0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class SetUuid3Command extends ResponseCommand {

    private final String uuid3;

    public SetUuid3Command(String uuid3) {
        this.uuid3 = uuid3;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.q0(uuid3);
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
        // hex characters, while q0 receives the string as given. uuid3 must not be null.
        send(BeaconCommand.setUuid3(uuid3.replace("-", "")));
    }

    @Override
    public String getTitle() {
        return "设置设备UUID3";
    }

}
