/*
 * Day page: a six-by-seven grid of consecutive days that begins on the configured first weekday on
 * or before the first of the anchored month. getStartCalendar resets the shared workingCalendar on
 * each rebind, and the base class then steps it one day at a time. getDayPosition marks row and
 * month edges for range highlights.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;

import java.util.Calendar;
import java.util.Collection;

import calendarutil.CalendarHelper;

@SuppressLint("ViewConstructor")
public class HUIDayPagerView extends HUICalendarPagerView {
    private final Calendar workingCalendar;
    private int firstDayOfWeek;
    private boolean useMonthWeeks;

    public HUIDayPagerView(Context context, CalendarAttr attr, int firstDayOfWeek, boolean useMonthWeeks, boolean calendarAfterTodayEnable) {
        super(context, attr, null);
        this.workingCalendar = CalendarHelper.today();
        this.useMonthWeeks = useMonthWeeks;
        this.firstDayOfWeek = firstDayOfWeek;
        this.afterTodayEnabled = calendarAfterTodayEnable;
        // workingCalendar, firstDayOfWeek and afterTodayEnabled must be set before this first
        // rebind, which reads all three.
        updateFirstViewDay(CalendarDay.today());
    }

    private int getWeeksInMonth(CalendarDay day) {
        // Cloned so the week start set here stays off the day's own calendar object.
        Calendar calendar = (Calendar) day.getCalendar().clone();
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    protected void advanceCalendar(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    protected boolean isDaySelected(Collection<CalendarDay> dates, CalendarDay day) {
        if(dates==null||day==null) return false;
        return day.containsDay(dates, Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int getDayPosition(CalendarDay day) {
        int pos=3;
        int dayOfWeek =  CalendarHelper.getDayOfWeek(day.getCalendar());
        Calendar calendar = day.getCalendar();
        boolean isFirst = (day.getDay() == calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        boolean isEnd = (day.getDay() == calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // firstDayOfWeek opens a row and (firstDayOfWeek + 6) % 7 closes it, e.g. 2 → 1 and 1 → 0,
        // which weekday 7 matches through its own % 7. The month's first and last days also end a
        // highlight run, so a last day in the first column, or a first day in the last column,
        // stands alone (4).
        if(dayOfWeek == this.firstDayOfWeek){
            if(isEnd)
                pos=4;
            else pos=1;
        } else if(dayOfWeek % 7 == (this.firstDayOfWeek+6) % 7 ){
            if(isFirst)
                pos=4;
            else  pos=2;
        }else {
            if(isFirst)
                pos=1;
            else if(isEnd) pos=2;
            else pos=3;
        }
        return pos;
    }

    @Override
    protected boolean isInCurrentPeriod(CalendarDay day) {
        // Compares the month only; 42 consecutive days can't reach the same month of another year.
        return getFirstViewDay() != null && day.getMonth() == getFirstViewDay().getMonth();
    }

    public CalendarDay getMonth() {
        return getFirstViewDay();
    }

    @Override
    protected int getRows() {
        // With useMonthWeeks only the month's actual weeks (for example 5) are measured; otherwise
        // the page is always 6 rows.
        if (useMonthWeeks) return getWeeksInMonth(getFirstViewDay());
        else return 6;
    }

    @Override
    protected boolean isSamePeriod(CalendarDay a, CalendarDay b) {
        if(a==null) return false;
        return a.compare(b, Calendar.DAY_OF_MONTH) == 0;
    }

    @Override
    protected Calendar getStartCalendar() {
        CalendarDay day = getFirstViewDay() == null ? CalendarDay.today() : getFirstViewDay();
        day.applyToMonthStart(workingCalendar);
        workingCalendar.setFirstDayOfWeek(firstDayOfWeek);
        int currentWeekDay =  CalendarHelper.getDayOfWeek(workingCalendar);
        // Steps back to the nearest firstDayOfWeek on or before the month start: first day 1 and
        // start weekday 4 give −3; first day 2 and weekday 1 give 1, which becomes −6; equal days
        // give 0.
        int difference = firstDayOfWeek - currentWeekDay;
        difference = difference > 0 ? difference - 7 : difference;
        workingCalendar.add(Calendar.DAY_OF_MONTH, difference );
        return workingCalendar;
    }

    @Override
    protected int getCalendarField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected int getColumns() {
        return 7;
    }


    @Override
    protected int getMaxColumns() {
        return 7;
    }

    @Override
    protected int getMaxRows() {
        return 6;
    }
}
