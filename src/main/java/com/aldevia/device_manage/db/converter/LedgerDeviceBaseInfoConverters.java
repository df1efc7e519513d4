/*
 * Room keeps one ledger DeviceBaseInfo object in a JSON text column, written by JSONUtil.toJson
 * and read by JSONUtil.fromJson.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.utils.JSONUtil;

public class LedgerDeviceBaseInfoConverters {
    @TypeConverter
    public static LedgerDevice.DeviceBaseInfo convertToList(String value) {
        // A class literal suffices here because the target type is not generic.
        return JSONUtil.fromJson(value, LedgerDevice.DeviceBaseInfo.class);
    }

    @TypeConverter
    public static String reconvertToString(LedgerDevice.DeviceBaseInfo origins) {
        return JSONUtil.toJson(origins);
    }
}
