package com.aldevia.device_manage.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson to and from JSON text for the module's models, DB converters and preferences.
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
