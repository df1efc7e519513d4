/*
 * Routes show and cancel to an InnerHandler created with this toast; getHandler exposes that same
 * handler instance to callers.
 */
package com.galnodor.core.toast.toast;

import android.app.Activity;

import com.galnodor.core.toast.toast.handler.InnerHandler;

public class InnerToast extends BaseToast {

    private InnerHandler mHandler = new InnerHandler(this);

    public InnerToast(Activity activity) {
        super(activity);
    }

    @Override
    public void cancel() {
        mHandler.cancel();
    }

    public InnerHandler getHandler() {
        return mHandler;
    }

    @Override
    public void show() {
        mHandler.show();
    }
}
