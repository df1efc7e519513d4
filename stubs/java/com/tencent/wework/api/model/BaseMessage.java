// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry): a message to or from the WeCom app.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
