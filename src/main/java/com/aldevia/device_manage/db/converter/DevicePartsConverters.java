/*
 * Room keeps a ledger device's list of DevicePart items in one JSON text column, serializing and
 * parsing it with JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 设备部件转换器
 */

public class DevicePartsConverters {
    @TypeConverter
    public static List<LedgerDevice.DevicePart> convertToList(String value) {
        // Capturing the full generic type lets parsing know the element class, which a plain
        // List.class would not carry.
        Type listType = new TypeToken<List<LedgerDevice.DevicePart>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<LedgerDevice.DevicePart> origins) {
        return JSONUtil.toJson(origins);
    }
}
