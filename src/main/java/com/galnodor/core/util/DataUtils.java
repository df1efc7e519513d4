/*
 * Reads and writes single values in one private shared-preferences file, picking the typed getter
 * or putter by the runtime class of the default or of the value. preferences stays null until init
 * runs, so any read or write before init throws a NullPointerException.
 */
package com.galnodor.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the parts built on the core (such as the chosen project or a search history),
 * kept in shared preferences. init must run first, from the Application.
 */
public final class DataUtils {
    private static final String PREFERENCES_NAME = "core_data";
    private static SharedPreferences preferences;

    private DataUtils() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(String key, T defaultValue) {
        Object value;
        // The default's type picks the getter. For example, getPreferences("count", 0) reads an
        // int. If the key was stored under another type, SharedPreferences throws a
        // ClassCastException.
        if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else {
            // Any other default is turned into text before the string read. For example, a Double
            // default of 1.5 comes back as the String "1.5", cast unchecked to T.
            value = preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    public static void putPreferences(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            // A null value clears the key instead of storing anything.
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply commits to memory at once and writes to disk in the background.
        editor.apply();
    }
}
