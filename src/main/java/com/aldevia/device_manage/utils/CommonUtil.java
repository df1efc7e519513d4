package com.aldevia.device_manage.utils;

import com.aldevia.device_manage.DeviceManagerConfig;

import java.security.SecureRandom;

public class CommonUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The prefix followed by length random lower-case letters and digits.
     */
    public static String getStringRandom(int length, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * The string resource read from the module's Application.
     */
    public static String getString(int resId) {
        return DeviceManagerConfig.getInstance().getString(resId);
    }

    /** length random lower-case letters and digits. */
    public static String randomCode(int length) {
        return getStringRandom(length, "");
    }

    /** The colour resource read from the module's Application. */
    public static int getColor(int colorId) {
        return androidx.core.content.ContextCompat.getColor(DeviceManagerConfig.getInstance(), colorId);
    }
}
