/*
 * Year page: twenty consecutive years in five rows of four, beginning with the anchored year and
 * stepping one year per cell. Row edges are counted from the anchor year, and cells get a
 * rectangular selection shape. setRange widens the bounds to whole years.
 */
package com.calnonia.staff.visit.calendar.pageview;

import android.content.Context;

import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;

import java.util.Calendar;
import java.util.Collection;

import calendar.decor.ShapeDecorator;
import calendarutil.CalendarHelper;

public class HUIYearPagerView extends HUICalendarPagerView {
    //按屏幕堆放的年份数
    private static int yearRows=5;
    private static int yearColumns=4;
    /**
     * Years per page, 5 × 4 = 20; also the bound for isInCurrentPeriod.
     */
    public static  int pageSize=yearRows*yearColumns; //每页最大年份数
    private final Calendar workingCalendar;
    private int unitField = Calendar.YEAR;

    public HUIYearPagerView(Context context, CalendarAttr attr) {
        super(context,attr,null);
        this.workingCalendar = CalendarHelper.today();
        updateFirstViewDay(CalendarDay.today());
    }

    protected void advanceCalendar(Calendar calendar) {
        calendar.add(Calendar.YEAR, 1);
    }

    protected boolean isDaySelected(Collection<CalendarDay> dates, CalendarDay day) {
        if(dates==null||day==null) return false;
        return day.containsDay(dates, unitField);
    }

    @Override
    protected HUIBaseItemView createItemView(Context context) {
        HUIBaseItemView itemView = new HUIBaseItemView(context);
        itemView.setSelectShape(ShapeDecorator.TYPE_RECT);
        return itemView;
    }


    @Override
    protected int getDayPosition(CalendarDay day) {
        if(yearColumns==1) return 4;
        // Position is the offset from the anchor year: offsets 0, 4 and 8 start a row (1), and
        // offsets 3, 7 and 11 end one (2). It reads firstViewDay directly, which
        // updateFirstViewDay sets before binding.
        if((day.getYear() - firstViewDay.getYear())% yearColumns==0) return 1;
        else if( (day.getYear() - firstViewDay.getYear()+1) % yearColumns==0 ) return 2;
        else return 3;
    }

    @Override
    protected boolean isInCurrentPeriod(CalendarDay day) {
        // Every cell on the page has an offset of 0 to 19, below pageSize, so all of them count as
        // current.
        return getFirstViewDay() != null && (day.getYear() - getFirstViewDay().getYear())<pageSize;
    }

    @Override
    protected int getCalendarField() {
        return unitField;
    }

    @Override
    protected int getColumns() {
        return yearColumns;
    }

    @Override
    protected int getMaxColumns() {
        return yearColumns;
    }

    @Override
    protected int getMaxRows() {
        return yearRows;
    }

    @Override
    protected int getRows() {
        return yearRows;
    }

    public CalendarDay getYear() {
        return getFirstViewDay();
    }

    @Override
    protected boolean isSamePeriod(CalendarDay a, CalendarDay b) {
        if(a==null) return false;
        return a.compare(b, unitField) == 0;
    }

    @Override
    protected Calendar getStartCalendar() {
        CalendarDay day = getFirstViewDay() == null ? CalendarDay.today() : getFirstViewDay();
        // January of the anchor year, so the page starts at the anchor itself rather than at a
        // rounded year.
        CalendarDay calendar = CalendarDay.of(day.getYear(),0,1);
        return calendar.getCalendar();
    }

    @Override
    public void setRange(CalendarDay start, CalendarDay end) {
        CalendarDay startCD = CalendarDay.of(start.getYear(),0,0);
        Calendar endCalendar = end.getCalendar();
        // December is set before getActualMaximum so the last day found is December's, making the
        // end bound the close of the year; the start becomes day 0 of January.
        endCalendar.set(Calendar.MONTH, 11);
        int maxDay=endCalendar.getActualMaximum(Calendar.DATE);
        endCalendar.set(Calendar.DAY_OF_MONTH,maxDay);
        CalendarDay endCD = CalendarDay.from(endCalendar);
        super.setRange(startCD,endCD);
    }

}
