/*
 * Formats a CalendarDay as text by passing its Date to a java.text.DateFormat. The formatter is
 * either given directly or built as a SimpleDateFormat from a pattern in the device's default
 * locale.
 */
package com.norbelia.rx_base.widget.calendar.format;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class HuiDefaultDateFormatYMDFormatter implements DateFormatYMFormatter {

    private final DateFormat dateFormat;

    public HuiDefaultDateFormatYMDFormatter(String pattern) {
        this(new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public HuiDefaultDateFormatYMDFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public String format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
