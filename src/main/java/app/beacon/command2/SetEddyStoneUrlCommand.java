/*
 * Sends a new Eddystone URL and, on reply, caches the requested URL on the beacon via m0, the same
 * setter the matching read command uses.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetEddyStoneUrlCommand extends ResponseCommand {

    private final String eddyStoneUrl;

    public SetEddyStoneUrlCommand(String eddyStoneUrl) {
        this.eddyStoneUrl = eddyStoneUrl;
    }

    @Override
    public void onData(byte[] data) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.m0(eddyStoneUrl);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.setEddyStoneUrl(eddyStoneUrl));
    }

    @Override
    public String getTitle() {
        return "设置EddyStoneURL";
    }

}
