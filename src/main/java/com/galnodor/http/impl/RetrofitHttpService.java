package com.galnodor.http.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnodor.http.HttpConfig;
import com.galnodor.http.HttpListener;
import com.galnodor.http.HttpRequest;
import com.galnodor.http.HttpService;
import com.galnodor.http.ResponseDecryptHandler;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logging.Logger2;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Sends each request on the IO scheduler through one shared OkHttp client. Every request gets a
 * Retrofit for its own base URL whose converter runs the request's decrypt handler on the body
 * text and parses the result into a JSONObject. Failures of I/O are retried as the request says;
 * the result or the error is delivered on the main thread.
 */
final class RetrofitHttpService implements HttpService {
    private static final String TAG = "HttpService";

    private final HttpConfig config;
    private final OkHttpClient client;

    RetrofitHttpService(HttpConfig config) {
        this.config = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS);
        if (config.isDebug()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Logger2.info(TAG, message));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        client = builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void sendRequest(HttpRequest request, HttpListener<JSONObject> listener) {
        listener.onRequestStart();
        // Built on subscription, so a bad base URL or request also ends in onRequestError.
        Observable.defer(() -> (Observable<JSONObject>) request.getObservable(retrofitFor(request)))
                .subscribeOn(Schedulers.io())
                .retryWhen(errors -> {
                    int[] attempt = {0};
                    return errors.flatMap(error -> {
                        attempt[0]++;
                        if (!(error instanceof IOException) || attempt[0] > request.getRetryCount()) {
                            return Observable.error(error);
                        }
                        long delay = request.getRetryDelay() + (attempt[0] - 1) * request.getRetryIncreaseDelay();
                        return Observable.timer(delay, TimeUnit.MILLISECONDS);
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onRequestResult, listener::onRequestError);
    }

    private Retrofit retrofitFor(HttpRequest request) {
        String baseUrl = request.isMockTest() ? config.getMockURL() : request.getBaseURL();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = config.getBaseURL();
        }
        // Retrofit takes a base URL only when it ends in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(new JsonObjectConverterFactory(request.responseDecryptHandler()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads a response body as text, passes it through the decrypt handler and parses it.
     */
    private static final class JsonObjectConverterFactory extends Converter.Factory {
        private final ResponseDecryptHandler decryptHandler;

        JsonObjectConverterFactory(ResponseDecryptHandler decryptHandler) {
            this.decryptHandler = decryptHandler;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != JSONObject.class) {
                return null;
            }
            return body -> {
                String text = body.string();
                return JSON.parseObject(decryptHandler == null ? text : decryptHandler.decrypt(text));
            };
        }
    }
}
