/*
 * Per-environment host strings and API environment labels that EnvironmentUtil chooses between.
 * Each group lists SIT, UAT and release in that order. The fields are public, static and not
 * final, so any code can reassign them, and later EnvironmentUtil calls return the new value.
 */
package com.aldevia.device_manage.network;

/**
 * 网络相关url
 */
public class URLConstant {

    public static String BASE_TEMP_URL = "http://203.0.113.10";

    /**
     * SIT hosts use http, while UAT and release use https.
     */
    public static String BASE_SIT_URL = "http://api-test.example";
    public static String BASE_UAT_URL = "https://iot-uat-api.example";
    public static String BASE_RELEASE_URL = "https://iot-api.example";

    public static String BASE_SIT_AUTH_URL = "http://api2-test.example";
    public static String BASE_UAT_AUTH_URL = "https://iot-uat-api2.example";
    public static String BASE_RELEASE_AUTH_URL = "https://iot-api2.example";

    public static String BASE_SIT_CALNONIA_URL = "http://staff-test.example";
    public static String BASE_UAT_CALNONIA_URL = "https://staff-uat.example";
    public static String BASE_RELEASE_CALNONIA_URL = "https://staff.example";

    /**
     * Labels returned by getApiEnvironment rather than hosts.
     */
    public static String API_ENVIRONMENT_TEST = "test";
    public static String API_ENVIRONMENT_PRE_RELEASE = "pre_release";
    public static String API_ENVIRONMENT_RELEASE = "release";
}
