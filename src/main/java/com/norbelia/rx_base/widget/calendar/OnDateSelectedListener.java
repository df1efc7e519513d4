/*
 * Single-method callback taking a CalendarDay and a flag telling selection from deselection.
 */
package com.norbelia.rx_base.widget.calendar;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 某天被选中或取消
 */
public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay date, boolean selected);
}
