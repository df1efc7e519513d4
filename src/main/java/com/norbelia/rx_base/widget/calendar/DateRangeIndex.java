/*
 * Maps calendar pages to positions: the page count, the first day of a page, and the page holding
 * a day.
 */
package com.norbelia.rx_base.widget.calendar;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 日历分页：页数、某页的首日、某日所在页
 */
interface DateRangeIndex {
    int getCount();

    CalendarDay getItem(int position);

    int indexOf(CalendarDay day);
}
