/*
 * Lets Room store Date fields as epoch-millisecond Long columns and rebuild them on read; null
 * passes through as null in both directions.
 */
package com.aldevia.device_manage.db.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * @description 日期转换器
 */

public class DateConverters {
    /**
     * 转换时间为时间戳
     */
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }


    /**
     * 转换时间戳为时间
     */
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
