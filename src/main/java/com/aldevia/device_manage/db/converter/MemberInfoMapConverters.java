/*
 * Room stores a MemberInfoMap list as a JSON text column, calling a new Gson instance directly on
 * each call rather than JSONUtil.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldevia.device_manage.ui.task.model.MemberInfoMap;

import java.lang.reflect.Type;
import java.util.List;

public class MemberInfoMapConverters {

    @TypeConverter
    public static List<MemberInfoMap> fromString(String value) {
        Type memberInfoMapListType = new TypeToken<List<MemberInfoMap>>() {}.getType();
        // Gson returns null for a null input string, so a null column yields a null list.
        return new Gson().fromJson(value, memberInfoMapListType);
    }

    @TypeConverter
    public static String toString(List<MemberInfoMap> list) {
        return new Gson().toJson(list);
    }
}
