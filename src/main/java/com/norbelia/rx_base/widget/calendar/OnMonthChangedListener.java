/*
 * Single-method callback receiving a CalendarDay that identifies the newly shown month.
 */
package com.norbelia.rx_base.widget.calendar;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 翻到另一个月（参数为该月 1 日）
 */
public interface OnMonthChangedListener {
    void onMonthChanged(CalendarDay month);
}
