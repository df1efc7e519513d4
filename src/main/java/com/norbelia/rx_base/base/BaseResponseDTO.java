/*
 * Carries one gateway reply: code and msg report the outcome, and data holds the typed payload.
 * Getters only, filled by deserialization.
 */
package com.norbelia.rx_base.base;

/**
 * 接口返回的统一结构：code、msg 和 data
 */
public class BaseResponseDTO<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
