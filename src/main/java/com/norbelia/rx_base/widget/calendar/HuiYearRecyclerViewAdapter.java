/*
 * Supplies a calendar pager adapter in which each page stands for one calendar year. The base
 * adapter gets three things from it: a range index built from the min and max days, a title
 * formatter built from a string-resource pattern, and a fresh year pager view for each page. The
 * inner index turns a page position into the first day of that year and turns a day back into a
 * position.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.norbelia.rx_base.R;
import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.norbelia.rx_base.widget.calendar.format.DateFormatYMFormatter;
import com.norbelia.rx_base.widget.calendar.format.HuiDefaultDateFormatYMDFormatter;

class HuiYearRecyclerViewAdapter extends HuiCalendarRecyclerViewAdapter {

    HuiYearRecyclerViewAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected DateRangeIndex createRangeIndex(CalendarDay min, CalendarDay max) {
        return new DateRangeYearly(min, max);
    }

    @Override
    protected DateFormatYMFormatter getItemTitleFormat() {
        return new HuiDefaultDateFormatYMDFormatter(getContext().getResources().getString(R.string.rx_calendar_yyyy_title));
    }

    @Override
    protected HuiYearPagerView createCalendarPagerView() {
        return new HuiYearPagerView(getContext());
    }

    private class DateRangeYearly implements DateRangeIndex {
        private final CalendarDay min;
        private final int count;

        private SparseArrayCompat<CalendarDay> dayCache = new SparseArrayCompat<>();
        
        DateRangeYearly(CalendarDay min, CalendarDay max) {
            // Only getYear of this value is ever read, so trimming it to the first of its month
            // does not change any index.
            this.min = CalendarDay.from(min.getYear(), min.getMonth(), 1);
            CalendarDay lastMonth = CalendarDay.from(max.getYear(), max.getMonth(), 1);
            // The page count is the number of years from min to max inclusive. For example, min in
            // 2020 and max in 2023 gives an indexOf of 3, so there are 4 pages.
            this.count = indexOf(lastMonth) + 1;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CalendarDay getItem(int position) {
            // The cache is keyed by position, so repeated binds of a page reuse one CalendarDay
            // object instead of building a new one each time.
            CalendarDay calendarDay = dayCache.get(position);
            if (calendarDay != null) {
                return calendarDay;
            } else {
                // Each page maps to the year offset from min, with month and day arguments of 1.
                // For example, min 2020 and position 2 give from(2022, 1, 1).
                calendarDay = CalendarDay.from(min.getYear() + position, 1, 1);
                dayCache.put(position, calendarDay);
                return calendarDay;
            }
        }

        @Override
        public int indexOf(CalendarDay day) {
            // Only the years are compared, so any day in 2022 gives 2 when min is in 2020.
            int year = day.getYear() - min.getYear();
            return year;
        }
    }
}
