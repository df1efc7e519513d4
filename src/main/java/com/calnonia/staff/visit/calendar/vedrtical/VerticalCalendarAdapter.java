package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.label.DayLabeler;
import source.PageSource;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.DateClickListener;
import com.calnonia.staff.visit.calendar.pageview.HUICalendarPagerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for the RecyclerView adapters in {@linkplain HUIVerticalCalendarView}.
 * All adapters will have the same range set, supply different types of calendar pages. This
 * adapter has various convenience methods to help the controller manage the adapter
 */
@SuppressWarnings("WeakerAccess cast")
public abstract class VerticalCalendarAdapter extends RecyclerView.Adapter<VerticalCalendarAdapter.PageViewHolder> {

    /**
     * The concrete adapters supply the page source, the title labeler and the pager view;
     * everything else is shared.
     */
    private final Context context;

    private DateClickListener pagerListener;
    private PageSource pageSource;
    private CalendarDay rangeStart, rangeEnd;

    /**
     * Read once here, so a later change to firstDayOfWeek only takes effect in a newly built
     * adapter.
     */
    private int weekStart;
    private final ArrayList<CalendarDay> selectedDates;
    private List<CalendarDay> enabledDates;

    private CalendarAttr calendarConfig;

    private CalendarDay selectRangeStart, selectRangeEnd;// 选择范围的起止日期

    private boolean selectionEnabled = true;// 是否允许选择

    private final CalendarDay today;

    /**
     * today is fixed when the adapter is built, and the default range in updateRange is measured
     * from it.
     */
    VerticalCalendarAdapter(Context context, CalendarAttr calendarConfig) {
        this.context = context;
        this.calendarConfig = calendarConfig;
        today = CalendarDay.today();
        weekStart = calendarConfig.firstDayOfWeek;
        this.selectedDates = new ArrayList<>();
        enabledDates = new ArrayList<>();
    }

