/*
 * Writes a reconnect time to the device and, on reply, stores it in the beacon's N field after the
 * superclass handles the data.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

public class SetAutoReconnectCommand extends ResponseCommand {

    private int reconnectTime;

    public SetAutoReconnectCommand(int reconnectTime) {
        this.reconnectTime = reconnectTime;
        // A longer 40 s wait, set before any request is built.
        setTimeout(40000L);
    }

    @Override
    public void onData(byte[] data) {
        super.onData(data);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.N = reconnectTime;
        }
    }

    @Override
    public void buildRequest() {
        final BRTBeacon beacon = getBeacon();
        // The gate sits here rather than in dispatch: the request is sent only when k() equals
        // 1312, and anything else, including no beacon, posts handler message 3.
        if (beacon != null && beacon.k() == 1312) {
            send(BeaconCommand.setAutoReconnect(reconnectTime));
        } else {
            //不支持自动重连属性
            handler.sendMessage(handler.obtainMessage(3));
        }
    }

    @Override
    public String getTitle() {
        return "设置自动重连";
    }

}
