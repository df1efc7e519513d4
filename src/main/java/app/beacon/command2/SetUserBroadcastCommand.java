/*
 * Writes user broadcast bytes and, after a matching reply, records the same bytes on the beacon
 * object through n0, as the fetch command does with the bytes it reads.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

/**
 * 设置用户广播数据
 */
public class SetUserBroadcastCommand extends ResponseCommand {
    /**
     * The caller's array, kept without copying.
     */
    private final byte[] data;

    public SetUserBroadcastCommand(byte[] data) {
        this.data = data;
    }

    @Override
    public void onData(byte[] value) {
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.n0(data);
        }
    }

    @Override
    public void buildRequest() {
        send(CommandFactory.buildUserBroadcast(data));
    }

    @Override
    public String getTitle() {
        return "设置用户广播数据";
    }
}
