/*
 * Wraps one named private preferences file of the module's Application. Writes use commit, which
 * blocks until stored and reports success; removals use apply, which returns at once. Reads fall
 * back to false, 0 or an empty string for keys never written.
 */
package com.aldevia.device_manage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldevia.device_manage.DeviceManagerConfig;

/**
 * One named preferences file of the module's Application (DeviceManagerConfig must be initialised).
 */
public class SharedPreferencesUtil {

    private final SharedPreferences mPreferences;

    private SharedPreferencesUtil(String name) {
        mPreferences = DeviceManagerConfig.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(String name) {
        // Builds a fresh wrapper on each call; it holds no state beyond the preferences object.
        return new SharedPreferencesUtil(name);
    }

    public boolean keepShared(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean keepShared(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean keepShared(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    public boolean queryBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public long queryLongValue(String key) {
        return mPreferences.getLong(key, 0L);
    }

    public String queryValue(String key) {
        return mPreferences.getString(key, "");
    }

    public void deleteValue(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void deleteAllValue() {
        // Clears every key of this file only, not other named files.
        mPreferences.edit().clear().apply();
    }
}
