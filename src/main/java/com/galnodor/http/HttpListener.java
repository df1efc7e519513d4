package com.galnodor.http;

/**
 * Follows one request. onRequestStart runs on the sending thread; the result or the error comes
 * on the main thread, once.
 */
public interface HttpListener<T> {
    void onRequestStart();

    void onRequestResult(T result);

    void onRequestError(Throwable e);
}
