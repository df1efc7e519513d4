/*
 * Room stores a list of knowledge TaskLabel entries as one JSON text column and reads it back,
 * with JSONUtil doing both conversions.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 知识库任务标签转换器
 */

public class TaskLabelConverters {
    @TypeConverter
    public static List<TaskLabel> convertToList(String value) {
        // Capturing the generic type here is what lets the elements come back as TaskLabel
        // objects.
        Type listType = new TypeToken<List<TaskLabel>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<TaskLabel> taskLabels) {
        return JSONUtil.toJson(taskLabels);
    }
}
