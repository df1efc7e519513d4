/*
 * Room stores a list of task SkillLabel entries as one JSON text column and parses it back, with
 * both directions going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.SkillLabel;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 技能标签转换器
 */

public class SkillLabelsConverters {
    @TypeConverter
    public static List<SkillLabel> convertToList(String value) {
        // The anonymous TypeToken preserves List<SkillLabel> past erasure, so the elements parse
        // as SkillLabel.
        Type listType = new TypeToken<List<SkillLabel>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<SkillLabel> origins) {
        return JSONUtil.toJson(origins);
    }
}
