/*
 * Room stores a list of ledger DeviceDictionary entries as one JSON text column and parses it
 * back, both sides going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 设备字典转换器
 */

public class DeviceDictionaryConverters {
    @TypeConverter
    public static List<DeviceDictionary> convertToList(String value) {
        // The anonymous TypeToken subclass carries List<DeviceDictionary> past erasure so the
        // elements come back typed.
        Type listType = new TypeToken<List<DeviceDictionary>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<DeviceDictionary> origins) {
        return JSONUtil.toJson(origins);
    }
}
