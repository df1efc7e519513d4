/*
 * Sends the upstream IP settings as JSON text, split into packets by
 * CommandFactory.buildWifiUplink. The constructor builds the JSON once. execute checks the beacon
 * with E(1024), resets index and starts the exchange, and each matching reply sends the next
 * packet until the last reply reports success. With no beacon, or when the check fails, message 3
 * is posted to the handler and nothing is sent.
 */
package app.beacon.command2;

import com.brtbeacon.sdk.BRTBeacon;

import ble.DeviceProfile;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetWifiUplinkIpCommand extends ResponseCommand {
    private int index = 0;
    private final int protocol;
    private final String ipAddress;
    private final String netmask;
    private final String gateway;
    private final String dns;
    private final String lanIpAddress;

    private List<byte[]> packets;

    public SetWifiUplinkIpCommand(int protocol, String ipAddress, String netmask,
                                  String gateway, String dns, String lanipAddress) {
        this.protocol = protocol;
        this.ipAddress = ipAddress;
        this.netmask = netmask;
        this.gateway = gateway;
        this.dns = dns;
        this.lanIpAddress = lanipAddress;
        //组成json
        JSONObject object = new JSONObject();
        try {
            // Keys are protocol, ipaddr, netmask, gateway, dns and lan_ipaddr, e.g.
            // {"protocol":1,"ipaddr":"...",...}; putting a null string removes that key, so it is
            // left out of the text.
            object.put("protocol", protocol);
            object.put("ipaddr", ipAddress);
            object.put("netmask", netmask);
            object.put("gateway", gateway);
            object.put("dns", dns);
            object.put("lan_ipaddr", lanipAddress);
        } catch (JSONException e) {
            // The packets are still built after a failed put, from the keys added before it.
            e.printStackTrace();
        }
        packets = CommandFactory.buildWifiUplink(object.toString());
    }

    @Override
    public boolean handleResponse(byte[] value) {
        if (checkResponse(value)) {
            stopTimeout();
            // Works as in the other multi-packet commands: three packets need three replies before
            // success is reported.
            index++;
            if (index < packets.size()) {
                buildRequest();
            } else {
                BRTBeacon beacon = getBeacon();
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
        if (index < packets.size()) {
            byte[] p = packets.get(index);
            // Every packet gets a 40-second timeout, restarted before each send.
            startTimeout(40000);

            resetReceiveBuffer();
            send(p);
        }
    }

    @Override
    public String getTitle() {
        return "设置WIFI上级接入IP";
    }
}
