/*
 * Room stores a String-to-Double map as a JSON object in one text column, converting it both ways
 * with JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * @description 记录值转换器
 */

public class RecordValueConverters {
    @TypeConverter
    public static Map<String, Double> convertToMap(String value) {
        // The captured generic type makes each JSON value parse as a Double.
        Type mapType = new TypeToken<Map<String, Double>>(){}.getType();
        return JSONUtil.fromJson(value, mapType);
    }

    @TypeConverter
    public static String reconvertToString(Map<String, Double> origins) {
        return JSONUtil.toJson(origins);
    }
}
