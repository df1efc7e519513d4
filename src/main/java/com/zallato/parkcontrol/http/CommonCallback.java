/*
 * Abstract response callback that narrows the XLink callback hooks. API errors are unwrapped into
 * a message and a code, and HTTP failures become a no-argument hook. The Context is held only
 * weakly.
 */
package com.zallato.parkcontrol.http;

import android.content.Context;

import com.zallato.parkcontrol.http.callback.XLinkResponseCallback;

import java.lang.ref.WeakReference;

public abstract class CommonCallback<T> extends XLinkResponseCallback<T> {
    /**
     * A weak reference lets a pending request drop its Context, so the Context is not kept in
     * memory by the callback.
     */
    private WeakReference<Context> weakReference;

    protected CommonCallback(Context context) {
        weakReference = new WeakReference<>(context);
    }

    private Context getContext() {
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public abstract void onSuccess(T t);

    @Override
    public final void onApiError(XLinkErrorCode.ErrorWrapper.Error apiError) {
        onApiError(apiError.msg, apiError.code);
    }

    public abstract void onApiError(String msg, int code);

    @Override
    public final void onHttpError(Throwable t) {
        // The Throwable is dropped, and subclasses see only the no-argument onHttpError.
        onHttpError();
        getContext();
    }

    public void onHttpError() {
    }
}
