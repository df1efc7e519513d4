/*
 * Process-wide singleton holding one host string, created lazily by getInstance under a class
 * lock, and empty until setHosts stores a value.
 */
package com.zallato.parkcontrol.utils;

/**
 * 单例模式，保存主机地址的实体类
 **/
public class HostEntity {
    private String hosts = "";

    private HostEntity() {
    }

    private static HostEntity mSingleton = null;

    public static HostEntity getInstance() {
        if (mSingleton == null) {
            synchronized (HostEntity.class) {
                if (mSingleton == null) {
                    mSingleton = new HostEntity();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Returns the empty string, not null, until setHosts is first called.
     */
    public String getHost() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }
}
