/*
 * Room stores a knowledge entry's list of FaultReason tags as one JSON text column and reads it
 * back, using JSONUtil for both directions.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 故障原因标签转换器
 */

public class FaultReasonConverters {
    @TypeConverter
    public static List<KnowledgeEntry.FaultReason> convertToList(String value) {
        // The TypeToken targets the nested KnowledgeEntry.FaultReason, not the separate top-level
        // FaultReason class that FaultReasonOfflineConverters handles.
        Type listType = new TypeToken<List<KnowledgeEntry.FaultReason>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<KnowledgeEntry.FaultReason> faultReasons) {
        return JSONUtil.toJson(faultReasons);
    }
}
