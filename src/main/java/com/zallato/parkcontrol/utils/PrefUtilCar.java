/*
 * Reads and writes int, long, String and boolean values in the app's default SharedPreferences,
 * and removes keys either all at once or by reflecting over a class's String fields. Every method
 * is static synchronized, so all calls share one lock on the class. Writes use apply(), which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description: SharedPreferences工具类
 */
public class PrefUtilCar {

    //整型
    public static synchronized void setIntValue(Context context, String key, int value) {
        // The default preferences for the context are looked up on each call; the last value
        // written under a key wins.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The third argument is returned when key is missing; a value stored under this key with
     * another type makes getInt throw ClassCastException.
     */
    public static synchronized int getIntValue(Context context, String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(key, value);
    }


    //长整型
    public static synchronized void setLongValue(Context context, String key, long value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static synchronized long getLongValue(Context context, String key, long value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getLong(key, value);
    }


    //字符串
    public static synchronized void setStringValue(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static synchronized String  getStringValue(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, value);
    }


    //布尔
    public static synchronized void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static synchronized boolean getBooleanValue(Context context, String key, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, value);
    }

    /**
     * Removes every key in the default preferences file, not only keys written through this class.
     */
    public static synchronized void clear(Context context){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 移除clazz中名称以prefix开头的String字段所对应的键
     *
     * @param context 上下文
     * @param clazz   class
     * @param prefix  前缀
     */
    public static synchronized void clear(Context context, Class clazz, String prefix) {
        clear(context, clazz, prefix, new String[]{});
    }
    /**
     * exclude holds field names, not preference keys, whose entries are kept.
     */
    public static synchronized void clear(Context context, Class clazz, String prefix, String[] exclude) {
        // 获取所有字段
        Field[] fields = clazz.getDeclaredFields();
        // A class with no declared fields leaves preferences untouched; getDeclaredFields covers
        // only clazz itself, not its superclasses.
        if (null == fields || 0 == fields.length) {
            return;
        }

        // One editor gathers all removals, and the single apply at the end commits them together.
        Set<String> excludeSet = new HashSet<String>(Arrays.asList(exclude));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (Field f : fields) {
            // 忽略排除对象
            if (f.getName().startsWith(prefix) && !excludeSet.contains(f.getName())) {
                // Only String fields count, and the field's value, not its name, is the key
                // removed. Example: prefix "KEY_" with a field KEY_TOKEN = "token" removes the
                // "token" entry.
                if (f.getType().equals(String.class)) {
                    try {
                        // For a static field the context argument to get is ignored; a field this
                        // class may not access throws IllegalAccessException, which is printed,
                        // and that field is skipped.
                        editor.remove((String) f.get(context));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        editor.apply();
    }

}
