/*
 * Parses one JavaScript call message, a JSON object whose "callbackID" and "data" keys fill
 * callbackId and params. It offers the params as a raw string, a Gson-converted object or a
 * JSONObject. It builds responses only when a callback id is present and sends them back through
 * JsBridgeCore.sendJsResponse, keyed by that id.
 */
package com.galnodor.common.web.jsbridge;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class JsBridgeRequest {
    private String callbackId;

    private String params;

    /**
     * 桥接信息
     */
    private JsBridgeCore jsBridgeCore;

    /**
     * A null or empty message leaves both fields null; the casts assume both values are strings,
     * and any other type makes them throw ClassCastException.
     */
    public JsBridgeRequest(String json) {
        if (!TextUtils.isEmpty(json)) {
            Map<String, Object> map = JsBridgeUtils.json2Map(json);
            if (map.containsKey("callbackID")) {
                callbackId = (String) map.get("callbackID");
            }
            if (map.containsKey("data")) {
                params = (String) map.get("data");
            }
        }
    }


    /**
     * 将参数转换为其他类型
     */
    public <T> T converter(Class<T> clazz) {
        // Gson maps the params string to the requested class; null params yield null.
        Gson gson = new Gson();
        T t = gson.fromJson(params,clazz);
        return t;
    }

    /**
     * 根据本次的请求为原路返回的结果创建默认的 response，不允许 callbackId 为空
     *
     * @return 返回 {@link JsBridgeResponse} 或者 null
     */
    public JsBridgeResponse generateResponse() {
        if (TextUtils.isEmpty(callbackId)) {
            return null;
        }
        return new JsBridgeResponse();
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JsBridgeCore getJsBridgeCore() {
        return jsBridgeCore;
    }

    public String getParams() {
        return params;
    }

    /**
     * Returns null when params are empty or not a valid JSON object.
     */
    public JSONObject getParamsJsonObject() {
        JSONObject param = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                param = new JSONObject(params);
            } catch (Exception e) {
                // not valid JSON: return null
            }
        }
        return param;
    }

    /**
     * 原路返回
     */
    public void sendResponse(JsBridgeCore bridge, JsBridgeResponse response) {
        // Without a bridge, a response or a callback id the reply is dropped, since the page could
        // not match it to a call.
        if (null != bridge && null != response && !TextUtils.isEmpty(callbackId)) {
            bridge.sendJsResponse(response.response2JsonStr(), callbackId);
        }
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setJsBridgeCore(JsBridgeCore jsBridgeCore) {
        this.jsBridgeCore = jsBridgeCore;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * 根据本次的请求为原路返回的结果创建默认的 response，不允许 callbackId 为空
     *
     * @return 返回 {@link JsBridgeResponse} 或者 null
     */
    public JsBridgeResponse generateResponse(JsBridgeResponseCode code) {
        if (TextUtils.isEmpty(callbackId)) {
            return null;
        }
        JsBridgeResponse response = new JsBridgeResponse();
        // The response code is stored by its name, so the page receives that name string.
        response.setCode(code.getName());
        return response;
    }

    /**
     * Uses the bridge set through setJsBridgeCore; nothing is sent while it is unset.
     */
    public void sendResponse(JsBridgeResponse response) {
        if (null != jsBridgeCore && null != response && !TextUtils.isEmpty(callbackId)) {
            sendResponse(jsBridgeCore, response);
        }
    }
}
