/*
 * Hands out one shared helper. Its getCache asks ACache for the module application's cache on
 * every call and keeps no cache itself.
 */
package com.aldevia.device_manage.utils;

import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.cache.ACache;

/** The part's string cache on its application. */
public class CacheHelper {
    private static final CacheHelper INSTANCE = new CacheHelper();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public ACache getCache() {
        return ACache.get(DeviceManagerConfig.getInstance());
    }
}
