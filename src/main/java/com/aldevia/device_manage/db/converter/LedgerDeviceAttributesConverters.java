/*
 * Room stores a ledger device's attribute list as one JSON text column and rebuilds it on read,
 * both sides delegating to JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 台账属性标签转换器
 */

public class LedgerDeviceAttributesConverters {
    @TypeConverter
    public static List<LedgerDevice.DeviceAttribute> convertToList(String value) {
        // The element type is LedgerDevice.DeviceAttribute, distinct from the PowerTaskDetail
        // attribute type with the same simple name.
        Type listType = new TypeToken<List<LedgerDevice.DeviceAttribute>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<LedgerDevice.DeviceAttribute> origins) {
        return JSONUtil.toJson(origins);
    }
}
