/*
 * Pairs one domain HostAddress with an ordered address list; the constructor puts the primary ip
 * first, then appends each backup ip in argument order.
 */
package app.http.mapping;

import java.io.Serializable;
import java.util.ArrayList;

public class DomainIps implements Serializable {
    private static final long serialVersionUID = -4550145377999046633L;
    public HostAddress domain;
    public ArrayList<HostAddress> ips;

    public DomainIps(String domain, String ip, String ... backupIps) {
        this.domain = new HostAddress(domain);
        this.ips = new ArrayList<HostAddress>();
        this.ips.add(new HostAddress(ip));
        for(String s : backupIps){
            this.ips.add(new HostAddress(s));
        }
    }
}
