/*
 * Room stores a list of network-model TaskImage entries as one JSON text column and parses it
 * back, both sides going through JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.network.model.TaskImage;
import com.aldevia.device_manage.utils.JSONUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @description 任务中照片列表转换器
 */

public class TaskImagesConverters {
    @TypeConverter
    public static List<TaskImage> convertToList(String value) {
        // The TypeToken keeps List<TaskImage> intact, so each array element parses as a TaskImage.
        Type listType = new TypeToken<List<TaskImage>>(){}.getType();
        return JSONUtil.fromJson(value, listType);
    }

    @TypeConverter
    public static String reconvertToString(List<TaskImage> taskLabels) {
        return JSONUtil.toJson(taskLabels);
    }
}
