/*
 * Holds the four fields a native handler sends back to the page. They are filled through the
 * setters and serialized by response2JsonStr. code is a string such as the names in
 * JsBridgeResponseCode.
 */
package com.galnodor.common.web.jsbridge;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JS响应：原路返回给页面的结果
 */
public class JsBridgeResponse {

    /** 业务反馈状态 */
    private String code;
    /** 详细错误码 */
    private String errorCode;
    /** 详细错误信息 */
    private String message;
    /** 业务回调数据 */
    private Map<String, Object> content;

    /**
     * 格式化业务数据成Json字符串（未设置的字段不输出）
     */
    public String response2JsonStr() {
        // Gson serializes the private fields under their own names, so the page sees the keys
        // code, errorCode, message and content. Example: only setCode("200") gives {"code":"200"},
        // while a content map becomes a nested object.
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }
}
