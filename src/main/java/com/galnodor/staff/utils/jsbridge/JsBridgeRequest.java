/*
 * Wraps one call coming from page JavaScript. The constructor parses its callback id and data
 * string, and converter or getParamsJsonObject then read that data. generateResponse and
 * sendResponse return a JsBridgeResponse to the page through JsBridgeCore under the same callback
 * id. A request with no callback id yields no response object and sends nothing, so callers must
 * handle null from generateResponse.
 */
package com.galnodor.staff.utils.jsbridge;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import org.json.JSONObject;

/**
 * JS请求,用于生成响应
 *
 */
@NBSInstrumented
public class JsBridgeRequest {

    /**回调ID*/
    private String callbackId;
    /**参数字符串*/
    private String params;
    /**JsBridgeCore*/
    private JsBridgeCore jsBridgeCore;



    /**
     * 使用js回调ID和业务参数字符串初始化请求
     * @param requestDataStr json格式的参数字符串
     */
    public JsBridgeRequest(String requestDataStr) {
        // Null or empty input leaves callbackId and params null. For input such as
        // {"callbackID":"cb1","data":"..."} both fields get set; the casts require both values to
        // be strings, and any other type throws a ClassCastException.
        if (!TextUtils.isEmpty(requestDataStr)) {
            Map<String, Object> map = JsBridgeUtils.json2Map(requestDataStr);
            if (map.containsKey("callbackID")) {//获取回调ID
                callbackId = (String) map.get("callbackID");
            }
            if (map.containsKey("data")) {//获取数据
                params = (String) map.get("data");
            }
        }
    }

    /**
     * 根据给定的Class转换Json
     * @param clazz 类的Class
     * @param <T> 泛型
     * @return 给定泛型的对象
     */
    public <T> T converter(final Class<T> clazz) {
        // Parses params with a new Gson into the given class, so params must hold JSON that
        // matches clazz.
        return NBSGsonInstrumentation.fromJson(new Gson(), params, clazz);
    }

    /**
     * 生成一个响应对象
     * @return 响应对象
     */
    public JsBridgeResponse generateResponse() {
        if (TextUtils.isEmpty(callbackId)) {
            return null;
        } else {
            return new JsBridgeResponse();
        }
    }

    /**
     * 生成一个关联业务反馈状态的响应对象
     * @param jsBridgeResponseCode 业务反馈状态
     * @return 响应对象
     */
    public JsBridgeResponse generateResponse(final JsBridgeResponseCode jsBridgeResponseCode) {
        if (TextUtils.isEmpty(callbackId)) {
            return null;
        } else {
            JsBridgeResponse jsBridgeResponse = new JsBridgeResponse();
            // code holds the string returned by getName rather than the enum itself, so it
            // serializes as plain text.
            jsBridgeResponse.setCode(jsBridgeResponseCode.getName());
            return jsBridgeResponse;
        }
    }

    /**
     * 发送响应
     * @param jsBridgeCore JsBridgeCore
     * @param jsBridgeResponse 响应数据
     */
    public void sendResponse(final JsBridgeCore jsBridgeCore, final JsBridgeResponse jsBridgeResponse) {
        // If any piece is missing, the response is dropped silently; the callback id is passed
        // separately from the JSON body.
        if (jsBridgeCore == null || jsBridgeResponse == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        jsBridgeCore.sendJsResponse(jsBridgeResponse.response2JsonStr(), callbackId);
    }

    /**
     * 发送响应
     * @param jsBridgeResponse 响应数据
     */
    public void sendResponse(final JsBridgeResponse jsBridgeResponse) {
        // Uses the core stored through setJsBridgeCore, which must be called first or nothing is
        // sent.
        if (jsBridgeCore == null || jsBridgeResponse == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        sendResponse(jsBridgeCore, jsBridgeResponse);
    }

    /**
     * 获取回调ID
     * @return 回调ID
     */
    public String getCallbackId() {
        return callbackId;
    }

    /**
     * 设置回调ID
     * @param callbackId 回调ID
     */
    public void setCallbackId(final String callbackId) {
        this.callbackId = callbackId;
    }

    /**
     * 获取json格式的业务参数
     * @return json格式的业务参数
     */
    public String getParams() {
        return params;
    }

    /**
     * 获取JSONObject格式的业务数据
     * @return JSONObject格式的业务数据，可能返回null
     */
    public JSONObject getParamsJsonObject() {
        // Empty params and malformed JSON both give null, because the parse exception is
        // swallowed.
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        try {
            return new JSONObject(params);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置json格式的业务参数
     * @param params json格式的业务参数
     */
    public void setParams(final String params) {
        this.params = params;
    }

    public JsBridgeCore getJsBridgeCore() {
        return jsBridgeCore;
    }

    public void setJsBridgeCore(JsBridgeCore jsBridgeCore) {
        this.jsBridgeCore = jsBridgeCore;
    }

}
