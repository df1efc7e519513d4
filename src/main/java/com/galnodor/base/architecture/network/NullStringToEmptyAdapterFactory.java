/*
 * Supplies a StringNullAdapter when Gson asks for a String adapter; for any other raw type create
 * returns null, which Gson takes as declining, so it falls through to its other factories.
 */
package com.galnodor.base.architecture.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 为String类型提供StringNullAdapter，其他类型交由Gson默认处理
 * @param <T>
 */
public class NullStringToEmptyAdapterFactory<T>  implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
