/*
 * Pages a calendar one year per page by reusing YearPageSource with a page size of 1.
 */
package source;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * 每年一页（四个季度），页首为该年 1 月 1 日
 */
public class SeasonPageSource extends YearPageSource {

    public SeasonPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        super(firstViewDay, lastViewDay, 1);
    }
}
