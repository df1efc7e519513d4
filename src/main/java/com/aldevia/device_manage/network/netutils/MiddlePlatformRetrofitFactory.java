package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;
import com.aldevia.device_manage.network.api.HttpApi;

import okhttp3.Interceptor;

/**
 * Retrofit client of the middle platform (member and corporation services), at the address of the current environment.
 */
public class MiddlePlatformRetrofitFactory extends AbsRetrofitFactory {

    private static volatile MiddlePlatformRetrofitFactory sInstance;

    private final HttpApi mHttpApi;

    private MiddlePlatformRetrofitFactory() {
        mHttpApi = create(HttpApi.class);
    }

    public static MiddlePlatformRetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (MiddlePlatformRetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new MiddlePlatformRetrofitFactory();
                }
            }
        }
        return sInstance;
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

    @Override
    protected String getBaseUrl() {
        return EnvironmentUtil.getBaseAuthUrl();
    }
}
