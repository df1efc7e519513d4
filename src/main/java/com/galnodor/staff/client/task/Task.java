package com.galnodor.staff.client.task;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Builds the 到家 service's Retrofit services. Paths are relative to the service origin; answers
 * go through GsonDJConverterFactory (standard envelope), so calls return the data part as JSON
 * text. A signed-in call sends the 到家 access token in the "token" header.
 */
public final class Task {

    private Task() {
    }

    public static <T> T create(Class<T> service) {
        return create(service, null);
    }

    public static <T> T create(Class<T> service, final String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        if (!TextUtils.isEmpty(token)) {
            client.addInterceptor(chain -> {
                Request request = chain.request().newBuilder().header("token", token).build();
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER + "/")
                .client(client.build())
                .addConverterFactory(GsonDJConverterFactory.createWithDefaults(false, false, false))
                .build()
                .create(service);
    }
}