    @Override
    public VerticalCalendarAdapter.PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every page holder starts as a bare LinearLayout, so all pages share one view type.
        return new PageViewHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        holder.bind(getDateAt(position));
    }

    @Override
    public int getItemCount() {
        // Stays 0 until updateRange has created a page source.
        return pageSource == null ? 0 : pageSource.getCount();
    }

    /**
     * @return A list of all currently selected dates. An unmodifiable list.
     */
    List<CalendarDay> getSelectedDates() {
        // This is a read-only view of the live list, so callers see later selection changes.
        return Collections.unmodifiableList(selectedDates);
    }

    /**
     * @param day The date we want the index of
     * @return The index of the date, clamped to the first and last page of the range
     */
    int getPositionOf(CalendarDay day) {
        // A null day maps to the middle page; for example, 201 pages give index 100. Days outside
        // the range clamp to the first or last page.
        if (day == null) {
            return getItemCount() / 2;
        } else if (rangeStart != null && day.compareTo(rangeStart) < 0) {
            return 0;
        }
        if (rangeEnd != null && day.compareTo(rangeEnd) > 0) {
            return getItemCount() - 1;
        }
        // From here on pageSource must exist, because updateRange has to have run.
        return pageSource.indexOf(day);
    }

    CalendarDay getDateAt(int index) {
        return pageSource.getItem(index);
    }

    void setDatesEnabled(List<CalendarDay> enabledDates) {
        // The list is kept as given and is read again on every bind.
        this.enabledDates = enabledDates;
        notifyDataSetChanged();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        notifyDataSetChanged();
    }

    /**
     * Set a single day to be selected or not
     *
     * @param day      The day to change
     * @param selected True if select, False if deselect
     */
    void setDateSelected(CalendarDay day, boolean selected) {
        // Duplicates are never added, and the list is refreshed only when the selection actually
        // changes.
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
                notifyDataSetChanged();
            }
        } else {
            if (selectedDates.contains(day)) {
                selectedDates.remove(day);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置集合日期的选择状态
     *
     * @param day      CalendarDay[]
     * @param selected 是否选中
     */
    void setDatesSelected(CalendarDay[] day, boolean selected) {
        // A null array is ignored. Null elements are skipped when selecting.
        if (day == null) {
            return;
        }

        for (CalendarDay calendarDay : day) {
            if (selected) {
                if ((!selectedDates.contains(calendarDay)) && (calendarDay != null)) {
                    selectedDates.add(calendarDay);
                    notifyDataSetChanged();
                }
            } else {
                if (selectedDates.contains(calendarDay)) {
                    selectedDates.remove(calendarDay);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Set the callback to handle user day clicks, page changes, and selection changes.
     * Passed along to any managed pages.
     *
     * @param pagerListener DateClickListener
     */
    void setPagerListener(DateClickListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    /**
     * 设置范围
     *
     * @param min CalendarDay
     * @param max CalendarDay
     */
    void updateRange(@Nullable CalendarDay min, @Nullable CalendarDay max) {
        // Missing bounds default to 200 years either side of today. The start falls on day 1 of
        // today's month, and the end keeps today's month and day.
        if (min == null) {
            min = CalendarDay.of(today.getYear() - 200, today.getMonth(), 1);
        }

        if (max == null) {
            max = CalendarDay.of(today.getYear() + 200, today.getMonth(), today.getDay());
        }

        this.rangeStart = min;
        this.rangeEnd = max;
        // Each call builds a fresh page source from the new bounds.
        this.pageSource = createPageSource(min, max);
        notifyDataSetChanged();
    }

    void setSelectRange(CalendarDay selectRangeStart, CalendarDay selectRangeEnd) {
        // Either end may be null; the pages receive both ends on their next bind.
        this.selectRangeStart = selectRangeStart;
        this.selectRangeEnd = selectRangeEnd;
        notifyDataSetChanged();
    }

    /**
     * Create a PageSource for this adapter. PageSource handles mapping between
     * adapter indices and CalendarDays.
     *
     * @param firstViewDay CalendarDay
     * @param lastViewDay  CalendarDay
     * @return PageSource
     */
    protected abstract PageSource createPageSource(CalendarDay firstViewDay, CalendarDay lastViewDay);

    /**
     * Create a date formatter to be used by the adapter for PageViewHolder titles. This is used when
     * binding PageViewHolders.
     *
     * @return DayLabeler
     */
    protected abstract DayLabeler createFormatter();

    /**
     * Create a HUICalendarPagerView within the PageViewHolder
     *
     * @param calendarAttr
     * @return CalendarPagerView
     */
    protected abstract HUICalendarPagerView createPagerView(CalendarAttr calendarAttr);

    protected Context getContext() {
        return context;
    }

    private int getCommonPadding() {
        return context.getResources().getDimensionPixelSize(R.dimen.hui_safe_padding);
    }

    int getFirstDayOfWeek() {
        return weekStart;
    }

    void clearSelections() {
        selectedDates.clear();
        clearSelectRangeDate();
        notifyDataSetChanged();
    }

    void clearSelectRangeDate() {
        // The list is not refreshed here; pages on screen keep the old range until they are next
        // bound.
        selectRangeStart = null;
        selectRangeEnd = null;
    }

    /**
     * Passed into the child CalendarPagerViews. Manages their visual state. All of their state
     * should be set by the controller.
     */
    class PageViewHolder extends RecyclerView.ViewHolder {

        private final HUICalendarPagerView pagerView;// 日历的主体视图
        private final LinearLayout container;// 布局总体为一个垂直的布局
        private final TextView titleView;// 标题视图
        private CalendarDay boundDate;// 当前绑定的日期

        PageViewHolder(LinearLayout itemView) {
            super(itemView);
            //noinspection CastCanBeRemovedNarrowingVariableType
            this.container = itemView;
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.hui_calendar_background));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(layoutParams);

            titleView = getTextView();
            container.addView(titleView);

            // The range is given to the pager view in bind, which runs before the holder is shown.
            pagerView = createPagerView(calendarConfig);
            container.addView(pagerView);
        }

        private TextView getTextView() {
            TextView titleView = new TextView(context);
            // The top padding is 24dp converted to pixels.
            titleView.setPadding(getCommonPadding(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics()), 0, 0);
            titleView.setTextColor(calendarConfig.titleTextColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, calendarConfig.titleTextSize);
            titleView.getPaint().setFakeBoldText(true);
            return titleView;
        }

        /**
         * Bind a specific date to this view. This will reset the view.
         *
         * @param day CalendarDay
         */
        void bind(CalendarDay day) {
            pagerView.setRange(rangeStart, rangeEnd);
            // day must not be null. The title and first day are rebuilt only when the bound date
            // changes.
            if (!day.equals(boundDate)) {
                boundDate = day;
                CharSequence text = createFormatter().formatDay(day);
                titleView.setText(text);
                pagerView.updateFirstViewDay(day);
            }

            // Selection, range, enabled dates and the listener are pushed on every bind, so
            // notifyDataSetChanged refreshes them on pages already bound.
            pagerView.setSelectedDates(selectedDates);
            pagerView.updateRangeSelection(selectRangeStart, selectRangeEnd);
            pagerView.setDatesEnabled(enabledDates);
            pagerView.setSelectionEnabled(selectionEnabled);
            pagerView.setOnDateClickListener(pagerListener);
        }
    }

}
