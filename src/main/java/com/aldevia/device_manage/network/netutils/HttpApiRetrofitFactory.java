package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.api.HttpApi;

import okhttp3.Interceptor;

/**
 * A Retrofit client that serves HttpApi; each backend gives its address (getBaseUrl).
 */
public abstract class HttpApiRetrofitFactory extends AbsRetrofitFactory {

    private final HttpApi mHttpApi;

    protected HttpApiRetrofitFactory() {
        mHttpApi = create(HttpApi.class);
    }

    public HttpApi getHttpApi() {
        return mHttpApi;
    }

    /**
     * The common headers and the access token are set by the base class's interceptors.
     */
    @Override
    protected Interceptor getHeaderInterceptor() {
        return chain -> chain.proceed(chain.request());
    }
}
