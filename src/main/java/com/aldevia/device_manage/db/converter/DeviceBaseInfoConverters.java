/*
 * Room keeps one power-task DeviceBaseInfo object in a single JSON text column, writing it with
 * JSONUtil.toJson and reading it with JSONUtil.fromJson.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;

/**
 * @description 设备基础信息转换器
 */

public class DeviceBaseInfoConverters {
    @TypeConverter
    public static PowerTaskDetail.DeviceBaseInfo convertToList(String value) {
        // DeviceBaseInfo is not generic, so this TypeToken yields the same type as its class
        // literal and a single object is returned.
        Type listType = new TypeToken<PowerTaskDetail.DeviceBaseInfo>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(PowerTaskDetail.DeviceBaseInfo origins) {
        return JSONUtil.toJson(origins);
    }
}
