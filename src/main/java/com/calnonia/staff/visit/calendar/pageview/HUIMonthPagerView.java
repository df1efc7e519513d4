/*
 * Month page: one year's twelve months in two rows of six, starting from January of the anchored
 * year and stepping one month per cell. setRange widens the bounds to whole months before the base
 * class applies them.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.content.Context;

import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;

import java.util.Calendar;
import java.util.Collection;

import calendarutil.CalendarHelper;

public class HUIMonthPagerView extends HUICalendarPagerView {
    //按屏幕堆放的月份数
    private static int monthRows=2;
    private static int monthColumns=6;
    private Calendar workingCalendar;
    public HUIMonthPagerView(Context context, CalendarAttr attr) {
        super(context,attr, null);
        this.workingCalendar = CalendarHelper.today();
        updateFirstViewDay(CalendarDay.today());
    }

    protected void advanceCalendar(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
    }

    protected boolean isDaySelected(Collection<CalendarDay> dates, CalendarDay day) {
        if(dates==null||day==null) return false;
        return day.containsDay(dates, Calendar.MONTH);
    }

    @Override
    protected int getDayPosition(CalendarDay day) {
        int month=day.getMonth();
        if(monthColumns==1) return 4;
        // Column comes from the month index: with six columns, months 0 and 6 give 1 (row start),
        // months 5 and 11 give 2 (row end), and the rest give 3.
        if(month % monthColumns==0) return 1;
        else if( (month+1) % monthColumns==0 ) return 2;
        else return 3;
    }

    @Override
    protected boolean isInCurrentPeriod(CalendarDay day) {
        // Same calendar year as the anchor, which holds for all twelve cells.
        return getFirstViewDay() != null && day.getYear() == getFirstViewDay().getYear();
    }

    @Override
    protected int getColumns() {
        return monthColumns;
    }

    @Override
    protected int getMaxColumns() {
        return monthColumns;
    }

    @Override
    protected int getMaxRows() {
        return monthRows;
    }

    @Override
    protected int getRows() {
        return monthRows;
    }

    public CalendarDay getYear() {
        return getFirstViewDay();
    }

    @Override
    protected boolean isSamePeriod(CalendarDay a, CalendarDay b) {
        if(a==null) return false;
        return a.compare(b, Calendar.MONTH) == 0;
    }

    @Override
    protected Calendar getStartCalendar() {
        CalendarDay day = getFirstViewDay() == null ? CalendarDay.today() : getFirstViewDay();
        // A fresh calendar each call replaces workingCalendar, so the base loop's stepping never
        // carries into the next rebind.
        workingCalendar = CalendarDay.of(day.getYear(),0,1).getCalendar();
        return workingCalendar;
    }

    @Override
    protected int getCalendarField() {
        return Calendar.MONTH;
    }

    @Override
    public void setRange(CalendarDay start, CalendarDay end) {
        // Start snaps to day 0 of its month and end to the last day of its month, e.g. an end in a
        // 30-day month moves to day 30.
        CalendarDay startCD = CalendarDay.of(start.getYear(),start.getMonth(),0);

        Calendar endCalendar = end.getCalendar();
        int maxDay=endCalendar.getActualMaximum(Calendar.DATE);
        endCalendar.set(Calendar.DAY_OF_MONTH,maxDay);
        CalendarDay endCD = CalendarDay.from(endCalendar);
        super.setRange(startCD,endCD);
    }

}
