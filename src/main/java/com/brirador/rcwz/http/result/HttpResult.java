package com.brirador.rcwz.http.result;

/**
 * The Data part of a NetApiCode answer (the wrapper interceptor strips Response and Head): a
 * result code, its message and the records. Code "0" is success.
 */
public class HttpResult<T> {
    public static final String CODE_SUCCESS = "0";

    public String Code;
    public String Message;
    public T Record;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(Code);
    }
}
