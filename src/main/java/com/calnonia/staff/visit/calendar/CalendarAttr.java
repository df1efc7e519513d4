/*
 * Mutable holder of calendar settings, kept in public fields. The colours have defaults here,
 * while every text size and the shape and style fields start at 0 until they are set.
 * firstDayOfWeek uses the java.util.Calendar day constants and is Sunday by default.
 */
package com.calnonia.staff.visit.calendar;

import android.graphics.Color;

/**
 * 日历的样式与模式：HUIBaseCalendar 从样式属性读入，各页与日期格按它绘制
 */
public class CalendarAttr {
    public int firstDayOfWeek = java.util.Calendar.SUNDAY;
    public int mode;
    public int selectionMode;
    public boolean afterTodayEnable = true;

    public int titleTextColor = Color.BLACK;
    public int titleTextSize;

    public int weekDayTextColor = Color.GRAY;
    public int weekDayTextSize;
    public int weekDayShape;
    public int weekDayTextStyle;

    public int defaultTextColor = Color.BLACK;
    public int defaultBgColor = Color.TRANSPARENT;
    public int defaultTextSize;

    public int disabledTextColor = Color.LTGRAY;
    public int disabledBgColor = Color.TRANSPARENT;
    public int disabledTextSize;

    public int todayTextColor = Color.BLACK;
    /**
     * The today cell has a stroke colour rather than a background colour.
     */
    public int todayStrokeColor = Color.GRAY;
    public int todayTextSize;

    public int selectedTextColor = Color.WHITE;
    public int selectedBgColor = Color.BLUE;
    public int selectedTextSize;

    public int rangeTextColor = Color.BLACK;
    public int rangeBgColor = Color.LTGRAY;
    public int rangeTextSize;

    public int selectShape;
    public int selectTextStyle;

    public int confirmTextColor = Color.WHITE;
    public int confirmBackgroundColor = Color.BLUE;
    public int confirmTextSize;
}
