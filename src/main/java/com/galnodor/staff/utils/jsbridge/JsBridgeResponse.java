/*
 * Holds the reply sent back to page JavaScript: a status code, an error code, a message and a
 * content map, all serialized together to JSON by response2JsonStr.
 */
package com.galnodor.staff.utils.jsbridge;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

/**
 * JS响应
 *
 */
@NBSInstrumented
public class JsBridgeResponse {

    /**业务反馈状态*/
    private String code;
    /**详细错误码*/
    private String errorCode;
    /**详细错误信息*/
    private String message;
    /**业务回调数据*/
    private Map<String, Object> content;

    /**
     * 格式化业务数据成Json字符串
     * @return json 字符串
     */
    public String response2JsonStr() {
        // Gson writes the four fields under their own names, and by default it leaves out null
        // fields, so an unset content or message does not appear in the JSON.
        return NBSGsonInstrumentation.toJson(new Gson(),this);
    }

    /**
     * 获取业务反馈状态
     *
     * @return code 业务反馈状态
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置业务反馈状态
     *
     * @param code 业务反馈状态
     */
    public void setCode(final String code) {
        this.code = code;
    }

    /**
     * 设置详细错误码
     *
     * @param errorCode 详细错误码
     */
    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 设置详细错误信息
     *
     * @param message 详细错误信息
     */
    public void setMessage(final String message) {
        this.message = message;
    }

    /**
     * 设置业务数据
     *
     * @param content 业务数据
     */
    public void setContent(final Map<String, Object> content) {
        // Stores the caller's map itself, so later changes to that map show up in the next
        // serialization.
        this.content = content;
    }

    public String getErrorCode() {

        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getContent() {
        return content;
    }

}
