/*
 * Binds each string to the tv_day text of an item_calendar_view row; CalendarView uses it for the
 * seven column labels above the day grid.
 */
package com.calnonia.firecontrol.widget.calendar;

import com.calnonia.firecontrol.R;
import com.galnodor.core.adapter.BaseRecyclerViewAdapter;
import com.galnodor.core.adapter.BaseViewHolder;

public class CalendarWeekAdapter extends BaseRecyclerViewAdapter<String,BaseViewHolder> {
    public CalendarWeekAdapter(){
        super(R.layout.item_calendar_view);
    }
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_day,item);
    }
}
