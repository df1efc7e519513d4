/*
 * Single-method interface whose implementations turn a CalendarDay into display text.
 */
package com.norbelia.rx_base.widget.calendar.format;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 日历标题的格式
 */
public interface DateFormatYMFormatter {
    String format(CalendarDay day);
}
