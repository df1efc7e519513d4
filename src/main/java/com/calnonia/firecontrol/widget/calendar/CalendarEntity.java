/*
 * One cell of the calendar grid: a month title, a blank padding cell or a day, told apart by
 * itemType. CalendarView fills the date fields and the month start and end flags, then changes
 * dayStatus as the user selects days. CalendarAdapter reads these fields to pick the layout, text
 * and shape, and spanSize tells the seven-column grid how many columns the cell takes.
 */
package com.calnonia.firecontrol.widget.calendar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CalendarEntity implements MultiItemEntity {
    /**
     * Item type values; CalendarAdapter maps each one to its own layout.
     */
    public static final int TITLE = 1;
    public static final int CALENDAR = 2;
    public static final int EMPTY_CALENDAR = 3;
    private int itemType;
    /**
     * Grid columns the cell covers: 7 for the title rows CalendarView adds, and 1 for its blank
     * cells.
     */
    private int spanSize;

    private String title;
    private String date;
    private int year;
    private int month;
    /**
     * Weekday number used for grid placement; CalendarView pads a month start with this many blank
     * cells when the value is below 7.
     */
    private int week;
    private int day;
    private boolean isMonthStart;
    private boolean isMonthEnd;

    /**
     * default 0 normal
     * value 1 single
     * value 2 start
     * value 3 center
     * value 4 end
     */

    private int dayStatus;

    public CalendarEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Returns an empty string instead of null, so callers can append to it without a null check.
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    public int getDay() {
        return day;
    }

    public int getDayStatus() {
        return dayStatus;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMonth() {
        return month;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public boolean isMonthEnd() {
        return isMonthEnd;
    }

    public boolean isMonthStart() {
        return isMonthStart;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayStatus(int dayStatus) {
        this.dayStatus = dayStatus;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthEnd(boolean monthEnd) {
        isMonthEnd = monthEnd;
    }

    public void setMonthStart(boolean monthStart) {
        isMonthStart = monthStart;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
