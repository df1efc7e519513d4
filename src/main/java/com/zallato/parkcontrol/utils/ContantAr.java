/*
 * Repeats a subset of the user-related key strings from Constant, with identical values, so code
 * reading through either class reaches the same stored entries.
 */
package com.zallato.parkcontrol.utils;

public class ContantAr {
    /*
     * 用户相关
     */
    public static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    /**
     * Each value here must stay equal to its counterpart in Constant, or the two classes would
     * address different stored entries.
     */
    public static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    public static final String PREF_KEY_PROJ_ID = "PREF_KEY_PROJ_ID";
    public static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    public static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    public static final String PREF_KEY_LOGIN_USER_NICK_NAME = "PREF_KEY_LOGIN_USER_NICK_NAME";
    public static final String PREF_KEY_ACCOUNT = "PREF_KEY_ACCOUNT";
    public static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    public static final String PREF_KEY_PARK_ID = "PREF_KEY_PROJ_ID";
    public static final String PREF_KEY_APP_ID = "PREF_KEY_APP_ID";
    public static final String PREF_KEY_APP_KEY = "PREF_KEY_APP_KEY";
}
