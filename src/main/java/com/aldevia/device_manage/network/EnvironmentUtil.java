/*
 * Maps the environment code from DeviceManagerConfig.getEnvironment to one setting per getter: an
 * API environment label, a base URL, an auth base URL, a CALNONIA base URL and a smart id. Each
 * getter reads the config on every call and caches nothing, so a change to the configured
 * environment shows up on the next call. An unknown code falls back to the SIT value in every
 * getter.
 */
package com.aldevia.device_manage.network;

import com.aldevia.device_manage.DeviceManagerConfig;

public class EnvironmentUtil {

    /**
     * Codes compared against DeviceManagerConfig.getEnvironment(); 0 is SIT, 1 is UAT, 2 is
     * release.
     */
    public static final int ENVIRONMENT_SIT = 0;
    public static final int ENVIRONMENT_UAT = 1;
    public static final int ENVIRONMENT_RELEASE = 2;

    /**
     * Returns a label, not a URL; for example, code 1 gives API_ENVIRONMENT_PRE_RELEASE, which is
     * "pre_release".
     */
    public static String getApiEnvironment() {
        switch (DeviceManagerConfig.getEnvironment()) {
            case ENVIRONMENT_SIT:
                return URLConstant.API_ENVIRONMENT_TEST;
            case ENVIRONMENT_UAT:
                return URLConstant.API_ENVIRONMENT_PRE_RELEASE;
            case ENVIRONMENT_RELEASE:
                return URLConstant.API_ENVIRONMENT_RELEASE;
            // Any other code, such as 5 or -1, is treated as SIT.
            default:
                return URLConstant.API_ENVIRONMENT_TEST;
        }
    }

    public static String getBaseUrl() {
        switch (DeviceManagerConfig.getEnvironment()) {
            case ENVIRONMENT_SIT:
                return URLConstant.BASE_SIT_URL;
            case ENVIRONMENT_UAT:
                return URLConstant.BASE_UAT_URL;
            case ENVIRONMENT_RELEASE:
                return URLConstant.BASE_RELEASE_URL;
            default:
                return URLConstant.BASE_SIT_URL;
        }
    }

    /**
     * Auth requests use a host separate from getBaseUrl, chosen by the same environment code.
     */
    public static String getBaseAuthUrl() {
        switch (DeviceManagerConfig.getEnvironment()) {
            case ENVIRONMENT_SIT:
                return URLConstant.BASE_SIT_AUTH_URL;
            case ENVIRONMENT_UAT:
                return URLConstant.BASE_UAT_AUTH_URL;
            case ENVIRONMENT_RELEASE:
                return URLConstant.BASE_RELEASE_AUTH_URL;
            default:
                return URLConstant.BASE_SIT_AUTH_URL;
        }
    }

    public static String getBaseCalnoniaUrl() {
        switch (DeviceManagerConfig.getEnvironment()) {
            case ENVIRONMENT_SIT:
                return URLConstant.BASE_SIT_CALNONIA_URL;
            case ENVIRONMENT_UAT:
                return URLConstant.BASE_UAT_CALNONIA_URL;
            case ENVIRONMENT_RELEASE:
                return URLConstant.BASE_RELEASE_CALNONIA_URL;
            default:
                return URLConstant.BASE_SIT_CALNONIA_URL;
        }
    }

    /**
     * There is no explicit SIT case, so code 0 and any unknown code both reach the default branch.
     */
    public static String getSmartId() {
        switch (DeviceManagerConfig.getEnvironment()) {
            case ENVIRONMENT_UAT:
                return "YOUR_UAT_SMART_ID";
            case ENVIRONMENT_RELEASE:
                return "YOUR_RELEASE_SMART_ID";
            default:
                return "YOUR_SIT_SMART_ID";
        }
    }
}
