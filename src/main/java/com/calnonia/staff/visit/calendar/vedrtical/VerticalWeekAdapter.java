/*
 * Turns day clicks into whole-week selections and reports the Sunday-to-Saturday week holding the
 * clicked day to the listener stored by setPagerListener.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;

import app.calendar.DateRange;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;
import com.calnonia.staff.visit.calendar.pageview.DateClickListener;

import java.util.Calendar;

public class VerticalWeekAdapter extends VerticalDayAdapter implements DateClickListener {

    private DateClickListener weekListener;

    VerticalWeekAdapter(Context context, CalendarAttr calendarConfig) {
        super(context, calendarConfig);
        // Called on super because the override below only stores the outer listener, so later
        // calls never replace this adapter as the pages' listener.
        super.setPagerListener(this);
    }

    @Override
    public void onDateClick(HUIBaseItemView view) {
        if (weekListener == null) {
            return;
        }
        Calendar calendar = (Calendar) view.getDate().getCalendar().clone();
        // Working on a clone leaves the clicked day unchanged; a Wednesday click gives the Sunday
        // three days before, then the Saturday six days after it.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // back to the Sunday of this week
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        CalendarDay first = CalendarDay.from(calendar);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        CalendarDay last = CalendarDay.from(calendar);

        DateRange selectionRange = new DateRange(first, last);
        weekListener.onSelectionChanged(selectionRange);
    }

    @Override
    public void onSelectionChanged(DateRange selectionRange) {

    }

    @Override
    public void setPagerListener(DateClickListener listener) {
        this.weekListener = listener;
    }
}
