package com.brirador.rcwz.http.observer;

/**
 * A request the server answered with a result code other than success.
 */
public class ApiException extends RuntimeException {
    private final String mErrorCode;

    public ApiException(String errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
