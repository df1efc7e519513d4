package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;
import com.aldevia.device_manage.network.api.HttpApi;

import okhttp3.Interceptor;

/**
 * Retrofit client of the device management backend, at the address of the current environment.
 */
public class RetrofitFactory extends AbsRetrofitFactory {

    private static volatile RetrofitFactory sInstance;

    private final HttpApi mHttpApi;

    private RetrofitFactory() {
        mHttpApi = create(HttpApi.class);
    }

    public static RetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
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
        return EnvironmentUtil.getBaseUrl();
    }
}
