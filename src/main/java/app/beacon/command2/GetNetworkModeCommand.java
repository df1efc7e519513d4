/*
 * Queries a mode byte from the device and writes it into the beacon's O field. dispatch sends the
 * request only when the beacon exists and E(1024) holds, and otherwise posts handler message 3.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import app.beacon.device.DeviceProfile;

public class GetNetworkModeCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // The byte at index 4 is kept signed, so the reply needs at least five bytes.
        byte mode = data[4];
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.O = mode;
        }
    }

    @Override
    public void dispatch(DeviceProfile profile) {
        final BRTBeacon beacon = getBeacon();
        if (beacon != null && beacon.E(1024)) {
            super.dispatch(profile);
        } else {
            //设备不支持该属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getNetworkMode());
    }

    @Override
    public String getTitle() {
        return "查询上网模式";
    }

}
