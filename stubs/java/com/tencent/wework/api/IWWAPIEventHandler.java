// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry): receives the WeCom app's answer to a message.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage message);
}
