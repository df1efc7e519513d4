package com.galnodor.http.mvvm;

/**
 * The body every request answers with, e.g. {"code":200,"success":true,"msg":"","data":{...}}.
 * BaseRequest.isRequestSuccess counts code 200 or success true as success; data is the payload.
 * The setters are there for fastjson, which fills the object from the response.
 */
public class BaseResponse<T> {
    private int code;
    private boolean success;
    private String msg;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
