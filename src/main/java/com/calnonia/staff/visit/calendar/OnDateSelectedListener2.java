package com.calnonia.staff.visit.calendar;

import com.calnonia.staff.visit.calendar.data.CalendarDay;

/**
 * end is null for a single selected date and when a previously selected day is being cleared.
 */
public interface OnDateSelectedListener2 {

    /**
     * 当范围改变后将被调用
     * @param start  开始日期或选择日期
     * @param end 结束日期可为null
     */
    void onDateSelected(CalendarDay start, CalendarDay end);
}
