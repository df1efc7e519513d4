/*
 * Reads and writes single values in one private SharedPreferences file, choosing the typed getter
 * or putter by the runtime type of the default or value. Any other type is stored as its toString
 * text. Writes go through apply and are asynchronous, and the preferences are looked up from the
 * application on every access.
 */
package com.galnodor.base.architecture.network.util

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Key-value cache of the signed-in state and small settings, kept in the app's shared preferences.
 * The type of the default value chooses how a key is read.
 */
object CacheUtils {

    private const val PREFERENCES_NAME = "cache_preferences"

    private val preferences: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreferences(key: String, default: T): T {
        val prefs = preferences
        // Example: getPreferences("count", 0) reads with getInt, and if that key holds a String
        // the platform getter throws ClassCastException. A null default falls to the else branch
        // and reads a String.
        return when (default) {
            is String -> prefs.getString(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            else -> prefs.getString(key, default?.toString())
        } as T
    }

    @JvmStatic
    fun putPreferences(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // Passing null deletes the key, so a later read returns the caller's default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        editor.apply()
    }
}
