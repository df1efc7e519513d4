/*
 * Gson factory that hands out a JsonStringAdapter only when the requested raw type is exactly
 * String; for any other type it returns null, so Gson goes on to its other registered factories.
 */
package com.galnodor.staff.network.netservice.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import eb.JsonStringAdapter;

/**
 * 解析空转换类
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new JsonStringAdapter();
    }
}
