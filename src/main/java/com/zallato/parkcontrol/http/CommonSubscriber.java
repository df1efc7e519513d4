/*
 * Abstract subscriber that makes each XLink subscriber hook final and forwards it to a simpler
 * overridable method. Results go to onSuccess and the start event goes to onHttpStart. API errors
 * are split into message and code, IO failures become onHttpError, and the remaining failures go
 * to onOtherError or onRxException. The Context is held only through a weak reference.
 */
package com.zallato.parkcontrol.http;

import android.content.Context;

import com.zallato.parkcontrol.http.callback.XLinkResponseSubscriber;
import com.zallato.parkcontrol.http.utils.RxException;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class CommonSubscriber<T> extends XLinkResponseSubscriber<T> {
    private WeakReference<Context> weakReference;

    public CommonSubscriber(Context context) {
        this.weakReference = new WeakReference<>(context);
    }

    private Context getContext() {
        WeakReference<Context> weakReference = this.weakReference;
        return weakReference == null ? null : weakReference.get();
    }

    public abstract void onSuccess(T result);

    @Override
    public final void onNext(T t) {
        this.onSuccess(t);
    }

    public void onHttpStart() {
    }

    @Override
    public final void onStart() {
        this.onHttpStart();
    }

    public abstract void onApiError(String msg, int code);

    @Override
    public final void onApiError(XLinkErrorCode.ErrorWrapper.Error error) {
        this.onApiError(error.msg, error.code);
    }

    public void onHttpError() {
    }

    @Override
    public final void onHttpError(IOException exception) {
        this.onHttpError();
    }

    public boolean onOtherError(Throwable t) {
        return false;
    }

    @Override
    public final void onBreakdownError(Throwable t) {
        this.onOtherError(t);
    }

    public boolean onRxException(RxException rxException) {
        return false;
    }

    @Override
    public final void onRxError(RxException rxException) {
        this.onRxException(rxException);
    }
}
