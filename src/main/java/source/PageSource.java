/*
 * Calendar paging contract: the page count, the first day of each page, and the page that holds a
 * given date.
 */
package source;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * 日历分页：页数、某日所在页、某页的首日
 */
public interface PageSource {
    int getCount();

    CalendarDay getItem(int index);

    int indexOf(CalendarDay date);
}
