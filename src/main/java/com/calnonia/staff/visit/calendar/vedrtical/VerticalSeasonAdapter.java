/*
 * Season-mode adapter: a SeasonPageSource over the adapter's range supplies pages, which
 * HUISeasonPagerView draws under the yyyy title pattern.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;

import app.calendar.label.DayLabeler;
import app.calendar.label.PatternDayLabeler;
import source.PageSource;
import source.SeasonPageSource;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.HUISeasonPagerView;

public class VerticalSeasonAdapter extends VerticalCalendarAdapter {

    VerticalSeasonAdapter(Context context, CalendarAttr calendarConfig) {
        super(context, calendarConfig);
    }

    @Override
    protected PageSource createPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        // Receives the bounds from updateRange, so the page count follows the range that setMode
        // sets.
        return new SeasonPageSource(firstViewDay, lastViewDay);
    }

    @Override
    protected DayLabeler createFormatter() {
        // Uses the same title pattern as the month adapter.
        return new PatternDayLabeler(getContext().getResources().getString(R.string.hui_calendar_yyyy_title));
    }

    @Override
    protected HUISeasonPagerView createPagerView(CalendarAttr calendarAttr) {
        return new HUISeasonPagerView(getContext(), calendarAttr);
    }
}
