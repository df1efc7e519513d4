/*
 * Exposes three methods to page JavaScript that forward to the bridge core held by the JsHandler
 * base class: delivering callback replies, listing handler names and requesting script injection.
 */
package com.galnodor.staff.utils.jsbridge;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * JS Interface
 * 用于接收初始化信息
 *
 */
@NBSInstrumented
public class JsBridgeCoreHandler extends JsBridge.JsHandler {

    public static final String JS_INTERFACE_NAME = "android";

    @JavascriptInterface
    public void response(String param) {
        // Every method returns early while no bridge core is attached, so calls made before setup
        // are dropped.
        if (getInternalBridgeCore() == null) {
            return;
        }
        getInternalBridgeCore().handleJsCallBack(param);
    }

    @JavascriptInterface
    public String getHandlerNames(String param) {
        if (getInternalBridgeCore() == null) {
            return null;
        }
        // The name list is serialized to a JSON string for the script; when no core is attached
        // the script gets null instead.
        return NBSGsonInstrumentation.toJson(new Gson(),getInternalBridgeCore().getJsInterfaceNameList());
    }

    @JavascriptInterface
    public void injectJavascript(String param) {
        if (getInternalBridgeCore() == null) {
            return;
        }
        getInternalBridgeCore().injectJavascriptFile();
    }

}
