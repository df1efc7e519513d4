package com.norbelia.rx_base.http;

import com.norbelia.rx_base.http.interceptor.UrlControlInterceptor;
import com.zallato.parkcontrol.utils.HostEntity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the SDK's gateway APIs. They live on the configured platform host (HostEntity);
 * UrlControlInterceptor adds the Group, Access-Token and Stage headers.
 */
public class HttpUtils {
    private static Retrofit retrofit;

    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String host = HostEntity.getInstance().getHost();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UrlControlInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
