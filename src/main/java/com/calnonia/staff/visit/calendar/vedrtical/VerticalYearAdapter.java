/*
 * Year-mode adapter: a YearPageSource groups the range into pages of HUIYearPagerView.pageSize
 * years, and each page is an HUIYearPagerView.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;

import app.calendar.label.DayLabeler;
import app.calendar.label.YearOffsetLabeler;
import source.PageSource;
import source.YearPageSource;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.HUIYearPagerView;

/**
 * Each page holds HUIYearPagerView.pageSize years.
 */
public class VerticalYearAdapter extends VerticalCalendarAdapter {

    VerticalYearAdapter(Context context, CalendarAttr calendarConfig) {
        super(context, calendarConfig);
    }

    @Override
    protected PageSource createPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay) {
        return new YearPageSource(firstViewDay, lastViewDay, HUIYearPagerView.pageSize);
    }

    @Override
    protected DayLabeler createFormatter() {
        // Built with the same pageSize as the page source, so titles and pages use one group size.
        return new YearOffsetLabeler(HUIYearPagerView.pageSize);
    }

    @Override
    protected HUIYearPagerView createPagerView(CalendarAttr calendarAttr) {
        return new HUIYearPagerView(getContext(), calendarAttr);
    }
}
