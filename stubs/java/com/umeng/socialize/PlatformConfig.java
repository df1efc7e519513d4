// Stands in for the Umeng share SDK (com.umeng.socialize, not served by the registry): the app ids
// of the share platforms, read when a share is sent.
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinAppId;
    static String weixinAppSecret;
    static String weixinFileProvider;
    static String wxWorkAppId;
    static String wxWorkAppSecret;
    static String wxWorkAgentId;
    static String wxWorkSchema;
    static String wxWorkFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setWXWork(String appId, String appSecret, String agentId, String schema) {
        wxWorkAppId = appId;
        wxWorkAppSecret = appSecret;
        wxWorkAgentId = agentId;
        wxWorkSchema = schema;
    }

    public static void setWXWorkFileProvider(String authority) {
        wxWorkFileProvider = authority;
    }
}
