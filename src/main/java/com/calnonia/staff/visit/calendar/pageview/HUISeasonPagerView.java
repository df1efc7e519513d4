/*
 * Season page: one row of four cells, one per quarter of the anchored year, starting from January
 * and stepping three months per cell. Cells get a rectangular selection shape. They use unitType
 * as their calendar field and as the unit for selection and same-period tests. setRange widens the
 * bounds to whole months.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.content.Context;

import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;

import java.util.Calendar;
import java.util.Collection;

import app.calendar.CalendarConstants;
import calendar.decor.ShapeDecorator;
import calendarutil.CalendarHelper;

public class HUISeasonPagerView extends HUICalendarPagerView {
    //按屏幕堆放的季节数
    private static int seasonRows=1;
    private static int seasonColumns=4;
    private final Calendar workingCalendar;
    /**
     * Used as the cells' calendar field and as the unit for the selection and same-period tests.
     */
    private int unitType = CalendarConstants.DEFAULT_FLAGS;

    public HUISeasonPagerView(Context context, CalendarAttr attr) {
        super(context,attr, null);
        this.workingCalendar = CalendarHelper.today();
        updateFirstViewDay(CalendarDay.today());
    }

    protected void advanceCalendar(Calendar calendar) {
        // Three months per cell, so four cells cover exactly one year.
        calendar.add(Calendar.MONTH, 3);
    }

    protected boolean isDaySelected(Collection<CalendarDay> days, CalendarDay day) {
        if(days==null||day==null) return false;
        return day.containsDay(days, unitType);
    }

    @Override
    protected HUIBaseItemView createItemView(Context context) {
        HUIBaseItemView itemView = new HUIBaseItemView(context);
        // Cells on this page get a rectangular selection shape.
        itemView.setSelectShape(ShapeDecorator.TYPE_RECT);
        return itemView;
    }

    @Override
    protected int getDayPosition(CalendarDay day) {
        // Quarter index comes from the month: months 0–2 give 0 and months 9–11 give 3. With four
        // columns, quarter 0 is the row start (1), quarter 3 the row end (2), and quarters 1 and 2
        // are middle (3).
        final int season = day.getMonth()/3;
        if(seasonColumns==1) return 4;
        if(season % seasonColumns==0) return 1;
        else if( (season+1) % seasonColumns==0 ) return 2;
        else return 3;
    }

    @Override
    protected boolean isInCurrentPeriod(CalendarDay day) {
        return getFirstViewDay() != null && day.getYear() == getFirstViewDay().getYear();
    }

    @Override
    protected int getCalendarField() {
        return unitType;
    }

    @Override
    protected int getColumns() {
        return seasonColumns;
    }

    @Override
    protected int getMaxColumns() {
        return seasonColumns;
    }

    @Override
    protected int getMaxRows() {
        return seasonRows;
    }

    @Override
    protected int getRows() {
        return seasonRows;
    }

    public CalendarDay getYear() {
        return getFirstViewDay();
    }

    @Override
    protected boolean isSamePeriod(CalendarDay a, CalendarDay b) {
        if(a==null) return false;
        return a.compare(b, unitType) == 0;
    }

    @Override
    protected Calendar getStartCalendar() {
        CalendarDay day = getFirstViewDay() == null ? CalendarDay.today() : getFirstViewDay();
        // Built afresh from January of the anchor year on every call.
        CalendarDay calendar = CalendarDay.of(day.getYear(),0,1);
        return calendar.getCalendar();
    }

    @Override
    public void setRange(CalendarDay start, CalendarDay end) {
        // Bounds widen to whole months: start to day 0 of its month, end to its month's last day
        // through getActualMaximum.
        CalendarDay startCD = CalendarDay.of(start.getYear(),start.getMonth(),0);

        Calendar endCalendar = end.getCalendar();
        int maxDay=endCalendar.getActualMaximum(Calendar.DATE);
        endCalendar.set(Calendar.DAY_OF_MONTH,maxDay);
        CalendarDay endCD = CalendarDay.from(endCalendar);
        super.setRange(startCD,endCD);
    }

}
