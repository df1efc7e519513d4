package com.zallato.parkcontrol.http.callback;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.XLinkErrorCode;
import com.zallato.parkcontrol.http.utils.RxException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Sorts what an Rx call ends with: a non-2xx answer goes to onApiError (its error body, else its
 * status line), a transport failure to onHttpError, an RxException to onRxError, anything else to
 * onBreakdownError.
 */
public abstract class XLinkResponseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            XLinkErrorCode.ErrorWrapper.Error error = null;
            if (http.response() != null) {
                error = XLinkErrorCode.parseError(XLinkApiManager.getInstance().getApiRetrofit(), http.response());
            }
            if (error == null) {
                error = new XLinkErrorCode.ErrorWrapper.Error();
                error.msg = http.message();
                error.code = http.code();
            }
            onApiError(error);
        } else if (e instanceof IOException) {
            onHttpError((IOException) e);
        } else if (e instanceof RxException) {
            onRxError((RxException) e);
        } else {
            onBreakdownError(e);
        }
    }

    public abstract void onApiError(XLinkErrorCode.ErrorWrapper.Error error);

    public abstract void onHttpError(IOException exception);

    public abstract void onBreakdownError(Throwable t);

    public abstract void onRxError(RxException rxException);
}
