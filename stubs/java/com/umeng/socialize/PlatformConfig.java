// Stands in for the Umeng share SDK (com.umeng.socialize, not served by the registry): the app ids
// of the share platforms; a share sent reads the WeChat app id, the other settings are dropped.
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setWXWork(String appId, String appSecret, String agentId, String schema) {
    }

    public static void setWXWorkFileProvider(String authority) {
    }
}
