/*
 * Requests the Eddystone URL and turns the reply into text by slicing, decoding and converting it.
 * It then logs the string and stores it on the beacon through m0.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.util.EddyStoneCodec;
import app.beacon.util.PowerConverter;

public class GetEddyStoneUrlCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // Offset 2 and length data.length - 2 cover every byte after the first two.
        data = EddyStoneCodec.slice(data, 2, data.length - 2);
        data = EddyStoneCodec.decode(data);
        String url = PowerConverter.toUrl(data);
        log("eddyStone:" + url);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.m0(url);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getEddyStoneUrl());
    }

    @Override
    public String getTitle() {
        return "获取EddyStoneURL";
    }

}
