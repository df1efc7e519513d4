/*
 * Holds the one Retrofit client for EnvironmentUtil.getBaseUrl(); its HttpApi is built once in the
 * base constructor, when getInstance() first runs.
 */
package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;

/**
 * Retrofit client of the device management backend, at the address of the current environment.
 */
public class RetrofitFactory extends HttpApiRetrofitFactory {

    private static volatile RetrofitFactory sInstance;

    private RetrofitFactory() {
    }

    public static RetrofitFactory getInstance() {
        // The second null check under the lock keeps concurrent first calls from creating two
        // clients.
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected String getBaseUrl() {
        return EnvironmentUtil.getBaseUrl();
    }
}
