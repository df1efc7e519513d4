package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;

/**
 * Retrofit client of the middle platform (member and corporation services), at the address of the current environment.
 */
public class MiddlePlatformRetrofitFactory extends HttpApiRetrofitFactory {

    private static volatile MiddlePlatformRetrofitFactory sInstance;

    private MiddlePlatformRetrofitFactory() {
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

    @Override
    protected String getBaseUrl() {
        return EnvironmentUtil.getBaseAuthUrl();
    }
}
