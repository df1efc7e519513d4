/*
 * Room stores a list of knowledge Standard entries as one JSON text column and parses it back,
 * both sides using JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 标准列表转换器
 */

public class StandardConverters {
    @TypeConverter
    public static List<Standard> convertToList(String value) {
        // Without the anonymous TypeToken, the element type Standard would be lost to erasure.
        Type listType = new TypeToken<List<Standard>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<Standard> faultReasons) {
        return JSONUtil.toJson(faultReasons);
    }
}
