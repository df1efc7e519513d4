/*
 * Holds a result flag, an error message and a typed payload. Each has a setter, so the sender
 * fills all three before the bean is serialized.
 */
package com.norbelia.rx_base.base;

/**
 * 回传给宿主的结果，以 JSON 交出：result、error_msg、data
 */
public class CallBackBean<T> {
    private boolean result;
    private String error_msg;
    private T data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
