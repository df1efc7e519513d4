/*
 * Month-by-month calendar pager: setRangeDates fixes the first month and the page count, and each
 * instantiated page is a MonthGrid of day cells. Selection, range and disabled-date state is kept
 * here; every setter reapplies it to all live pages, and new pages receive it when created. Day
 * clicks go to the OnDateClickListener only when selection is on and the day is enabled, and the
 * adapter does not change the selection itself.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import v2.ClickTracker;

/**
 * 按月分页的日历：记着选中的日子、范围与不可选的日子，点日格时交给 OnDateClickListener
 */
class HuiMonthViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int firstDayOfWeek;
    /**
     * When false, days after today are disabled.
     */
    private final boolean afterDayEnable;
    private final List<CalendarDay> selected = new ArrayList<>();
    private final Set<CalendarDay> disabled = new HashSet<>();
    /**
     * Pages currently in the container; destroyItem removes them, so refreshAll touches only live
     * pages.
     */
    private final List<MonthGrid> pages = new ArrayList<>();
    /**
     * Starts null with count 0, so setRangeDates must run before any page is created.
     */
    private CalendarDay min;
    private int count;
    private CalendarDay rangeStart;
    private CalendarDay rangeEnd;
    private boolean selectionEnabled = true;
    private OnDateClickListener onDateClickListener;

    HuiMonthViewPagerAdapter(Context context, int firstDayOfWeek, boolean afterDayEnable) {
        this.context = context;
        this.firstDayOfWeek = firstDayOfWeek;
        this.afterDayEnable = afterDayEnable;
    }

    /**
     * 可翻到的月份；为空时取前 20 年到后 1 年
     */
    void setRangeDates(CalendarDay minDate, CalendarDay maxDate) {
        CalendarDay today = CalendarDay.today();
        // The default runs from month 0 twenty years back through month 11 of next year; months
        // here are 0-based.
        CalendarDay from = minDate != null ? minDate : CalendarDay.from(today.getYear() - 20, 0, 1);
        CalendarDay to = maxDate != null ? maxDate : CalendarDay.from(today.getYear() + 1, 11, 1);
        // Snapped to the first of the month, so page arithmetic counts whole months.
        this.min = CalendarDay.from(from.getYear(), from.getMonth(), 1);
        // Inclusive month count: from year Y month 2 to year Y+1 month 0 gives 12 + 0 − 2 + 1 = 11
        // pages.
        this.count = (to.getYear() - min.getYear()) * 12 + to.getMonth() - min.getMonth() + 1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    CalendarDay getItem(int position) {
        int months = min.getMonth() + position;
        // Carries month overflow into the year: min month 10 at position 3 gives 13, which becomes
        // month 1 of the next year.
        return CalendarDay.from(min.getYear() + months / 12, months % 12, 1);
    }

    int getIndexForDay(CalendarDay day) {
        int index = (day.getYear() - min.getYear()) * 12 + day.getMonth() - min.getMonth();
        if (count > 0) {
            // Clamped to the page range: a day before min gives a negative index raised to 0, and
            // a day past the end gives the last page.
            index = Math.min(index, count - 1);
        }
        return Math.max(0, index);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MonthGrid page = new MonthGrid(context, getItem(position), firstDayOfWeek, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                HuiMonthDayView day = (HuiMonthDayView) v;
                // The click is dropped when selection is off, the day is disabled, or no listener
                // is set; the listener decides any selection change.
                if (selectionEnabled && day.isDayEnabled() && onDateClickListener != null) {
                    onDateClickListener.onDateClickListener(day);
                }
            }
        });
        pages.add(page);
        // A new page picks up the current state before it is shown.
        refresh(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Keeps refreshAll from updating views that are no longer shown.
        pages.remove(object);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself serves as the key object.
        return view == object;
    }

    void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    void setSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;
    }

    void setDateSelected(CalendarDay day, boolean checked) {
        if (checked) {
            // Selected is a list, so duplicates are guarded against here.
            if (!selected.contains(day)) {
                selected.add(day);
            }
        } else {
            selected.remove(day);
        }
        refreshAll();
    }

    void clearSelections() {
        selected.clear();
        // This also clears the range, and that call triggers the refresh.
        clearSelectRangeDate();
    }

    List<CalendarDay> getSelectedDates() {
        // Returns a copy, so callers cannot change the internal selection.
        return new ArrayList<>(selected);
    }

    void setSelectedRangeDate(CalendarDay start, CalendarDay end) {
        rangeStart = start;
        rangeEnd = end;
        refreshAll();
    }

    void clearSelectRangeDate() {
        rangeStart = null;
        rangeEnd = null;
        refreshAll();
    }

    /**
     * 列出的日子不可选
     */
    void setDatesEnabled(List<CalendarDay> disableDateList) {
        // Replaces the whole disabled set, and null clears it.
        disabled.clear();
        if (disableDateList != null) {
            disabled.addAll(disableDateList);
        }
        refreshAll();
    }

    private void refreshAll() {
        for (MonthGrid page : pages) {
            refresh(page);
        }
    }

    private void refresh(MonthGrid page) {
        for (HuiMonthDayView day : page.days) {
            CalendarDay date = day.getDate();
            // A day is enabled only if it is not listed and either future days are allowed or the
            // day is not after today.
            day.setDayEnabled(!disabled.contains(date) && (afterDayEnable || !day.afterToday()));
            // The checked state is set apart from the enabled state, so a disabled day can still
            // show as selected.
            day.setChecked(selected.contains(date));
            // The range is inclusive at both ends and applies only when both ends are set; a start
            // of the 5th and an end of the 9th marks the 5th through the 9th.
            day.setInRange(rangeStart != null && rangeEnd != null && !date.isBefore(rangeStart) && !date.isAfter(rangeEnd));
        }
    }
}
