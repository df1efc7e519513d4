/*
 * Sends the Wi-Fi SSID and password as a sequence of packets built in the constructor, one packet
 * per reply. It runs only when a beacon is present and beacon.E(1024) holds; otherwise message 3
 * goes to the handler. After the reply to the last packet, the SSID is stored on the beacon and
 * success is reported.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import ble.DeviceProfile;

import java.util.List;

/**
 * 设置WIFI连接
 */
public class SetWifiConnectCommand extends ResponseCommand {
    /**
     * Index of the packet awaiting a reply; reset in execute.
     */
    private int index = 0;

    private final String ssid;
    private final String password;
    private List<byte[]> packets;

    public SetWifiConnectCommand(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        packets = CommandFactory.buildWifiConnect(ssid, password);
    }

    @Override
    public boolean handleResponse(byte[] value) {
        if (checkResponse(value)) {
            stopTimeout();
            // With two packets, the first reply sends packet 1, and the second makes index 2 and
            // finishes.
            index++;
            if (index < packets.size()) {
                buildRequest();
            } else {
                BRTBeacon beacon = getBeacon();
                if (beacon != null) {
                    beacon.P = ssid;
                }
                if (callback != null) {
                    callback.onSuccess(this);
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void execute(DeviceProfile profile) {
        BRTBeacon beacon = getBeacon();
        if (beacon != null) {
            if (beacon.E(1024)) {
                // The reset and the timeout start happen only on this path, so a run that is
                // turned away leaves index unchanged.
                index = 0;
                startTimeout(0);
                super.execute(profile);
                return;
            }
        }
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public void buildRequest() {
        // The guard means an empty packet list sends nothing.
        if (index < packets.size()) {
            byte[] p = packets.get(index);
            if (index == packets.size() - 1) {
                startTimeout(40000);
            } else {
                startTimeout(40000);
            }

            resetReceiveBuffer();
            send(p);
        }
    }

    @Override
    public String getTitle() {
        return "设置WIFI连接";
    }
}
