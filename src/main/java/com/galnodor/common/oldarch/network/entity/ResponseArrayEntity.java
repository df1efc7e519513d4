package com.galnodor.common.oldarch.network.entity;

/**
 * The older services' response body for a list: {"code":0,"msg":"...","rows":[...]}, some services
 * putting the list (or a summary) under "data". Code 0 is success (NetServiceUtils.isRequestSuccess).
 */
public class ResponseArrayEntity<T> {
    private int code;
    private String msg;
    private T rows;
    private T data;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    public T getData() {
        return data;
    }

    /** The number of all records the query matches ("total"). */
    public int getTotal() {
        return total;
    }
}
