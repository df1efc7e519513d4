package com.calnonia.staff.visit.calendar;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * date2 is null for a single clicked day and holds the range end when a range is reported.
 */
public interface OnDateClickListener {
    /**
     * Called when a date is selected/unselected
     *
     * @param date The CalendarDay that was selected or unselected.
     */
    void onDateClick(CalendarDay date, CalendarDay date2, boolean selected);
}
