/*
 * Queries one setting from the device and caches the reply byte in the beacon's N field. dispatch
 * lets the request go only when the beacon exists and E(1024) holds; otherwise it posts handler
 * message 3 and sends nothing.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class GetAutoReconnectCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // The reply must hold at least five bytes, and the value stays signed.
        byte time = data[4];
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.N = time;
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(1024)) {
            super.dispatch(profile);
        } else {
            //不支持自动重连属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getAutoReconnect());
    }

    @Override
    public String getTitle() {
        return "查询自动重连";
    }

}
