/*
 * Room stores a list of Staff.Role values as one JSON text column and reads it back, delegating
 * both directions to JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 人员角色转换器
 */

public class StaffRoleConverters {
    @TypeConverter
    public static List<Staff.Role> convertToList(String value) {
        // Capturing List<Staff.Role> gives the parser the element class that erasure would
        // otherwise hide.
        Type listType = new TypeToken<List<Staff.Role>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<Staff.Role> origins) {
        return JSONUtil.toJson(origins);
    }
}
