/*
 * Room stores one TaskCheckResult object as a JSON text column and parses it back on read, using
 * JSONUtil for both directions.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.TaskCheckResult;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;

/**
 * @description 任务点检结果转换器
 */

public class TaskCheckResultConverters {
    @TypeConverter
    public static TaskCheckResult convertToEntity(String value) {
        // Because the target is not generic, this TypeToken is the same as TaskCheckResult.class.
        Type listType = new TypeToken<TaskCheckResult>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(TaskCheckResult origins) {
        return JSONUtil.toJson(origins);
    }
}
