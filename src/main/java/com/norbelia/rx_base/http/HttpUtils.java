/*
 * Holds one lazily built Retrofit for the gateway and runs a call through it. request narrows the
 * call's reply Observable to one element and unwraps it with TransformUtils.parseResult. It then
 * feeds the result to an EmptyAbleCallback that forwards start, success and error to the caller's
 * HttpCallbackImpl. So a successful code with empty data reaches requestSuccess as null, and every
 * failure reaches requestError as a code and a message.
 */
package com.norbelia.rx_base.http;

import com.norbelia.rx_base.http.interceptor.UrlControlInterceptor;
import com.zallato.parkcontrol.utils.HostEntity;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.norbelia.rx_base.http.callback.EmptyAbleCallback;
import com.norbelia.rx_base.http.utils.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the SDK's gateway APIs. They live on the configured platform host (HostEntity);
 * UrlControlInterceptor adds the Group, Access-Token and Stage headers.
 */
public class HttpUtils {
    /**
     * Shared by every service. It is built on first use and never rebuilt.
     */
    private static Retrofit retrofit;

    /**
     * Each call makes a new service proxy from the shared Retrofit.
     */
    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * synchronized, so concurrent first calls build just one instance. The host is read only at
     * that first build, so a later host change is not picked up.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String host = HostEntity.getInstance().getHost();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UrlControlInterceptor())
                    .build();
            // Retrofit needs a base URL ending in "/", so a host ending "/api" becomes "/api/" and
            // a host that already ends in "/" is left as is.
            retrofit = new Retrofit.Builder()
                    .baseUrl(host.endsWith("/") ? host : host + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 在 io 线程请求，主线程回调：返回码成功时交出 data（可为 null），否则交出服务端的码和信息；
     * 网络错误的码为 HTTP 状态码，其他错误为 "-1"
     */
    public static <T> void request(Observable<BaseResponseDTO<T>> observable, final HttpCallbackImpl<T> callback) {
        // singleElement turns the Observable into a Maybe, which ResultCallback observes as a
        // MaybeObserver, and takes the first reply only.
        observable.singleElement()
                .compose(TransformUtils.<T>parseResult())
                .subscribe(new EmptyAbleCallback<T>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Hands the subscription to the caller, which can dispose it to drop the
                        // callback, for example when its page closes.
                        callback.generateDispose(d);
                    }

                    @Override
                    public void onReqSuccess(T data) {
                        callback.requestSuccess(data);
                    }

                    @Override
                    public void onReqError(String code, String msg) {
                        callback.requestError(code, msg);
                    }
                });
    }

    /**
     * request 的回调
     */
    public abstract static class HttpCallbackImpl<T> {
        public abstract void requestSuccess(T response);

        public abstract void requestError(String code, String message);

        /**
         * A no-op by default, so callers that never cancel need not override it.
         */
        public void generateDispose(Disposable disposable) {
        }
    }
}
