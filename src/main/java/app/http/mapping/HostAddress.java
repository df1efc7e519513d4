/*
 * Value object for a host with an optional port, both kept as strings that default to empty, built
 * from "host:port" text or a JSON object.
 */
package app.http.mapping;

import java.io.Serializable;

import org.json.JSONObject;

public class HostAddress implements Serializable {
    private static final long serialVersionUID = -4550145377789046633L;
    private String host = "";
    private String port = "";

    /**
     * 构造方法
     *
     * @param domain
     */
    public HostAddress(String domain) {
        if (domain.contains(":")) {
            String[] items = domain.split(":");
            if (items.length == 2) {
                this.host = items[0];
                this.port = items[1];
                return;
            }
        }

        this.host = domain;
    }

    /**
     * 是否包含此地址
     *
     * @param ipPort
     * @return
     */
    public boolean matches(HostAddress ipPort) {
        if (ipPort == null) {
            return false;
        }

        // Host and port are both compared ignoring case, and an empty port only matches an empty
        // port.
        return ipPort.getHost() != null && ipPort.getPort() != null && ipPort.getHost().equalsIgnoreCase(this.host) && ipPort.getPort().equalsIgnoreCase(this.port);
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public HostAddress(JSONObject jsonObj)
    {
        // A null object leaves host and port empty, and optString also returns empty for absent
        // keys.
        if(jsonObj == null)
        {
            return;
        }

        this.host = jsonObj.optString("key_host");
        this.port = jsonObj.optString("key_port");
    }
}
