/*
 * Room stores a single KnowledgeEntry.FaultReason object as a JSON text column and parses it back,
 * both sides going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;

/**
 * @description 问题标签转换器
 */

public class QuestionLableConverters {
    @TypeConverter
    public static KnowledgeEntry.FaultReason convertToList(String value) {
        Type listType = new TypeToken<KnowledgeEntry.FaultReason>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(KnowledgeEntry.FaultReason origins) {
        return JSONUtil.toJson(origins);
    }
}
