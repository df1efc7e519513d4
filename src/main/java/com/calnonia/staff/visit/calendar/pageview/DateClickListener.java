/*
 * Callback contract for calendar pages: one call per tapped cell view and one per changed
 * selection range.
 */
package com.calnonia.staff.visit.calendar.pageview;

import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;

import app.calendar.DateRange;

/**
 * Listen for date Click.
 */
public interface DateClickListener {
    void onDateClick(HUIBaseItemView holder);
    void onSelectionChanged(DateRange dateRange);
}
