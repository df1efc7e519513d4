/*
 * Sends a new device name and, on reply, caches that same name on the beacon with g0. The reply
 * bytes themselves are not examined.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetDeviceNameCommand extends ResponseCommand {

    private final String deviceName;

    public SetDeviceNameCommand(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.g0(deviceName);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setDeviceName(deviceName));
    }

    @Override
    public String getTitle() {
        return "设置设备名称";
    }

}
