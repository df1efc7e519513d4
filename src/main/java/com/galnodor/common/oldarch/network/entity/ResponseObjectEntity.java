package com.galnodor.common.oldarch.network.entity;

/**
 * The older services' response body for one object: {"code":0,"msg":"...","success":true,"data":{...}}.
 * Code 0 is success (NetServiceUtils.isRequestSuccess); some callers read the success flag instead.
 */
public class ResponseObjectEntity<T> {
    private int code;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
