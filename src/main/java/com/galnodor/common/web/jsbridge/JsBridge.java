package com.galnodor.common.web.jsbridge;

import android.webkit.WebView;

/**
 * JS 桥：把原生处理器挂到 WebView 上。页面以 JSON 字符串 {"callbackID":..., "data":...} 调用处理器的
 * {@link android.webkit.JavascriptInterface} 方法，处理器经 {@link JsBridgeRequest#sendResponse} 原路返回结果。
 */
public class JsBridge {

    private final JsBridgeCore bridgeCore;

    public JsBridge(WebView webView) {
        bridgeCore = new JsBridgeCore(webView);
    }

    /**
     * 注册处理器，页面以 window[name] 访问它
     */
    public void addJavascriptHandler(JsHandler handler, String name) {
        bridgeCore.addJavascriptHandler(handler, name);
    }

    /**
     * 处理器基类：注册后持有桥接核心，用于回应页面
     */
    public static class JsHandler {
        private transient JsBridgeCore internalBridgeCore;

        public JsBridgeCore getInternalBridgeCore() {
            return internalBridgeCore;
        }

        void setInternalBridgeCore(JsBridgeCore internalBridgeCore) {
            this.internalBridgeCore = internalBridgeCore;
        }
    }
}
