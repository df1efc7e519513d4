/*
 * Builds one shared Retrofit instance and hands out typed API interfaces from it. getInstance
 * turns the given URL into the static BASE_URL and, on the first call only, runs the private
 * constructor. The constructor assembles an OkHttp client with a timeout interceptor, a
 * fixed-header interceptor and a body logger, plus a Gson converter and an RxJava2 call adapter.
 * Callers then get interfaces through getApi, and all of them share that one client and URL.
 */
package com.galnodor.workorder.api;

import android.util.Log;

import app.event.ApiUrls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnodor.base.architecture.network.NullStringToEmptyAdapterFactory;
import com.galnodor.common.oldarch.network.DynamicTimeoutInterceptor;

import app.util.LogUtils2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * oss服务网络请求服务类
 */
public class OssNetService {

    /**
     * Created lazily by getInstance and reused from then on; nothing resets it.
     */
    private static OssNetService instance;

    /**
     * 默认连接超时时间（秒）
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 60;   // 默认60秒

    /**
     * 默认读取超时时间（秒）
     */
    private static final int DEFAULT_READ_TIMEOUT = 60;      // 默认60秒

    /**
     * 默认写入超时时间（秒）
     */
    private static final int DEFAULT_WRITE_TIMEOUT = 60;     // 默认60秒

    /**
     * getInstance always overwrites this before the constructor reads it. A later call with
     * another URL changes the field but not the Retrofit already built from the first value.
     */
    private static String BASE_URL = ApiUrls.staffBaseUrl;
    private Retrofit retrofit;
    /**
     * Configured and built once, inside the constructor; the client it produces is the one
     * Retrofit uses.
     */
    private OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

    /**
     * OkHttp runs application interceptors in the order they were added. The timeout interceptor
     * runs first, then the header interceptor, and the logger last, so the log shows the headers
     * added before it.
     */
    private OssNetService() {
        // 添加自定义的动态超时拦截器
        okHttpBuilder.addInterceptor(new DynamicTimeoutInterceptor());
        // oss消息头配置
        okHttpBuilder.addInterceptor(new OSSHeaderInterceptor());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils2.log("接口信息：" + message);
                    }
                });
        // BODY level logs request and response lines, headers and full bodies through LogUtils2,
        // multipart uploads included.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 打印数据
        okHttpBuilder.addInterceptor(interceptor);
        okHttpBuilder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Lets OkHttp retry a request after certain connection failures, on top of the 60-second
        // connect, read and write limits set above.
        okHttpBuilder.retryOnConnectionFailure(true);
        // The converter uses this Gson, so every interface from getApi reads and writes JSON
        // through NullStringToEmptyAdapterFactory.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        Log.e("@@@@@", "   "+BASE_URL);
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    /**
     * oss请求头拦截器
     */
    public class OSSHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            request = request.newBuilder()
                    .addHeader("Accept", "application/json, */*")
                    .addHeader("group", "SMART-POWER")
                    .addHeader("Content-Type", "multipart/form-data; boundary=--dio-boundary-0756307322")
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(request);
        }
    }

    /**
     * 单例
     *
     * @return OssNetService
     */
    public static OssNetService getInstance(String baseUrl) {
        // Retrofit rejects a base URL without a trailing slash, so one is added here: "base/api"
        // becomes "base/api/", while "base/api/" is kept as is. A null baseUrl throws
        // NullPointerException at this check.
        if (!baseUrl.endsWith("/")) {
            BASE_URL = baseUrl + "/";
        } else {
            BASE_URL = baseUrl;
        }
        // Double-checked creation: the inner check stops two threads that both saw null from
        // building two instances.
        if (instance == null) {
            synchronized (OssNetService.class) {
                if (instance == null) {
                    instance = new OssNetService();
                }
            }
        }
        return instance;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     泛型
     * @return 对应的Service
     */
    public <T> T getApi(Class<T> service) {
        // Returns a Retrofit-generated implementation of the interface, whose calls go through the
        // shared client and base URL.
        return retrofit.create(service);
    }

}
