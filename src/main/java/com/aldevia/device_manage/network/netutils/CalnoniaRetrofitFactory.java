package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;
import com.aldevia.device_manage.network.api.HttpApi;

import okhttp3.Interceptor;

/**
 * Retrofit client of the staff backend (staff login), at the address of the current environment.
 */
public class CalnoniaRetrofitFactory extends AbsRetrofitFactory {

    private static volatile CalnoniaRetrofitFactory sInstance;

    private final HttpApi mHttpApi;

    private CalnoniaRetrofitFactory() {
        mHttpApi = create(HttpApi.class);
    }

    public static CalnoniaRetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (CalnoniaRetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new CalnoniaRetrofitFactory();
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
        return EnvironmentUtil.getBaseCalnoniaUrl();
    }
}
