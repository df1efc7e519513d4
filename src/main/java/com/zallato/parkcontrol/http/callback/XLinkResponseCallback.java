/*
 * Adapts a Retrofit Callback into three outcomes. Transport failures go to onHttpError, non-2xx
 * responses go to onApiError with a parsed or synthesized error, and successful responses go to
 * onSuccess with the body.
 */
package com.zallato.parkcontrol.http.callback;

import com.zallato.parkcontrol.http.XLinkApiManager;
import com.zallato.parkcontrol.http.XLinkErrorCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes Retrofit results to success, API error and HTTP error callbacks.
 */
public abstract class XLinkResponseCallback<T> implements Callback<T> {

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onHttpError(t);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        // When the error body cannot be parsed into an Error, one is built from the HTTP status
        // line, so a 404 yields code 404 with its reason phrase as msg.
        if (!response.isSuccessful()) {
            XLinkErrorCode.ErrorWrapper.Error error = XLinkErrorCode.parseError(XLinkApiManager.getInstance().getApiRetrofit(), response);
            if (error == null) {
                error = new XLinkErrorCode.ErrorWrapper.Error();
                error.msg = response.message();
                error.code = response.code();
            }
            onApiError(error);
            return;
        }
        onSuccess(response.body());
    }

    public abstract void onSuccess(T t);

    public abstract void onHttpError(Throwable t);

    public abstract void onApiError(XLinkErrorCode.ErrorWrapper.Error error);
}
