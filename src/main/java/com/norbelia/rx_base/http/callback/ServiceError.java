/*
 * Carries a server-side business error, holding the error code beside the message passed to
 * Exception.
 */
package com.norbelia.rx_base.http.callback;

/**
 * 接口返回的业务错误：服务端的错误码和错误信息
 */
public class ServiceError extends Exception {
    private final String code;

    public ServiceError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
