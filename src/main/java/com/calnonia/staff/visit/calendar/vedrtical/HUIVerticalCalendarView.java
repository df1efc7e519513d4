/*
 * Hosts a vertically scrolling calendar whose RecyclerView adapter is chosen by mode, above a
 * week-title row, a divider, a selection summary line and two confirm buttons. The constructor
 * registers DataOperate and ViewOperate with the base calendar, which reaches the adapter and
 * views only through them. setMode is the only place that builds an adapter, so it must run before
 * any DataOperate call. It also attaches the adapter, chooses which header views and confirm
 * button show, and rebinds listeners.
 */
package com.calnonia.staff.visit.calendar.vedrtical;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;
import app.calendar.label.PatternDayLabeler;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.HUIBaseCalendar;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.pageview.HUITitleWeekView;

import java.util.List;

public class HUIVerticalCalendarView extends HUIBaseCalendar {

    private View dividerLine;// 分割线
    private HUITitleWeekView titleWeekView;// 第一行显示周几
    private RecyclerView recyclerView;// 主视图recyclerview
    private TextView selectDateShowView;// 顶部标题显示选中的统计
    private TextView confirmBtn;//确定
    private TextView confirmBtn2;//确定2

    /**
     * Replaced on every setMode call; all data calls go to whichever adapter is current.
     */
    private VerticalCalendarAdapter adapter;
    /**
     * Used only by DataOperate.formatDate; page titles come from each adapter's own labeler.
     */
    private PatternDayLabeler formatter;

