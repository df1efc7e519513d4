/*
 * Renders CalendarView's grid in three layouts chosen by item type: month titles, blank padding
 * cells and day cells. For day cells, it turns the entity's dayStatus and grid position into a
 * bold or normal typeface, a background shape, and the two side views view_start and view_end,
 * which are shown only where a selected range continues into the neighbouring cell on that side.
 * Week 7 acts as the first grid column and week 6 as the last, so those values, like month starts
 * and ends, close the range with a corner drawable.
 */
package com.calnonia.firecontrol.widget.calendar;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnonia.firecontrol.R;

import java.util.List;

public class CalendarAdapter extends BaseMultiItemQuickAdapter<CalendarEntity, BaseViewHolder> {
    /**
     * Registers one layout per item type; EMPTY_CALENDAR cells have no branch in convert, so they
     * show only their layout.
     */
    public CalendarAdapter(List<CalendarEntity> list) {
        super(list);
        addItemType(CalendarEntity.TITLE, R.layout.item_text_view);
        addItemType(CalendarEntity.EMPTY_CALENDAR, R.layout.item_calendar_empty_view);
        addItemType(CalendarEntity.CALENDAR, R.layout.item_calendar_day_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarEntity item) {
        switch (holder.getItemViewType()) {
            case CalendarEntity.CALENDAR:
                // A day value of 0 is shown as empty text.
                if (item.getDay() == 0) {
                    holder.setText(R.id.tv_day, "");
                } else {
                    holder.setText(R.id.tv_day, item.getDay() + "");
                }
                // Every branch sets the typeface, both side views and the background, because
                // holders are reused and would otherwise keep a previous cell's look.
                switch (item.getDayStatus()) {
                    case 0:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        holder.getView(R.id.view_start).setVisibility(View.GONE);
                        holder.getView(R.id.view_end).setVisibility(View.GONE);
                        holder.setBackgroundResource(R.id.tv_day, 0);
                        break;
                    case 1:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.getView(R.id.view_start).setVisibility(View.GONE);
                        holder.getView(R.id.view_end).setVisibility(View.GONE);
                        holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_single_checked);
                        break;
                    case 2:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.getView(R.id.view_start).setVisibility(View.GONE);
                        // A start on the last grid column or on a month's last day has no
                        // neighbour to its right in the row, so it gets the corner shape and no
                        // right-side view.
                        if (item.getWeek() == 6 || item.isMonthEnd()) {
                            holder.getView(R.id.view_end).setVisibility(View.GONE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_start_corner);
                        } else {
                            holder.getView(R.id.view_end).setVisibility(View.VISIBLE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_start_normal);
                        }
                        break;
                    case 3:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // Checked in order: a center day alone in its row segment (last column on
                        // a month's first day, or first column on a month's last day) gets corners
                        // on both sides; otherwise, a cell at the row's or month's left edge gets
                        // the left corner and only view_end, a cell at the right edge gets the
                        // right corner and only view_start, and any other cell shows both.
                        if (item.getWeek() == 6 && item.isMonthStart()) {
                            holder.getView(R.id.view_start).setVisibility(View.GONE);
                            holder.getView(R.id.view_end).setVisibility(View.GONE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_center_left_right_corner);
                        } else if (item.getWeek() == 7 && item.isMonthEnd()) {
                            holder.getView(R.id.view_start).setVisibility(View.GONE);
                            holder.getView(R.id.view_end).setVisibility(View.GONE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_center_left_right_corner);
                        } else if (item.getWeek() == 7 || item.isMonthStart()) {
                            holder.getView(R.id.view_start).setVisibility(View.GONE);
                            holder.getView(R.id.view_end).setVisibility(View.VISIBLE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_center_left_corner);
                        } else if (item.getWeek() == 6 || item.isMonthEnd()) {
                            holder.getView(R.id.view_start).setVisibility(View.VISIBLE);
                            holder.getView(R.id.view_end).setVisibility(View.GONE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_center_right_corner);
                        } else {
                            holder.getView(R.id.view_start).setVisibility(View.VISIBLE);
                            holder.getView(R.id.view_end).setVisibility(View.VISIBLE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_center_normal);
                        }
                        break;
                    case 4:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.getView(R.id.view_end).setVisibility(View.GONE);
                        // An end on the first grid column or on a month's first day has no left
                        // neighbour in the row, so it takes the corner shape without view_start.
                        if (item.getWeek() == 7 || item.isMonthStart()) {
                            holder.getView(R.id.view_start).setVisibility(View.GONE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_end_corner);
                        } else {
                            holder.getView(R.id.view_start).setVisibility(View.VISIBLE);
                            holder.setBackgroundResource(R.id.tv_day, R.drawable.calendar_end_normal);
                        }
                        break;
                    // Status 0 and any unknown value render as an unselected day.
                    default:
                        ((TextView) holder.getView(R.id.tv_day)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        holder.getView(R.id.view_start).setVisibility(View.GONE);
                        holder.getView(R.id.view_end).setVisibility(View.GONE);
                        holder.setBackgroundResource(R.id.tv_day, 0);
                }

                break;
            case CalendarEntity.TITLE:
                holder.setText(R.id.tv_title, item.getTitle());
                break;
        }
    }
}
