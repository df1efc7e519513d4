/*
 * Pages a calendar range by month. The constructor moves the start to day 1 of its month and
 * counts months up to the last view day. getItem derives each page's first day and caches it, and
 * indexOf maps a date back to its month offset.
 */
package source;

import androidx.collection.SparseArrayCompat;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * 每月一页，页首为该月 1 日（月份 1 起）
 */
public class DayPageSource implements PageSource {
    private final SparseArrayCompat<CalendarDay> cache = new SparseArrayCompat<>();
    private final CalendarDay firstDay;
    private final int count;

    public DayPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        this.firstDay = CalendarDay.of(firstViewDay.getYear(), firstViewDay.getMonth(), 1);
        // indexOf reads firstDay, so firstDay has to be set first; count is the last day's month
        // offset plus one.
        this.count = indexOf(lastViewDay) + 1;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CalendarDay getItem(int index) {
        CalendarDay date = cache.get(index);
        if (date == null) {
            // Months count from zero: with firstDay in November 2023 (month 11) and index 3,
            // months is 13, which gives year 2024 and month 13 % 12 + 1 = 2.
            int months = firstDay.getMonth() - 1 + index;
            date = CalendarDay.of(firstDay.getYear() + months / 12, months % 12 + 1, 1);
            cache.put(index, date);
        }
        return date;
    }

    @Override
    public int indexOf(CalendarDay date) {
        return (date.getYear() - firstDay.getYear()) * 12 + date.getMonth() - firstDay.getMonth();
    }
}
