/*
 * Lazily built singleton that holds one Retrofit instance for the staff base URL, backed by an
 * OkHttp client with four interceptors run in the order they are added: base-URL switching,
 * per-URL timeouts, headers, then logging. The Gson converter is lenient and registers a
 * null-string adapter factory. getApi builds a new Retrofit proxy for the given interface on each
 * call and records that interface in currentClass, which getCurrentClass returns.
 */
package com.galnodor.common.oldarch.network;

import app.event.ApiUrls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnodor.base.architecture.network.NullStringToEmptyAdapterFactory;
import com.galnodor.base.architecture.network.intercepor.logging.LogInterceptor;
import com.galnodor.common.oldarch.network.interceptor.ChangeBaseUrlInterceptor;
import com.galnodor.common.oldarch.network.interceptor.HeaderInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetService {
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile NetService instance;
    private Map<Class<?>, Object> apiMap;
    private static final String BASE_URL = ApiUrls.staffBaseUrl;
    /**
     * Client-wide 60-second timeouts; DynamicTimeoutInterceptor raises them to 600 seconds for a
     * few endpoints.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 60;
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;
    private Retrofit retrofit;
    private Class<?> currentClass;


    private NetService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the timeout check sees the request
        // as ChangeBaseUrlInterceptor passed it on.
        builder.addInterceptor(new ChangeBaseUrlInterceptor());
        builder.addInterceptor(new DynamicTimeoutInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new LogInterceptor());
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        // OkHttp may quietly retry after a connection failure, so a single call can reach the
        // server more than once.
        builder.retryOnConnectionFailure(true);
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

    }

    public static NetService getInstance() {
        if (instance == null) {
            synchronized (NetService.class) {
                if (instance == null) {
                    instance = new NetService();
                }
            }
        }
        return instance;
    }

    public <T> T getApi(Class<T> cls) {
        // Shared, unsynchronized state: it holds only the most recent interface requested by any
        // caller on any thread.
        currentClass = cls;
        return retrofit.create(cls);
    }

    public Class<?> getCurrentClass() {
        return currentClass;
    }


}
