/*
 * Reads the device's user broadcast data: buildRequest sends the fetch request, and when a
 * matching reply arrives onData copies four bytes from it onto the current beacon object.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

/**
 * 获取用户广播数据
 */
public class FetchUserBroadcastCommand extends ResponseCommand {
    @Override
    public void onData(byte[] value) {
        // Skips the two header bytes; the reply needs at least six bytes, or get throws
        // BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
        byte[] data = new byte[4];
        buffer.get(data);
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.n0(data);
        }
    }

    @Override
    public void buildRequest() {
        send(CommandFactory.fetchUserBroadcast());
    }

    @Override
    public String getTitle() {
        return "获取用户广播数据";
    }
}
