/*
 * Room stores one power-task EnergyDevice object as a JSON text column and rebuilds it on read,
 * with both directions going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.power.model.PowerTaskDetail;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;

/**
 * @description 能耗设备转换器
 */

public class PowerDetailsConverters {
    @TypeConverter
    public static PowerTaskDetail.EnergyDevice convertToList(String value) {
        // EnergyDevice is not generic, so the TypeToken gives the same type as EnergyDevice.class.
        Type listType = new TypeToken<PowerTaskDetail.EnergyDevice>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(PowerTaskDetail.EnergyDevice origins) {
        return JSONUtil.toJson(origins);
    }
}
