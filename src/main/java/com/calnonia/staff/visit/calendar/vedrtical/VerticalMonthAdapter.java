/*
 * Adapter for month mode that gives each list page one year. Its inner page source maps an index
 * to January 1 of a year counted from the range start. Titles use the yyyy title pattern, and each
 * page is drawn by an HUIMonthPagerView.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import app.calendar.label.DayLabeler;
import app.calendar.label.PatternDayLabeler;
import source.PageSource;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.HUIMonthPagerView;

@SuppressWarnings("WeakerAccess")
public class VerticalMonthAdapter extends VerticalCalendarAdapter {

    VerticalMonthAdapter(Context context, CalendarAttr calendarConfig) {
        super(context, calendarConfig);
    }

    @Override
    protected PageSource createPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        return new MonthPageSource(firstViewDay, lastViewDay);
    }

    @Override
    protected DayLabeler createFormatter() {
        return new PatternDayLabeler(getContext().getResources().getString(R.string.hui_calendar_yyyy_title));
    }

    @Override
    protected HUIMonthPagerView createPagerView(CalendarAttr calendarAttr) {
        return new HUIMonthPagerView(getContext(), calendarAttr);
    }

    private class MonthPageSource implements PageSource {
        private SparseArrayCompat<CalendarDay> cache = new SparseArrayCompat<>();

        private final CalendarDay firstDay;

        private final int count;

        MonthPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
            this.firstDay = CalendarDay.of(firstViewDay.getYear(), firstViewDay.getMonth(), 1);
            CalendarDay lastDay = CalendarDay.of(lastViewDay.getYear(), lastViewDay.getMonth(), 1);
            // Only the years of both ends count: a range from year Y to year Y+200 gives indexOf
            // 200 and count 201.
            this.count = indexOf(lastDay) + 1;
        }

        @Override
        public int indexOf(CalendarDay date) {
            // Month and day are ignored, so all dates in one year share an index; years before the
            // start give negative values.
            int yearSpan = date.getYear() - firstDay.getYear();// 相差的年份数
            return yearSpan;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CalendarDay getItem(int index) {
            // Each index's date is built once and then reused; index 3 yields January 1 of the
            // start year plus 3.
            CalendarDay date = cache.get(index);
            if (date != null) {
                return date;
            }

            date = CalendarDay.of(firstDay.getYear() + index, 1, 1);
            cache.put(index, date);
            return date;
        }
    }
}
