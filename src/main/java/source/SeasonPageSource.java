package source;

import androidx.collection.SparseArrayCompat;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * 每年一页（四个季度），页首为该年 1 月 1 日
 */
public class SeasonPageSource implements PageSource {
    private final SparseArrayCompat<CalendarDay> cache = new SparseArrayCompat<>();
    private final int firstYear;
    private final int count;

    public SeasonPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        this.firstYear = firstViewDay.getYear();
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
            date = CalendarDay.of(firstYear + index, 1, 1);
            cache.put(index, date);
        }
        return date;
    }

    @Override
    public int indexOf(CalendarDay date) {
        return date.getYear() - firstYear;
    }
}
