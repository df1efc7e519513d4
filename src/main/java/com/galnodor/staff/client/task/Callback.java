/*
 * Turns Retrofit's callback into two abstract hooks: onSuccess with the converted body, or onError
 * with a message text. Both Retrofit entry points are final, so subclasses can only handle these
 * two outcomes.
 */
package com.galnodor.staff.client.task;

import app.util.LogUtils2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求的观察者 回调处理
 */

public abstract class Callback<T> implements retrofit2.Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Only successful HTTP responses reach onSuccess; error statuses go to onError.
        if (!response.isSuccessful()) {
            LogUtils2.log("" + response.code());
            onError("服务器连接失败");
            return;
        }
        onSuccess(response.body());
    }

    public abstract void onSuccess(T t);

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        LogUtils2.log("" + t);
        // A ResultException carries the server's own message from the response converter, while
        // any other failure, such as a network error, gets the generic connection text.
        if (t instanceof ResultException)
            onError(t.getMessage());
        else
            onError("服务器连接失败");
    }

    public abstract void onError(String message);
}
