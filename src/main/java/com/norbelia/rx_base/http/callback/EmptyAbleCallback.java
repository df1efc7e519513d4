/*
 * Treats the "empty_result" service error as a success with null data. Every other error goes to
 * ResultCallback's code mapping.
 */
package com.norbelia.rx_base.http.callback;

/**
 * 允许成功时无数据的回调：返回码成功而 data 为空（"empty_result"）时按成功处理，数据为 null
 */
public abstract class EmptyAbleCallback<T> extends ResultCallback<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServiceError && "empty_result".equals(((ServiceError) e).getCode())) {
            onReqSuccess(null);
        } else {
            super.onError(e);
        }
    }
}
