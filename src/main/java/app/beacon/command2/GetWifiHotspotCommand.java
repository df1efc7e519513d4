/*
 * Reads the Wi-Fi hotspot settings, whose zero-terminated name may span several replies. Each
 * matching reply is scanned into nameBuffer. If no terminator appears, step is advanced and the
 * next packet is requested. Once the terminator is found, the name and the four numeric fields are
 * stored on the beacon and success is reported. step and nameBuffer carry over from one reply to
 * the next within a query.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import ble.DeviceProfile;

import java.nio.ByteBuffer;

/**
 * 获取wifi热点配置
 */
public class GetWifiHotspotCommand extends ResponseCommand {
    /**
     * Passed to CommandFactory.buildWifiHotspot on each request; it also decides where name bytes
     * start in the reply.
     */
    private int step = 0;
    /**
     * Holds at most 256 name bytes; further bytes before the terminator are dropped, but scanning
     * for the terminator goes on.
     */
    private ByteBuffer nameBuffer = ByteBuffer.allocate(256);
    private int mode;
    private int signal;
    private int security;
    private int channel;
    @Override
    public boolean handleResponse(byte[] value) {
        if (checkResponse(value)) {
            stopTimeout();
            int i = 0;
            if (step == 0) {
                i = 8;
                // Only the first reply carries these four fields, at bytes 4 to 7; each byte is
                // sign-extended, so 0xC8 is stored as -56.
                mode = value[4];
                channel = value[5];
                security = value[6];
                signal = value[7];
            } else {
                // Continuation replies carry name bytes from index 4.
                i = 4;
            }
            // 名称以0结尾，可能分多个包返回
            for (; i < value.length; i++) {
                byte b = value[i];
                if (b == 0) {
                    // Decoded with the platform default charset from all bytes gathered so far,
                    // possibly from several replies.
                    String name = new String(nameBuffer.array(), 0, nameBuffer.position());
                    log("WIFI_热点名称:" + name);
                    BRTBeacon beacon = getBeacon();
                    if (beacon != null) {
                        beacon.Q = name;
                        beacon.R = mode;
                        beacon.S = channel;
                        beacon.T = security;
                        beacon.U = signal;
                    }
                    if (callback != null) {
                        callback.onSuccess(this);
                    }

                    return true;
                }
                if (nameBuffer.hasRemaining()) {
                    nameBuffer.put(b);
                }
            }
            // No terminator in this reply: clear the receive buffer and request the next part,
            // still returning true because the reply matched this command.
            resetReceiveBuffer();
            step++;
            buildRequest();
            return true;
        }

        return false;
    }

    @Override
    public void execute(DeviceProfile profile) {
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            if (beacon.E(1024)) {
                super.execute(profile);
                return;
            }
        }
        // Reached when there is no beacon or beacon.E(1024) is false; no request is sent then.
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public void buildRequest() {
        send(CommandFactory.buildWifiHotspot(step));
    }

    @Override
    public String getTitle() {
        return "获取WIFI热点配置";
    }
}
