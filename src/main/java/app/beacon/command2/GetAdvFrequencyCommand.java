/*
 * Requests the two advertising intervals and, when the reply arrives, decodes them as unsigned
 * 16-bit values, logs them and stores them on the beacon object.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

/**
 * 获取广播频率
 */
public class GetAdvFrequencyCommand extends ResponseCommand {
    @Override
    public void onData(byte[] value) {
        // The view covers bytes 2 to 19, so the reply must be at least 20 bytes long or wrap
        // throws IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(value, 2, 18);
        // Big-endian by ByteBuffer default, and the mask makes it unsigned: bytes 0x03 0x20 give
        // 800, and 0xFF 0xFF give 65535 rather than -1.
        int advInterval = buffer.getShort() & 0xffff;
        int aswInterval = buffer.getShort() & 0xffff;

        log("advInterval: " + advInterval);
        log("aswInterval: " + aswInterval);
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.G(advInterval);
            beacon.I(aswInterval);
        }
    }

    @Override
    public void buildRequest() {
        send(CommandFactory.buildAdvFrequency());
    }

    @Override
    public String getTitle() {
        return "获取广播频率";
    }
}
