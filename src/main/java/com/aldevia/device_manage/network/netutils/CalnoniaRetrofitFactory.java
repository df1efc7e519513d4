/*
 * Gives the single Retrofit client whose HttpApi calls go to the Calnonia base url that
 * EnvironmentUtil returns.
 */
package com.aldevia.device_manage.network.netutils;

import com.aldevia.device_manage.network.EnvironmentUtil;

/**
 * Retrofit client of the staff backend (staff login), at the address of the current environment.
 */
public class CalnoniaRetrofitFactory extends HttpApiRetrofitFactory {

    private static volatile CalnoniaRetrofitFactory sInstance;

    private CalnoniaRetrofitFactory() {
    }

    public static CalnoniaRetrofitFactory getInstance() {
        // Double-checked locking: the volatile field lets this first check skip the lock, and the
        // second check inside the lock stops two threads from each building a client.
        if (sInstance == null) {
            synchronized (CalnoniaRetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new CalnoniaRetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected String getBaseUrl() {
        return EnvironmentUtil.getBaseCalnoniaUrl();
    }
}
