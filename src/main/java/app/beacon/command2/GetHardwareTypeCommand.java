/*
 * Requests the hardware type and firmware number, then copies both from the reply onto the beacon
 * via S and R.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import java.nio.ByteBuffer;

public class GetHardwareTypeCommand extends ResponseCommand {

    @Override
    public void onData(byte[] data) {
        // Reads two big-endian shorts after the first two bytes, so the reply needs at least six
        // bytes. The 0xFFFF mask makes them unsigned, e.g. bytes 0x27 0x11 give 10001.
        ByteBuffer buffer = ByteBuffer.wrap(data, 2, data.length - 2);
        int hardwareType = buffer.getShort() & 0xFFFF;
        int firmwareNum = buffer.getShort() & 0xFFFF;
        log("hardwareType:" + hardwareType + ", firmwareNum:" + firmwareNum);
        final BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            beacon.S(hardwareType);
            beacon.R(firmwareNum);
        }
    }

    @Override
    public void buildRequest() {
        send(BeaconCommand.getHardwareType());
    }

    @Override
    public String getTitle() {
        return "获取设备类型";
    }

}
