/*
 * Adapts a MaybeObserver to three simpler callbacks. Subscription becomes onStart, a value becomes
 * onReqSuccess, and every error becomes onReqError with a string code taken from its type.
 */
package com.norbelia.rx_base.http.callback;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 请求结果回调，作为 Maybe 的观察者使用：业务错误带服务端错误码，HTTP 错误带状态码，其他错误为 "-1"。
 */
public abstract class ResultCallback<T> implements MaybeObserver<T> {

    public abstract void onStart(Disposable d);

    public abstract void onReqSuccess(T data);

    public abstract void onReqError(String code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onSuccess(T t) {
        onReqSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The checks run from most to least specific; anything unrecognized, such as a parse
        // failure, reports "-1" with its message.
        if (e instanceof ServiceError) {
            onReqError(((ServiceError) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onReqError(String.valueOf(((HttpException) e).code()), e.getMessage());
        } else {
            onReqError("-1", e.getMessage());
        }
    }

    /**
     * A Maybe that completes with no value calls neither onReqSuccess nor onReqError, so the
     * caller hears nothing.
     */
    @Override
    public void onComplete() {
    }
}
