/*
 * Writes a mode value to the device and, after the superclass handles the reply, stores it in the
 * beacon's O field.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetNetworkModeCommand extends ResponseCommand {

    private int networkMode;

    public SetNetworkModeCommand(int networkMode) {
        this.networkMode = networkMode;
        // A longer 40 s wait, set before any request is built.
        setTimeout(40000L);
    }

    @Override
    public void onData(byte[] data) {
        super.onData(data);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.O = networkMode;
        }
    }

    @Override
    public void buildRequest() {
        final BRTBeacon beacon = getBeacon();
        // The check happens at build time: only k() equal to 1312 sends the request, and anything
        // else, including no beacon, posts handler message 3.
        if (beacon != null && beacon.k() == 1312) {
            send(BeaconCommand.setNetworkMode(networkMode));
        } else {
            //设备不支持该属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public String getTitle() {
        return "设置上网模式";
    }

}
