/*
 * Room stores a list of Staff records as one JSON text column and rebuilds it on read, using
 * JSONUtil both ways.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 人员列表转换器
 */

public class StaffsConverters {
    @TypeConverter
    public static List<Staff> convertToList(String value) {
        // The TypeToken carries the Staff element type past generic erasure.
        Type listType = new TypeToken<List<Staff>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<Staff> origins) {
        return JSONUtil.toJson(origins);
    }
}
