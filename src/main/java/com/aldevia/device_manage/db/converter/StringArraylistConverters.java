/*
 * Room stores an ArrayList of strings as one JSON array in a text column and rebuilds it on read
 * via JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @description 字符串列表转换器
 */

public class StringArraylistConverters {
    @TypeConverter
    public static ArrayList<String> convertToList(String value) {
        // The token names ArrayList, matching this converter's concrete return type.
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(ArrayList<String> origins) {
        return JSONUtil.toJson(origins);
    }
}
