// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry): WeCom's plain answer (error code and message).
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
}
