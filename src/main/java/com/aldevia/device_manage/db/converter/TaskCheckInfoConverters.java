/*
 * Room stores one TaskCheckInfo object as a JSON text column and rebuilds it on read, with both
 * directions going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.TaskCheckInfo;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;

/**
 * @description 任务点检信息转换器
 */

public class TaskCheckInfoConverters {
    @TypeConverter
    public static TaskCheckInfo convertToEntity(String value) {
        // TaskCheckInfo is not generic, so the TypeToken equals TaskCheckInfo.class and a single
        // object is returned.
        Type listType = new TypeToken<TaskCheckInfo>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(TaskCheckInfo origins) {
        return JSONUtil.toJson(origins);
    }
}
