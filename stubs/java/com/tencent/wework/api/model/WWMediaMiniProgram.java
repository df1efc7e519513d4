// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry): a mini-program card sent to WeCom.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String schema;
    public String username;
    public String description;
    public String path;
    public byte[] hdImageData;
    public String title;
}
