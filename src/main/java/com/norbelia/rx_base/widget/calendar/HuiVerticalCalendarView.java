/*
 * Vertical RecyclerView whose pages come from a HuiYearRecyclerViewAdapter created in the
 * constructor. Both public setters pass straight through to that adapter, so they work at any time
 * after construction.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;

/**
 * 纵向滚动的日历，按年分页，初始停在今年
 */
public class HuiVerticalCalendarView extends RecyclerView {
    private final HuiYearRecyclerViewAdapter adapter;

    public HuiVerticalCalendarView(Context context) {
        this(context, null);
    }

    public HuiVerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new HuiYearRecyclerViewAdapter(context);
        setAdapter(adapter);
        // The start position is worked out once, from the clock at construction time. indexOf
        // turns today's CalendarDay into an adapter position.
        scrollToPosition(adapter.indexOf(CalendarDay.today()));
    }

    /**
     * 0 不可选，1 单选，2 多选
     */
    public void setSelectionMode(int selectionMode) {
        adapter.setSelectionMode(selectionMode);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        adapter.setOnDateSelectedListener(listener);
    }
}
