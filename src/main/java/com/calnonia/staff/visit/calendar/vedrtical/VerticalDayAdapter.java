/*
 * Day-mode adapter that pages through the range with a DayPageSource, drawing each page as an
 * HUIDayPagerView with the configured first day of week.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;

import app.calendar.label.DayLabeler;
import app.calendar.label.PatternDayLabeler;
import source.DayPageSource;
import source.PageSource;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.HUIDayPagerView;

public class VerticalDayAdapter extends VerticalCalendarAdapter {

    VerticalDayAdapter(Context context, CalendarAttr calendarConfig) {
        super(context, calendarConfig);
    }

    @Override
    protected PageSource createPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        return new DayPageSource(firstViewDay, lastViewDay);
    }

    @Override
    protected DayLabeler createFormatter() {
        // bind calls createFormatter each time a page's title changes, so a new labeler is built
        // from the month-title pattern for every such bind.
        return new PatternDayLabeler(getContext().getResources().getString(R.string.hui_calendar_month_title));
    }

    @Override
    protected HUIDayPagerView createPagerView(CalendarAttr calendarAttr) {
        return new HUIDayPagerView(getContext(), calendarAttr, getFirstDayOfWeek(), true, true);
    }
}
