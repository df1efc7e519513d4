/*
 * Registers each handler object with the WebView under a name and keeps the names in order without
 * duplicates. A handler registered here gets a back reference to this core. It later uses that
 * reference to call sendJsResponse with the callbackID it received, and the response reaches the
 * page's _response function under that id. The constructor registers JsBridgeCoreHandler, so every
 * bridge has that interface and lists it first.
 */
package com.galnodor.common.web.jsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 桥接核心：登记处理器名，向页面注入桥接脚本，把响应送回页面的回调。
 * 处理器方法在 WebView 的 JS 线程上被调用，所以送往页面的脚本都切回主线程执行。
 */
public class JsBridgeCore {

    /**
     * 页面端的桥接脚本（页面经 android.injectJavascript() 请求注入）：
     * JsBridge.call(handler, method, params, callback) 调用原生处理器，结果由 _response 交给 callback。
     */
    private static final String BRIDGE_JS = "(function(){if(window.JsBridge)return;"
            + "var cbs={},seq=0;"
            + "window.JsBridge={"
            + "call:function(h,m,p,cb){var id='cb_'+(++seq)+'_'+new Date().getTime();if(cb)cbs[id]=cb;"
            + "window[h][m](JSON.stringify({callbackID:id,data:typeof p==='string'?p:JSON.stringify(p||{})}));},"
            + "_response:function(id,json){var cb=cbs[id];if(cb){delete cbs[id];cb(JSON.parse(json));}}"
            + "};})();";

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> jsInterfaceNameList = new ArrayList<>();

    JsBridgeCore(WebView webView) {
        this.webView = webView;
        addJavascriptHandler(new JsBridgeCoreHandler(), JsBridgeCoreHandler.JS_INTERFACE_NAME);
    }

    @SuppressLint("JavascriptInterface")
    void addJavascriptHandler(JsBridge.JsHandler handler, String name) {
        // The back reference is set before the handler is exposed, so a call arriving from the
        // page can already answer through this core.
        handler.setInternalBridgeCore(this);
        webView.addJavascriptInterface(handler, name);
        // Registering a name again hands the WebView the new object, but the name list stays free
        // of duplicates.
        if (!jsInterfaceNameList.contains(name)) {
            jsInterfaceNameList.add(name);
        }
    }

    public List<String> getJsInterfaceNameList() {
        return jsInterfaceNameList;
    }

    /**
     * 向页面注入桥接脚本（重复注入无影响）
     */
    public void injectJavascriptFile() {
        evaluate(BRIDGE_JS);
    }

    /**
     * 把响应 json 交给页面登记在 callbackId 下的回调
     */
    public void sendJsResponse(String responseJson, String callbackId) {
        // JSONObject.quote turns both arguments into escaped JS string literals, so quotes inside
        // the id or the JSON cannot break the script. The window.JsBridge guard turns the call
        // into a no-op when the bridge script was never injected.
        evaluate("window.JsBridge&&JsBridge._response(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(responseJson) + ")");
    }

    /**
     * 页面对原生调用的返回：原生不调用页面的方法，没有等待返回的回调
     */
    public void handleJsCallBack(String data) {
    }

    private void evaluate(String script) {
        // The null result callback means the script's return value is ignored.
        mainHandler.post(() -> webView.evaluateJavascript(script, null));
    }
}
