// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry): sends messages to the WeCom app.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