    private void initViews() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.hui_calendar_background));
        formatter = new PatternDayLabeler(context.getResources().getString(R.string.hui_calendar_ymd));

        // 设置日历主视图
        LayoutInflater.from(context)
                .inflate(R.layout.calnonia_staff_visit_hui_calendar_recyclerview_layout, this, true);
        // 周标题视图
        titleWeekView = findViewById(R.id.hui_calendar_week_title);
        titleWeekView.setAttr(calendarAttrs);
        titleWeekView.setBackgroundColor(ContextCompat.getColor(context, R.color.hui_calendar_background));

        // 分割视图
        dividerLine = findViewById(R.id.hui_calendar_recyclerview_divide_line);

        // 顶部显示选择范围的数据视图
        selectDateShowView = findViewById(R.id.hui_calendar_select_date_show_view);
        // Only the left padding is replaced; top, right and bottom keep their layout values.
        selectDateShowView.setPadding(getCommonPadding(), selectDateShowView.getPaddingTop(),
                selectDateShowView.getPaddingRight(), selectDateShowView.getPaddingBottom());

        // 确定按钮
        confirmBtn = findViewById(R.id.hui_calendar_confirm_btn);
        confirmBtn.setBackgroundColor(calendarAttrs.confirmBackgroundColor);
        confirmBtn.setTextColor(calendarAttrs.confirmTextColor);
        confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, calendarAttrs.confirmTextSize);
        confirmBtn2 = findViewById(R.id.hui_calendar_confirm_btn2);

        // 切换视图
        recyclerView = findViewById(R.id.hui_calendar_recyclerview);
        // getCurrentDate2 casts the layout manager back to LinearLayoutManager, so another manager
        // type would break it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        applyFirstDayOfWeek(calendarAttrs.mode);
    }

    private void applyFirstDayOfWeek(int weekDay) {
    }

    private void bindListeners() {
        // VerticalWeekAdapter overrides setPagerListener, so for week mode this view gets whole
        // Sunday-to-Saturday ranges instead of single day clicks.
        adapter.setPagerListener(this);
        // Both buttons end in dispatchSelectedConfirm, so confirming behaves the same whichever
        // one the mode shows.
        confirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);

                dispatchSelectedConfirm();
            }
        });
        confirmBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);

                dispatchSelectedConfirm();
            }
        });
    }

    public HUIVerticalCalendarView(Context context) {
        this(context, null);
    }

    public HUIVerticalCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 子类继承父类时的设置...内部类继承
        setIDataOperate(new DataOperate());
        setIViewOperate(new ViewOperate());
        // initViews reads the inherited context and calendarAttrs, so it runs after super(...).
        initViews();
    }

    /**
     * Every method dereferences adapter, so none may run before setMode has built one.
     */
    private class DataOperate implements IDataOperate {

        @Override
        public String formatDate(CalendarDay date) {
            return formatter.formatDay(date);
        }

        @Override
        public void selectDates(CalendarDay[] days, boolean isSelect) {
            adapter.setDatesSelected(days, isSelect);
        }

        @Override
        public void clearAll() {
            adapter.clearSelectRangeDate();
        }

        @Override
        public void setEnabledDates(List<CalendarDay> enabledDates) {
            adapter.setDatesEnabled(enabledDates);
        }

        @Override
        public List<CalendarDay> getSelectedDates2() {
            // This is the adapter's unmodifiable view of its selection list: callers see later
            // changes but cannot edit it.
            return adapter.getSelectedDates();
        }

        @Override
        public int indexOf(CalendarDay date) {
            // The adapter maps a null date to the middle page and clamps out-of-range dates to the
            // first or last page.
            return adapter.getPositionOf(date);
        }

        @Override
        public void selectDate(CalendarDay day, boolean isSelect) {
            adapter.setDateSelected(day, isSelect);
        }

        @Override
        public void setDateRange(CalendarDay start, CalendarDay end) {
            adapter.updateRange(start, end);
        }

        @Override
        public CalendarDay getCurrentDate2() {
            // In month mode this is January 1 of the first fully visible year.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int index = layoutManager.findFirstCompletelyVisibleItemPosition();
            return adapter.getDateAt(index);
        }

        @Override
        public void clearSelections() {
            adapter.clearSelections();
        }

        @Override
        public void setSelectionMode2(int selectionMode) {
            adapter.setSelectionEnabled(selectionMode != 0);
        }

        @Override
        public void selectRange(CalendarDay firstDate, CalendarDay lastDate) {
            adapter.setSelectRange(firstDate, lastDate);
        }
    }

    private class ViewOperate implements IViewOperate {

        @Override
        public void setItemSelected(int position, boolean center) {
            recyclerView.scrollToPosition(position);
        }

        @Override
        public void showRangeText(String s) {
            selectDateShowView.setText(s);// 范围内的选中日期统计
        }
    }

    /**
     * 按模式切换适配器和界面
     *
     * @param mode 0 日, 1 周, 2 月, 3 季, 4 年
     */
    @Override
    public void setMode(int mode) {
        // Stored first because the week branch below tests calendarAttrs.mode, not the parameter.
        calendarAttrs.mode = mode;

        CalendarDay date = CalendarDay.today();

        // Day and week modes show the summary line, week-title row, divider and first confirm
        // button; the other modes hide them and show confirmBtn2.
        if (mode == 0 || mode == 1) {
            if (mode == 0) {
                adapter = new VerticalDayAdapter(context, calendarAttrs);
            } else if (calendarAttrs.mode == 1) {
                adapter = new VerticalWeekAdapter(context, calendarAttrs);
            }

            confirmBtn2.setVisibility(GONE);
            selectDateShowView.setVisibility(VISIBLE);
            confirmBtn.setVisibility(VISIBLE);
            titleWeekView.setVisibility(VISIBLE);
            dividerLine.setVisibility(VISIBLE);
        } else {
            // 月
            if (mode == 2) {
                adapter = new VerticalMonthAdapter(context, calendarAttrs);
            }
            // 季
            else if (mode == 3) {
                adapter = new VerticalSeasonAdapter(context, calendarAttrs);
            }
            // 年
            else if (mode == 4) {
                adapter = new VerticalYearAdapter(context, calendarAttrs);
            }

            confirmBtn2.setVisibility(VISIBLE);
            selectDateShowView.setVisibility(GONE);
            confirmBtn.setVisibility(GONE);
            titleWeekView.setVisibility(GONE);
            dividerLine.setVisibility(GONE);

            calendarAttrs.selectionMode = 1;
            date = CalendarDay.of(date.getYear(), date.getMonth(), 1);
        }

        // The null end makes updateRange use today's year plus 200, so for current year Y month
        // mode gets pages Y to Y+200, 201 in all.
        CalendarDay first = CalendarDay.of(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1);
        adapter.updateRange(first, null);
        // The range is set before attaching, so the first getItemCount and binds already have a
        // page source.
        recyclerView.setAdapter(adapter);
        super.setCurrentDate(date);
        super.selectDate(date, false);
        // Rerun on each mode change because every new adapter starts without a pager listener.
        bindListeners();
    }
}
