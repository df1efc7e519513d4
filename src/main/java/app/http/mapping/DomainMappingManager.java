/*
 * Keeps one process-wide list of domain-to-address mappings and answers lookups against it. The
 * list is read once from the "mappings" key of the "http_plugin" shared preferences, which holds a
 * JSON array. getInstance builds the single instance, and its constructor calls loadMappings. If
 * no application context exists at that moment, mappings stays null and a later loadMappings call
 * tries again. findIps hands the address list of the matching domain to IpSelector, getDomainsByIp
 * runs the reverse lookup, and isHostBlocked does an exact match against blockedHosts.
 */
package app.http.mapping;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.http.context.AppContextHolder;
import app.http.select.IpSelector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainMappingManager {
    private static DomainMappingManager instance;

    /**
     * Stays null until loadMappings finds an application context. Once set it is never reset, so
     * preference changes made afterwards are not seen by this instance.
     */
    private ArrayList<DomainIps> mappings = null;
    private String[] blockedHosts = null;

    /**
     * 单例模式
     */
    private DomainMappingManager() {
        loadMappings();
    }

    /**
     * 单例
     *
     * @return
     */
    public synchronized static DomainMappingManager getInstance() {
        // The method is synchronized, so concurrent first calls still build only one instance.
        if(instance == null) {
            instance = new DomainMappingManager();
        }
        return instance;
    }

    /**
     * 解析映射配置
     *
     * @param jsonStr
     */
    private ArrayList<DomainIps> parseMappings(String jsonStr) {
        ArrayList<DomainIps> domainIps = new ArrayList<DomainIps>();
        // Empty or missing JSON yields an empty list rather than null, so loadMappings will not
        // read the preferences again.
        if(TextUtils.isEmpty(jsonStr) == false) {
            try {
                JSONArray jsonArr = new JSONArray(jsonStr);
                for(int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = jsonArr.optJSONObject(i);

                    // Each array element is expected to be an object whose "key_domain" holds one
                    // host object and whose "key_ips" holds an array of host objects.
                    JSONObject domainObj = (JSONObject)jsonObj.opt("key_domain");
                    final HostAddress domain = new HostAddress(domainObj);
                    ArrayList<HostAddress> ips = new ArrayList<HostAddress>();
                    JSONArray jsonIps = (JSONArray)jsonObj.opt("key_ips");
                    for(int j = 0; j < jsonIps.length(); j++)
                    {
                        HostAddress ip = new HostAddress((JSONObject)jsonIps.get(j));
                        ips.add(ip);
                    }

                    // DomainIps has no no-arg constructor, so placeholder strings are passed and
                    // both fields are overwritten right after.
                    DomainIps domainip = new DomainIps("", "");
                    domainip.domain = domain;
                    domainip.ips = ips;
                    domainIps.add(domainip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return domainIps;
    }

    /**
     * 根据IP获取对应配置中的所有域名
     *
     * @param ip
     * @return
     */
    public ArrayList<String> getDomainsByIp(String ip) {
        ArrayList<String> domains = new ArrayList<String>();
        if(TextUtils.isEmpty(ip) == false && this.mappings != null) {
            for(DomainIps domainIps : this.mappings) {
                // Only the host is compared and ports are ignored. An ip listed under several
                // domains, or twice under one, adds a domain once per match, so the result can
                // hold duplicates.
                for(HostAddress ipPort : domainIps.ips) {
                    if(ip.equals(ipPort.getHost())) {
                        domains.add(domainIps.domain.getHost());
                    }
                }
            }
        }

        return domains;
    }

    /**
     * 获取域名对应的IP
     *
     * @param domain
     * @return
     */
    public HostAddress findIps(HostAddress domain) {
        if(this.mappings == null || domain == null) {
            return null;
        }

        for(DomainIps domainIps : this.mappings) {
            // The first entry that matches wins. matches also requires equal ports, so "a.com"
            // does not match an entry stored as "a.com:80".
            if(domainIps.domain != null && domainIps.domain.matches(domain)) {
                return IpSelector.select(domainIps.ips);
            }
        }

        return null;
    }

    /**
     * 加载配置文件方法
     *
     * @return
     */
    public ArrayList<DomainIps> loadMappings() {
        if(this.mappings == null) {
            if(AppContextHolder.getContext() != null) {
                SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("http_plugin", Context.MODE_PRIVATE);
                String jsonStr = sp.getString("mappings", "");
                this.mappings = this.parseMappings(jsonStr);
            }
        }

        return this.mappings;
    }

    /**
     * 判断该域名是否阻止
     *
     * @param domain
     * @return
     */
    public boolean isHostBlocked(String domain) {
        if(this.blockedHosts == null || domain == null || this.blockedHosts.length == 0) {
            return false;
        }

        for(String tmp : this.blockedHosts) {
            // Comparison is exact and case-sensitive.
            if(domain.equals(tmp)) {
                return true;
            }
        }
        return false;
    }
}
