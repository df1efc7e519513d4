/*
 * Writes the device name as a list of packets, built once from type and value in the constructor.
 * execute resets index, and each matching reply advances it. buildRequest then sends the next
 * packet, and success is reported after the reply to the last one.
 */
package app.beacon.command2;

import android.text.TextUtils;

import ble.DeviceProfile;

import java.util.List;

public class SetDeviceNameCommand2 extends ResponseCommand {
    /**
     * Index of the packet awaiting a reply; it equals packets.size() once every packet is
     * acknowledged.
     */
    private int index = 0;

    private List<byte[]> packets;
    private int type;
    private String value;
    private String name;

    public SetDeviceNameCommand2(int type, String value, String name) {
        this.name = name;
        this.type = type;
        this.value = value;
        packets = CommandFactory.buildDeviceName(type, value);
    }

    @Override
    public boolean handleResponse(byte[] value) {
        if (checkResponse(value)) {
            stopTimeout();
            // With three packets, replies one and two send packets 1 and 2, and the third reply
            // makes index 3 and reports success.
            index++;
            if (index < packets.size()) {
                buildRequest();
            } else {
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
        getBeacon();
        // Restarting from the first packet lets the same instance be executed again.
        index = 0;
        startTimeout(0);
        super.execute(profile);
    }

    @Override
    public String getTitle() {
        // A null or empty name gives an empty title.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public void buildRequest() {
        if (index < packets.size()) {
            byte[] p = packets.get(index);
            // Each packet gets its own 60-second timeout, restarted before it is sent.
            startTimeout(60000);

            resetReceiveBuffer();
            send(p);
        }
    }
}
