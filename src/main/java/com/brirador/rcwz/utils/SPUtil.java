/*
 * Stores and reads single key-value pairs of five primitive types in one app-private
 * SharedPreferences file, whose name is static and can be changed with init. saveData and getData
 * pick the SharedPreferences method by the simple class name of the value or default passed in.
 * Every write is committed synchronously.
 */
package com.brirador.rcwz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences缓存，key-value，已提供基本类型
 */
public class SPUtil {
    /**
     * Shared by all methods; changing it with init switches later calls to another file and leaves
     * the old file's data in place.
     */
    private static String FILE_NAME = "sp_data";

    /**
     * 设置文件名
     *
     * @param spName 文件名
     */
    public static void init(String spName) {
        // Null or empty names are ignored, keeping the current file name.
        if (!TextUtils.isEmpty(spName)) {
            FILE_NAME = spName;
        }
    }

    /**
     * 保存数据
     *
     * @param context 上下文
     * @param key     键
     * @param data    值
     */
    public static void saveData(Context context, String key, Object data) {
        // A null value saves nothing and leaves any existing entry for the key; removeData deletes
        // one.
        if (data == null) {
            return;
        }
        String type = data.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Types other than these five, e.g. a Double, fall through and the commit writes nothing.
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) data);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) data);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) data);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) data);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) data);
        }

        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }


    /**
     * 获取保存的数据
     *
     * @param context   上下文
     * @param key       键
     * @param defValue  默认值
     * @return 键对应的值
     */
    public static Object getData(Context context, String key, Object defValue) {

        // defValue decides which getter runs, so it must be non-null and of the stored type;
        // SharedPreferences throws ClassCastException if the key holds another type, e.g. reading
        // an int with a Long default.
        String type = defValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        //defValue为默认值，
        if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defValue);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defValue);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defValue);
        }

        // Reached for unsupported default types, even when the key exists.
        return null;
    }

    /**
     * 清空所有数据
     *
     * @param context 上下文
     */
    public static void clearData (Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Clears every key in the current file only; files used under earlier names are left as
        // they are.
        sharedPreferences.edit().clear().commit();
    }

    /**
     * 移除键对应的值
     *
     * @param context 上下文
     * @param key 键
     */
    public static void removeData (Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).commit();
    }

}
