/*
 * Exposes three methods to page JavaScript under the interface name "android"; each one delegates
 * to the bridge core returned by the inherited getInternalBridgeCore and does nothing, or returns
 * null, when no core is set.
 */
package com.galnodor.common.web.jsbridge;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

/**
 * JS 桥接处理器
 */
public class JsBridgeCoreHandler extends JsBridge.JsHandler {
    /**
     * javascript 暴露的接口名
     */
    public final static String JS_INTERFACE_NAME = "android";

    @JavascriptInterface
    public String getHandlerNames(String params) {
        if (null == getInternalBridgeCore()) {
            return null;
        }
        // The core's interface name list is serialized by Gson, so the page receives a JSON array
        // string.
        Gson gson = new Gson();
        return gson.toJson(getInternalBridgeCore().getJsInterfaceNameList());
    }

    @JavascriptInterface
    public void injectJavascript(String params) {
        if (null == getInternalBridgeCore()) {
            return;
        }
        getInternalBridgeCore().injectJavascriptFile();
    }

    /**
     * js 端回调该 java 端方法，处理js返回的数据
     */
    @JavascriptInterface
    public void response(String data) {
        if (null == getInternalBridgeCore()) {
            return;
        }
        getInternalBridgeCore().handleJsCallBack(data);
    }
}
