/*
 * Room stores a list of power-task device attributes as one JSON text column and parses it back,
 * with both directions going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 设备属性转换器
 */

public class DeviceAttributesConverters {
    @TypeConverter
    public static List<PowerTaskDetail.DeviceAttribute> convertToList(String value) {
        // The anonymous TypeToken keeps the element type that generic erasure would drop.
        Type listType = new TypeToken<List<PowerTaskDetail.DeviceAttribute>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<PowerTaskDetail.DeviceAttribute> origins) {
        return JSONUtil.toJson(origins);
    }
}
