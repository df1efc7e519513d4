/*
 * Static Gson helpers: both fromJson overloads return null instead of throwing when parsing fails,
 * while toJson lets exceptions propagate.
 */
package com.galnodor.common.oldarch.network;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    public static Gson gson=new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // The field is public and mutable, so each method creates a plain Gson again if it
            // finds the field null.
            if (gson==null) {
                gson=new Gson();
            }
            T t = gson.fromJson(json, cls);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        if (gson==null) {
            gson=new Gson();
        }

        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            if (gson==null) {
                gson=new Gson();
            }
            T t = gson.fromJson(json, type);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

}
