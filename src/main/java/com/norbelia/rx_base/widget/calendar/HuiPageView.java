/*
 * Base for one page of the vertical calendar. bind wipes the page and then lets the subclass
 * rebuild it from the first day, the selected days and a click listener.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.widget.LinearLayout;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 纵向日历里的一页
 */
abstract class HuiPageView extends LinearLayout {
    HuiPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void bind(CalendarDay firstViewDay, java.util.List<CalendarDay> selected, OnDateClickListener listener) {
        // Old children must go first, or each rebind would append a second set of rows below the
        // previous build.
        removeAllViews();
        build(firstViewDay, selected, listener);
    }

    abstract void build(CalendarDay firstViewDay, java.util.List<CalendarDay> selected, OnDateClickListener listener);
}
