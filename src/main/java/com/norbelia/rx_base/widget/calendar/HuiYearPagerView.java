/*
 * Builds one year's page as twelve MonthGrid children, January first, each with weeks starting on
 * Sunday. Every day click goes to the tracker and then to the optional listener. Each day's
 * checked state is set from the selected list.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import java.util.Calendar;
import java.util.List;

/**
 * 一年的十二个月历，从上到下排列
 */
class HuiYearPagerView extends HuiPageView {
    HuiYearPagerView(Context context) {
        super(context);
    }

    @Override
    void build(CalendarDay firstViewDay, List<CalendarDay> selected, OnDateClickListener listener) {
        for (int month = 0; month < 12; month++) {
            // Months are 0-based as in Calendar, so 0 is January. Only the year of firstViewDay is
            // read; its month and day are ignored.
            MonthGrid grid = new MonthGrid(getContext(), CalendarDay.from(firstViewDay.getYear(), month, 1), Calendar.SUNDAY, v -> {
                // ClickTracker.onClick runs on every click, before the listener. The listener is
                // null-checked, so a page can be built without one.
                v2.ClickTracker.onClick(v);
                if (listener != null) {
                    listener.onDateClickListener(v);
                }
            });
            for (HuiMonthDayView day : grid.days) {
                // Every day is set explicitly, so days missing from selected are unchecked rather
                // than keeping an earlier state. selected must not be null.
                day.setChecked(selected.contains(day.getDate()));
            }
            addView(grid);
        }
    }
}
