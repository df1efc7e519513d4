/*
 * Reads and writes string values in one private preferences file, named by NAME, opened from the
 * given context on each call.
 */
package com.aldevia.device_manage.utils;

import android.content.Context;

/** Plain string settings of the part. */
public class PrefUtil {
    private static final String NAME = "device_manage_pref";

    public static String getStringValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setStringValue(Context context, String key, String value) {
        // apply saves asynchronously; reads in this process see the value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
