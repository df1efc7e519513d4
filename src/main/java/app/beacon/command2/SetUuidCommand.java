/*
 * Writes the primary UUID to the device and, on reply, caches the requested string with o0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetUuidCommand extends ResponseCommand {

    private final String uuid;

    public SetUuidCommand(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.o0(uuid);
        }
    }

    @Override
    public void buildRequest() {
        // Dashes are removed only from what is sent, and a null uuid throws here.
        send(BeaconCommand.setUuid(uuid.replace("-", "")));
    }

    @Override
    public String getTitle() {
        return "设置设备UUID";
    }

}
