// Stands in for the WeCom (WeChat Work) open SDK (com.tencent.wework.api, not served by the
// registry). Messages go to the WeCom app, which this stand-in cannot reach: sendMessage reports
// that nothing was sent, and no answer comes.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                return false;
            }
        };
    }
}
