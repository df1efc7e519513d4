/*
 * Shows the day list from DateUtil.getLast30days as a seven-column month grid under a row of
 * column labels, and lets the user select one day or a range. init adds titles and padding to the
 * day list, then keeps the selection in three adapter positions: single for a one-day choice, and
 * start and end for a range, each -1 when unused, with at most one of the two kinds set. Each tap
 * rewrites the dayStatus of the affected cells, redraws them and tells the listener whether
 * anything is selected. getStartEndTime and getStartEndTimeStr read the dates back from those
 * positions, and resetData clears them.
 */
package com.calnonia.firecontrol.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.DateUtil;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarView extends LinearLayout {
    private CalendarAdapter cAdapter;
    /**
     * Adapter positions into nData, not indexes into the raw day list; -1 means unset. Whenever
     * start is set, end is also set and start is less than end.
     */
    private int single = -1;
    private int start = -1;
    private int end = -1;

    public interface OnItemClickListener {
        void click(boolean isClick);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.layout_calendar_view, this);
        RecyclerView rvWeek = view.findViewById(R.id.rv_week);
        RecyclerView rvCalendar = view.findViewById(R.id.rv_calendar);
        BaseRecyclerViewAdapter wAdapter = new CalendarWeekAdapter();
        rvWeek.setLayoutManager(new GridLayoutManager(context, 7));
        rvWeek.setAdapter(wAdapter);

        // Seven column labels, one per grid column.
        wAdapter.setNewData(Arrays.asList("日", "一", "二", "三", "四", "五", "六"));

        List<CalendarEntity> data = DateUtil.getLast30days();

        // A day can be both start and end. If only one day is loaded, it is marked start and
        // end.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0 || DateUtil.isFirstDayOfMonth(DateUtil.getDateByStr2(data.get(i).getDate()))) {
                data.get(i).setMonthStart(true);
            }
            if (i == data.size() - 1 || DateUtil.isLastDayOfMonth(DateUtil.getDateByStr2(data.get(i).getDate()))) {
                data.get(i).setMonthEnd(true);
            }
        }


        List<CalendarEntity> nData = new ArrayList<>();

        // Before each month's first day, adds a full-width title and as many blank cells as its
        // week value, so a day with week 3 lands in the fourth column, while a week 7 day gets no
        // padding and starts the row.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isMonthStart()) {
                CalendarEntity title = new CalendarEntity(CalendarEntity.TITLE, 7);
                title.setTitle(data.get(i).getYear() + "年" + data.get(i).getMonth() + "月");
                nData.add(title);
                int week = data.get(i).getWeek();
                if (week < 7) {
                    for (int j = 0; j < week; j++) {
                        nData.add(new CalendarEntity(CalendarEntity.EMPTY_CALENDAR, 1));
                    }
                }
            }
            nData.add(data.get(i));
        }

        cAdapter = new CalendarAdapter(nData);
        rvCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        // Each cell takes as many columns as its entity's spanSize, so the titles fill a whole
        // row.
        cAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> nData.get(position).getSpanSize());
        rvCalendar.setAdapter(cAdapter);
        cAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Taps on titles, blank cells and days numbered 0 are ignored.
            if (cAdapter.getItem(position).getItemType() != CalendarEntity.TITLE &&
                    cAdapter.getItem(position).getItemType() != CalendarEntity.EMPTY_CALENDAR &&
                    cAdapter.getItem(position).getDay() != 0) {
                // Example: with single at 10, tapping 14 makes 10 the start, 11 to 13 center and
                // 14 the end; tapping 6 instead makes 6 the start and 10 the end. Titles and blank
                // cells inside the range also get status 3, but the adapter reads the status only
                // for day cells.
                if (single != -1) {
                    if (position == single) {
                        cAdapter.getItem(position).setDayStatus(0);
                        single = -1;
                        cAdapter.notifyItemChanged(position);
                    } else if (position > single) {
                        start = single;
                        end = position;
                        single = -1;
                        cAdapter.getItem(start).setDayStatus(2);
                        cAdapter.getItem(end).setDayStatus(4);
                        for (int i = start + 1; i < end; i++) {
                            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(3);
                        }
                        cAdapter.notifyDataSetChanged();
                    } else {
                        start = position;
                        end = single;
                        single = -1;
                        cAdapter.getItem(start).setDayStatus(2);
                        cAdapter.getItem(end).setDayStatus(4);
                        for (int i = start + 1; i < end; i++) {
                            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(3);
                        }
                        cAdapter.notifyDataSetChanged();
                    }
                } else if (start != -1) {
                    // Tapping one end of a range shrinks it to the other end as a single day;
                    // tapping anywhere else drops the range and selects just the tapped day.
                    if (position == start) {
                        single = end;
                        for (int i = start; i < end; i++) {
                            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(0);
                        }
                        cAdapter.getItem(end).setDayStatus(1);
                        start = -1;
                        end = -1;
                        cAdapter.notifyDataSetChanged();
                    } else if (position == end) {
                        single = start;
                        for (int i = start + 1; i < end + 1; i++) {
                            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(0);
                        }
                        cAdapter.getItem(start).setDayStatus(1);
                        start = -1;
                        end = -1;
                        cAdapter.notifyDataSetChanged();
                    } else {
                        single = position;
                        for (int i = start; i < end + 1; i++) {
                            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(0);
                        }
                        cAdapter.getItem(single).setDayStatus(1);
                        start = -1;
                        end = -1;
                        cAdapter.notifyDataSetChanged();
                    }
                } else {
                    cAdapter.getItem(position).setDayStatus(1);
                    single = position;
                    cAdapter.notifyItemChanged(position);
                }

                // Position 0 always holds a title row, because the first day is marked as a month
                // start, so any selected position is above 0 and the flag is true exactly when a
                // day or range is selected.
                onItemClickListener.click(single > 0 || start > 0);
            }

        });
    }

    /**
     * Returns two strings from DateUtil.timeToStamp: one day from 00:00:00 to 23:59:59, or from
     * the start day's 00:00:00 to the end day's 23:59:59; both are empty when nothing is selected.
     */
    public String[] getStartEndTime() {
        String[] str = new String[2];
        if (single != -1) {
            str[0] = DateUtil.timeToStamp(cAdapter.getItem(single).getDate() + " 00:00:00");
            str[1] = DateUtil.timeToStamp(cAdapter.getItem(single).getDate() + " 23:59:59");
        } else if (start != -1) {
            str[0] = DateUtil.timeToStamp(cAdapter.getItem(start).getDate() + " 00:00:00");
            str[1] = DateUtil.timeToStamp(cAdapter.getItem(end).getDate() + " 23:59:59");
        } else {
            str[0] = "";
            str[1] = "";
        }

        return str;
    }

    /**
     * Drops the first five characters of each stored date and joins a range's two ends with a
     * hyphen; returns an empty string when nothing is selected.
     */
    public String getStartEndTimeStr() {
        if (single != -1) {
            return cAdapter.getItem(single).getDate().substring(5);
        } else if (start != -1) {
            return cAdapter.getItem(start).getDate().substring(5) + "-"
                    + cAdapter.getItem(end).getDate().substring(5);
        } else {
            return "";
        }
    }

    /**
     * Sets every cell back to status 0 and unsets all three positions, so the next tap starts a
     * fresh selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetData() {
        for (int i = 0; i < cAdapter.getItemCount(); i++) {
            if (cAdapter.getItem(i) != null) cAdapter.getItem(i).setDayStatus(0);
        }
        cAdapter.notifyDataSetChanged();
        single = -1;
        start = -1;
        end = -1;
    }
}
