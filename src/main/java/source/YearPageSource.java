/*
 * Pages a calendar range in blocks of years, counted from firstViewDay's year. getItem builds
 * January 1 of each page's first year and caches it. indexOf divides the year offset by the page
 * size, and the constructor uses it to get the count.
 */
package source;

import androidx.collection.SparseArrayCompat;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * 每页 yearsPerPage 年，页首为该页第一年的 1 月 1 日
 */
public class YearPageSource implements PageSource {
    private final SparseArrayCompat<CalendarDay> cache = new SparseArrayCompat<>();
    private final int firstYear;
    private final int yearsPerPage;
    private final int count;

    public YearPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay, int yearsPerPage) {
        this.firstYear = firstViewDay.getYear();
        this.yearsPerPage = yearsPerPage;
        // indexOf needs firstYear and yearsPerPage, so both are assigned above this line.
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
            date = CalendarDay.of(firstYear + index * yearsPerPage, 1, 1);
            cache.put(index, date);
        }
        return date;
    }

    @Override
    public int indexOf(CalendarDay date) {
        // Integer division groups the years: with firstYear 2020 and 3 years per page, 2025 gives
        // 5 / 3 = 1, the page that starts in 2023.
        return (date.getYear() - firstYear) / yearsPerPage;
    }
}
