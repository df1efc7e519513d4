/*
 * Room stores a list of the top-level knowledge FaultReason class as one JSON text column, parsing
 * and writing it through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.knowledge.model.FaultReason;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 故障原因标签转换器
 */

public class FaultReasonOfflineConverters {
    @TypeConverter
    public static List<FaultReason> convertToList(String value) {
        // This TypeToken names the top-level FaultReason, so the stored text maps onto that
        // class's fields.
        Type listType = new TypeToken<List<FaultReason>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<FaultReason> faultReasons) {
        return JSONUtil.toJson(faultReasons);
    }
}
