/*
 * Reads the primary UUID as 16 raw bytes from offset 2 and stores it on the beacon via o0 as a hex
 * string.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

import org.apache.commons.codec.binary.Hex;

public class GetUuidCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, 16);
        byte[] uuidData = new byte[16];
        buffer.get(uuidData);
        // This gives 32 lowercase hex characters without hyphens; a reply shorter than 18 bytes
        // fails before this line.
        String uuid = String.valueOf(Hex.encodeHex(uuidData));
        log("uuid: " + uuid);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.o0(uuid);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getUuid());
    }

    @Override
    public String getTitle() {
        return "获取设备UUID";
    }

}
