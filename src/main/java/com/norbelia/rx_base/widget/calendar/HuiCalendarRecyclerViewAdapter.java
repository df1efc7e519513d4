/*
 * Lists calendar pages vertically, each a title and a page view made by subclass factories;
 * positions map to dates through the DateRangeIndex built in the constructor. Clicks from page
 * views come back through onDateClickListener, which updates the shared selection list according
 * to the mode, redraws all pages and notifies the listener.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.norbelia.rx_base.widget.calendar.format.DateFormatYMFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向日历的适配器：每页一个标题和一页日历，页的划分由子类的 DateRangeIndex 给出；
 * 点日格时按选择模式选中，交给 OnDateSelectedListener
 */
abstract class HuiCalendarRecyclerViewAdapter extends RecyclerView.Adapter<HuiCalendarRecyclerViewAdapter.PageHolder> implements OnDateClickListener {
    private final Context context;
    /**
     * Passed by reference to every bound page, so pages read the current selection directly.
     */
    private final List<CalendarDay> selected = new ArrayList<>();
    /**
     * 0 turns clicks off, 1 keeps a single date, and any other value toggles dates freely.
     */
    private int selectionMode;
    private DateRangeIndex rangeIndex;
    private OnDateSelectedListener listener;

    HuiCalendarRecyclerViewAdapter(Context context, int selectionMode) {
        this.context = context;
        this.selectionMode = selectionMode;
        CalendarDay today = CalendarDay.today();
        // createRangeIndex runs inside this constructor, before subclass field initialisers, so
        // implementations must not rely on subclass fields. The range runs from the first day of
        // month 0, twenty years back, to today.
        rangeIndex = createRangeIndex(CalendarDay.from(today.getYear() - 20, 0, 1), today);
    }

    protected Context getContext() {
        return context;
    }

    protected abstract DateRangeIndex createRangeIndex(CalendarDay min, CalendarDay max);

    protected abstract DateFormatYMFormatter getItemTitleFormat();

    protected abstract HuiPageView createCalendarPagerView();

    void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        // Changing the mode drops the selection, so a multi-selection cannot carry over into
        // single mode.
        selected.clear();
        notifyDataSetChanged();
    }

    void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    int indexOf(CalendarDay day) {
        return rangeIndex.indexOf(day);
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams lets the recycler take the root at full width.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        HuiPageView page = createCalendarPagerView();
        root.addView(title);
        root.addView(page);
        return new PageHolder(root, title, page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        CalendarDay first = rangeIndex.getItem(position);
        holder.title.setText(getItemTitleFormat().format(first));
        // The page receives this adapter as its click listener.
        holder.page.bind(first, selected, this);
    }

    @Override
    public int getItemCount() {
        return rangeIndex.getCount();
    }

    @Override
    public void onDateClickListener(android.view.View dateView) {
        // Only HuiMonthDayView carries a date, and other views are ignored.
        if (selectionMode == 0 || !(dateView instanceof HuiMonthDayView)) {
            return;
        }
        CalendarDay date = ((HuiMonthDayView) dateView).getDate();
        // Decided before clearing. With [5th] selected in single mode, tapping the 3rd leaves
        // [3rd] and reports true. Tapping the 5th instead clears the list, reports false, and
        // leaves it empty.
        boolean nowSelected = !selected.contains(date);
        if (selectionMode == 1) {
            selected.clear();
        }
        if (nowSelected) {
            selected.add(date);
        } else {
            // contains and remove rely on CalendarDay.equals, so dates must compare by value.
            selected.remove(date);
        }
        // Full redraw so every page, not only the tapped one, shows the new selection.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDateSelected(date, nowSelected);
        }
    }

    /**
     * Keeps the title and page made in onCreateViewHolder for later rebinding.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final HuiPageView page;

        PageHolder(LinearLayout root, TextView title, HuiPageView page) {
            super(root);
            this.title = title;
            this.page = page;
        }
    }
}
