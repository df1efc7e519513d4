package com.norbelia.rx_base.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 与 null 相等
     */
    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * null 或 "" 为空
     */
    public static boolean isEmptyStr(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNum(String str) {
        return str != null && str.matches("^1\\d{10}$");
    }
}
