/*
 * Lays out one month as six rows of seven equal-width cells. A cell whose computed day number
 * falls inside the month gets a HuiMonthDayView wired to the shared click listener and is added to
 * days, which therefore holds the days in date order. All other cells are plain Views that only
 * fill space. month must be the first of the month, because the weekday offset is read from that
 * day.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一个月的日格：6 行 7 列，首列为 firstDayOfWeek，本月以外的格子留空
 */
class MonthGrid extends LinearLayout {
    final List<HuiMonthDayView> days = new ArrayList<>();

    MonthGrid(Context context, CalendarDay month, int firstDayOfWeek, View.OnClickListener onDayClick) {
        super(context);
        setOrientation(VERTICAL);
        Calendar calendar = month.getCalendar();
        // The offset counts blank cells before day 1, and +7 keeps the operand non-negative. For a
        // month starting on Wednesday (4) with Sunday (1) first: (4-1+7)%7 = 3. For a month
        // starting on Sunday (1) with Monday (2) first: (1-2+7)%7 = 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Six rows always suffice: the worst case is offset 6 plus 31 days = 37 cells, out of 42.
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                // With offset 3, row 0 col 3 gives 0*7+3-3+1 = 1. Earlier cells give 0 or less,
                // and cells past length are blank.
                int dayOfMonth = row * 7 + col - offset + 1;
                View cell;
                if (dayOfMonth >= 1 && dayOfMonth <= length) {
                    HuiMonthDayView day = new HuiMonthDayView(context, CalendarDay.from(month.getYear(), month.getMonth(), dayOfMonth));
                    day.setOnClickListener(onDayClick);
                    days.add(day);
                    cell = day;
                } else {
                    cell = new View(context);
                }
                // Width 0 with weight 1 splits each row into seven equal columns, blank or not.
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
