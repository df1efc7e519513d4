/*
 * Room stores a List of strings as one JSON array text column via JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 字符串列表转换器
 */

public class StringConverters {
    @TypeConverter
    public static List<String> convertToList(String value) {
        // Room matches converters by declared type, so this pair serves List<String>, separate
        // from the ArrayList<String> pair.
        Type listType = new TypeToken<List<String>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<String> origins) {
        return JSONUtil.toJson(origins);
    }
}
