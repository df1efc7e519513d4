package com.galnodor.http.impl;

import com.galnodor.http.HttpConfig;
import com.galnodor.http.HttpService;

/**
 * Builds the HttpService from a config: Retrofit over OkHttp, with RxJava for threads and retries.
 */
public final class HttpServiceProvider {

    private HttpServiceProvider() {
    }

    public static HttpService createHttpService(HttpConfig config) {
        return new RetrofitHttpService(config);
    }
}
