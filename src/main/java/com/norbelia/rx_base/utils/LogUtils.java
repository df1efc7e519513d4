/*
 * Thin wrappers over android.util.Log; ARouter parameters are logged at debug level under the tag
 * ARouter as key:value.
 */
package com.norbelia.rx_base.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 打印 ARouter 注入的参数
     */
    public static void logARouterInfo(String key, String value) {
        Log.d("ARouter", key + ":" + value);
    }
}
