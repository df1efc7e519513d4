/*
 * Gathers shared string keys, int result codes and one message text, so other code can name stored
 * preferences, passed arguments and add-device outcomes through one constant instead of repeating
 * literals. Every member is static final, so the class holds no changing state.
 */
package com.zallato.parkcontrol.utils;

public class Constant {
    /**
     * Preference keys follow below; most are spelled the same as their constant name, and renaming
     * a value would make values saved under the old string unreachable under the new one.
     */
    public static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    public static final String PREF_KEY_MID = "PREF_KEY_MID";
    public static final String PREF_KEY_IDENTITY = "PREF_KEY_IDENTITY";
    public static final String PREF_KEY_APP_ID = "PREF_KEY_APP_ID";
    public static final String PREF_KEY_APP_KEY = "PREF_KEY_APP_KEY";
    public static final String PREF_KEY_ACCOUNT = "PREF_KEY_ACCOUNT";
    public static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    public static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    public static final String PREF_KEY_ACCESS_TOKEN_TIMESTAMP = "PREF_KEY_ACCESS_TOKEN_TIMESTAMP";
    public static final String PREF_KEY_ACCESS_TOKEN_EXPIRE_TIME = "PREF_KEY_ACCESS_TOKEN_EXPIRE_TIME";
    public static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    public static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    public static final String PREF_KEY_PROJ_ID = "PREF_KEY_PROJ_ID";
    public static final String PREF_KEY_PARK_ID = "PREF_KEY_PROJ_ID";
    public static final String PREF_KEY_TIMER_ID = "PREF_KEY_TIMER_ID";
    public static final String PREF_KEY_LOGIN_USER_NICK_NAME = "PREF_KEY_LOGIN_USER_NICK_NAME";
    /**
     * Unlike its neighbours this key carries no PREF_KEY_ prefix, so any code that looks keys up
     * by that prefix would not match it.
     */
    public static final String HOST_SET = "HOST_SET";
    public static final String PREF_KEY_USER_TAGS = "PREF_KEY_USER_TAGS";
    public static final String PREF_KEY_REGISTER_TYPE = "PREF_KEY_REGISTER_TYPE";
    public static final String PREF_KEY_THIRD_PARTY_AUTH_TYPE = "PREF_KEY_THIRD_PARTY_AUTH_TYPE";
    public static final String PREF_KEY_USER_PHONE = "PREF_KEY_USER_PHONE";
    public static final String PREF_KEY_USER_EMAIL = "PREF_KEY_USER_EMAIL";
    public static final String PREF_KEY_USER_BORN_YEAR = "PREF_KEY_USER_BORN_YEAR";
    public static final String PREF_KEY_USER_BORN_MONTH = "PREF_KEY_USER_BORN_MONTH";
    public static final String PREF_KEY_USER_SEX = "PREF_KEY_USER_SEX";
    public static final String PREF_KEY_AVATAR_URL = "PREF_KEY_AVATAR_URL";
    public static final String PREF_KEY_DEVICE_NAME_INDEX = "PREF_KEY_DEVICE_NAME_INDEX";
    public static final String PREF_KEY_PENDING_USERADDRESS = "PREF_KEY_PENDING_USERADDRESS";
    public static final String PREF_KEY_HAS_VIRTUAL_DEVICE = "PREF_KEY_HAS_VIRTUAL_DEVICE";
    public static final String PREF_KEY_DEFAULT_LANGUAGE = "PREF_KEY_DEFAULT_LANGUAGE";
    public static final String PREF_KEY_PUSH_ENABLE = "PREF_KEY_PUSH_ENABLE";
    public static final String PREF_KEY_USER_PURCHASE_CHANNEL = "PREF_KEY_USER_PURCHASE_CHANNEL";
    public static final String PREF_KEY_USER_PURCHASE_CHANNEL_SENT = "PREF_KEY_USER_PURCHASE_CHANNEL_SENT";
    /**
     * Keys with the BUNDLE_ prefix form a separate group from the PREF_KEY_ group above.
     */
    public final static String BUNDLE_DEVICE_ID = "BUNDLE_DEVICE_ID";
    public final static String BUNDLE_DEVICE_MAC = "BUNDLE_DEVICE_MAC";
    public final static String BUNDLE_ADD_DEVICE_RESULT = "BUNDLE_ADD_DEVICE_RESULT";
    public final static String BUNDLE_USERNAME = "BUNDLE_USERNAME";
    public final static String BUNDLE_PASSWORD = "BUNDLE_PASSWORD";
    public final static String BUNDLE_ACCOUNT = "BUNDLE_ACCOUNT";
    /**
     * Add-device outcome codes run from 0 to 3 and are told apart only by value, so a new outcome
     * needs a number not already in use.
     */
    public static final int ADD_DEVICE_RESULT_NO_WIFI = 0;
    public static final int ADD_DEVICE_RESULT_SCAN_ERROR = 1;
    public static final int ADD_DEVICE_RESULT_SUB_FALIURE = 2;
    public static final int ADD_DEVICE_RESULT_EXIST_ERROR = 3;
    /**
     * Text telling the user that, under the group's rules, they have no permission to operate, and
     * should ask someone who has permission.
     */
    public static final String CAR_AND_PARK_PERMISSION_TIPS = "根据集团要求，您无操作权限！\n请联系有权限人员进行操作。";
}
