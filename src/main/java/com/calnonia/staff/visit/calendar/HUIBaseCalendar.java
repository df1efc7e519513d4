/*
 * Abstract calendar view base that turns single taps and dragged ranges from its page views into a
 * selection held by an injected data operator, then reports changes to up to three optional
 * listeners. Construction reads the style defaults and then the XML attributes into calendarAttrs.
 * The data and view operators must be set through setIDataOperate and setIViewOperate before any
 * selection, range, save or restore call, because those calls use them directly. Taps flow from
 * onDateClick to toggleDate, and drags flow through onSelectionChanged; both branch on
 * selectionMode (1 single, 2 range, anything else clears) and then refresh the range text through
 * the view operator.
 */
package com.calnonia.staff.visit.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.calendar.DateRange;
import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.data.CalendarDay;
import com.calnonia.staff.visit.calendar.itemview.HUIBaseItemView;
import com.calnonia.staff.visit.calendar.pageview.DateClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implementing DateClickListener lets item and page views report taps and drag ranges back to this
 * class; subclasses must supply setMode.
 */
public abstract class HUIBaseCalendar extends RelativeLayout implements DateClickListener {
    /**
     * Each listener is optional; the dispatch methods skip any listener that is null.
     */
    private OnDateSelectedListener2 onDateSelectedListener;
    private OnDateClickListener onDateClickListener;
    private OnDateSelectedConfirmListener onDateSelectedConfirmListener;


    public HUIBaseCalendar(final Context context) {
        this(context, null);
    }

    public HUIBaseCalendar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every constructor ends here, and init runs during superclass construction, so calendarAttrs
     * and defaultAttrs are already filled when a subclass constructor body starts.
     */
    public HUIBaseCalendar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    /**
     * The order matters: defaultAttrs must be built first, because initAttrs uses it as the
     * fallback for each attribute missing from the XML.
     */
    private void init(final Context context, final AttributeSet attrs) {
        this.context = context;

        initDefaultAttrs();
        initAttrs(attrs);
    }

    /**
     * Reads the HUICalendarDefaultStyle resource style against the same styleable, passing
     * defaultAttrs as both the output and the fallback. The fallback for each attribute is
     * therefore whatever a fresh CalendarAttr holds, and the style overrides it.
     */
    private void initDefaultAttrs() {
        defaultAttrs = new CalendarAttr();

        TypedArray t = context.obtainStyledAttributes(
                R.style.HUICalendarDefaultStyle, R.styleable.HUIBaseCalendar
        );
        readAttributes(t, defaultAttrs, defaultAttrs);
        // recycle hands the TypedArray back to the framework, so t must not be touched afterwards.
        t.recycle();
    }

    public void setOnDateSelectedListener(final OnDateSelectedListener2 listener){
        this.onDateSelectedListener = listener;
    }

    public void setOnDateClickListener(final OnDateClickListener listener){
        this.onDateClickListener = listener;
    }

    public void setOnDateSelectedConfirmListener(final OnDateSelectedConfirmListener listener){
        this.onDateSelectedConfirmListener = listener;
    }

    /**
     * Set in init; getCommonPadding reads resources through it.
     */
    protected Context context;

    /**
     * 日历最小日期
     */
    protected CalendarDay minimumDate;

    /**
     * 日历最大日期
     */
    protected CalendarDay maximumDate;

    /**
     * Public and mutable. The selection code reads selectionMode and afterTodayEnable from it on
     * every event, so direct edits take effect at once. Use setSelectionMode to change the mode,
     * because it also adjusts the current selection and informs the data operator.
     */
    public CalendarAttr calendarAttrs;

    protected CalendarAttr defaultAttrs;


    @Override
    public void onDateClick(final HUIBaseItemView item) {
        CalendarDay newState = item.getDate();
        // A tapped day whose compareToToday result is negative is ignored entirely: no listener
        // fires and the selection stays as it was.
        if (newState.compareToToday() < 0) {
            return;
        }

        // The requested state is the inverse of the item's current selected flag, so each tap
        // toggles that day.
        toggleDate(newState, !item.isSelected());
    }

    @Override
    public void onSelectionChanged(final DateRange range) {
        // A range that starts after today is dropped when afterTodayEnable is false; a range
        // starting today or earlier always passes this check.
        if (range.start.compareToToday() > 0 && !calendarAttrs.afterTodayEnable) {
            return;
        }

        switch (calendarAttrs.selectionMode) {
            case 1: // 单选
                // selectRange clears the old selection first and then marks every day of the span
                // plus its two ends. The click listener then gets the span with selected=true, and
                // the range listener gets the same span.
                selectRange(range, true);

                // 通知用户selected，全为true
                dispatchDateClick(range.start, range.end, true);
                // 同时也有范围
                dispatchRangeChanged(range.start, range.end);

                break;
            case 2: // 范围选择
                List<CalendarDay> selectedDates = dataOperate.getSelectedDates2();

                // Range mode branches on how many days the operator already holds; with zero or
                // one, the dragged span simply replaces the selection.
                if (selectedDates.size() == 0 || selectedDates.size() == 1) {

                    selectRange(range, true);

                    dispatchDateClick(range.start, range.end, true);

                } else if (selectedDates.size() == 2) { // 选择了一个范围

                    // 判断当前选择范围是否包含了之前的那个范围
                    final boolean enclosed = range.encloses(dataOperate.getSelectedDates2());

                    // If the drag encloses the stored pair, it acts as a deselect: the selection
                    // is cleared and the click listener gets the span with selected=false.
                    if (enclosed) {
                        dataOperate.clearSelections();

                        // 没选择，全为false
                        dispatchDateClick(range.start, range.end, false);
                    } else { // 不包含直接选择了一个范围

                        // 且上一次是单独的一个日期
                        final boolean isSingleSelected = DateRange.of(selectedDates).isSingleDay();
                        // If the stored pair covers a single day, the drag is clamped against it
                        // and both listeners get the clamped span. Otherwise the new span replaces
                        // the old pair, and only the click listener is told.
                        if (isSingleSelected) {

                            // 修剪这个范围
                            final DateRange trimedRange = range.clamp(dataOperate.getSelectedDates2());

                            selectRange(trimedRange, true);

                            // 通知用户修剪后的范围
                            dispatchDateClick(trimedRange.start, trimedRange.end, false);

                            // 同时也有范围
                            dispatchRangeChanged(trimedRange.start, trimedRange.end);

                        } else {
                            // 直接选择当前范围
                            selectRange(range, true);

                            dispatchDateClick(range.start, range.end, false);
                        }
                    }
                }
                break;
            default:
                // Any other mode clears the selection and the text, then returns before the shared
                // text refresh below.
                dataOperate.clearSelections();
                // 清空选择的范围文本
                setSelectedRangeDateText(null);
                return;

        } //end switch

        // After either handled mode, the text is rebuilt from what the operator now holds rather
        // than from the range argument.
        setSelectedRangeDateText(dataOperate.getSelectedDates2());
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        // The old list is read before clearing so that each previously selected day can be
        // reported to the range listener with a null end.
        final List<CalendarDay> olds = getSelectedDates();
        dataOperate.clearSelections();
        // 通知外部
        for (CalendarDay calendarDay : olds) {
            dispatchRangeChanged(calendarDay, null);
        }
        setSelectedRangeDateText(null);
    }

    protected void dispatchDateClick(CalendarDay start, CalendarDay end, boolean selected) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        OnDateClickListener listener = this.onDateClickListener;
        if (listener != null) {
            listener.onDateClick(start, end, selected);
        }
    }

    protected void dispatchRangeChanged(CalendarDay start, CalendarDay end) {
        OnDateSelectedListener2 listener = this.onDateSelectedListener;
        if (listener != null) {
            listener.onDateSelected(start, end);
        }
    }

    /**
     * Reports the selection to the confirm listener with the earliest day first. No days gives
     * (null, null) and one day gives (day, null). Two days are swapped if needed: a list of [10th,
     * 4th] fails the less-than test, so the listener gets (4th, 10th). With more than two days,
     * nothing is reported.
     */
    protected void dispatchSelectedConfirm() {
        if (onDateSelectedConfirmListener == null) return;

        List<CalendarDay> selectedDates = getSelectedDates();

        if (selectedDates.size() == 0) {

            onDateSelectedConfirmListener.onConfirm(null, null);

        } else if (selectedDates.size() == 1) {

            if (onDateSelectedConfirmListener != null)
                onDateSelectedConfirmListener.onConfirm(selectedDates.get(0), null);

        } else if (selectedDates.size() == 2) {

            if (selectedDates.get(0).compareTo(selectedDates.get(1)) < 0) {

                onDateSelectedConfirmListener.onConfirm(selectedDates.get(0), selectedDates.get(1));

            } else {

                onDateSelectedConfirmListener.onConfirm(selectedDates.get(1), selectedDates.get(0));

            }
        }
    }

    /**
     * Returns the hui_safe_padding dimension converted to whole pixels.
     */
    protected int getCommonPadding() {
        return context.getResources().getDimensionPixelSize(R.dimen.hui_safe_padding);
    }

    public CalendarDay getCurrentDate() {
        return dataOperate.getCurrentDate2();
    }

    public int getFirstDayOfWeek() {
        return calendarAttrs.firstDayOfWeek;
    }

    /**
     * @return 获取最大可选择日期.
     */
    public CalendarDay getMaximumDate() {
        return maximumDate;
    }


    /**
     * @return 获取最小可选择日期.
     */
    public CalendarDay getMinimumDate() {
        return minimumDate;
    }


    /**
     * Returns the last entry of the operator's list, or null when the list is empty. With a range,
     * that is the second stored day, which depends on the operator's ordering rather than on which
     * date is later.
     */
    public CalendarDay getSelectedDate() {
        List<CalendarDay> selectedDates = dataOperate.getSelectedDates2();
        if (selectedDates.isEmpty()) {
            return null;
        }

        return selectedDates.get(selectedDates.size() - 1);
    }


    public List<CalendarDay> getSelectedDates() {
        return dataOperate.getSelectedDates2();
    }

    /**
     * Sets every CalendarAttr field from t, each falling back to the matching field of defaults
     * when the attribute is absent. out and defaults may be the same object, as in
     * initDefaultAttrs, because each field is read before it is written.
     */
    protected void readAttributes(TypedArray t, CalendarAttr out, CalendarAttr defaults) {
        out.firstDayOfWeek = t.getInt(R.styleable.HUIBaseCalendar_hui_calendar_firstweekday, defaults.firstDayOfWeek);
        out.mode = t.getInt(R.styleable.HUIBaseCalendar_hui_calendar_mode, defaults.mode);
        out.selectionMode = t.getInt(R.styleable.HUIBaseCalendar_hui_calendar_selection_mode, defaults.selectionMode);
        out.afterTodayEnable = t.getBoolean(R.styleable.HUIBaseCalendar_hui_calendar_aftertoday_enable, defaults.afterTodayEnable);

        out.titleTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_pager_title_color, defaults.titleTextColor);
        out.titleTextSize = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_pager_title_size, defaults.titleTextSize);

        out.weekDayTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_week_color, defaults.weekDayTextColor);
        out.weekDayTextSize = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_week_size, defaults.weekDayTextSize);

        out.defaultTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_item_color, defaults.defaultTextColor);
        out.defaultBgColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_item_background_color, defaults.defaultBgColor);
        out.defaultTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_item_size, defaults.defaultTextSize);

        out.disabledTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_item_disable_color, defaults.disabledTextColor);
        out.disabledBgColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_item_disable_background_color, defaults.disabledBgColor);
        out.disabledTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_item_disable_size, defaults.disabledTextSize);

        out.todayTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_item_today_color, defaults.todayTextColor);
        out.todayStrokeColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_item_today_background_color, defaults.todayStrokeColor);
        out.todayTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_item_today_size, defaults.todayTextSize);

        out.selectedTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_item_select_color, defaults.selectedTextColor);
        out.selectedBgColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_item_select_background_color, defaults.selectedBgColor);
        out.selectedTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_item_select_size, defaults.selectedTextSize);

        out.rangeTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_item_range_color, defaults.rangeTextColor);
        out.rangeBgColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_item_range_background_color, defaults.rangeBgColor);
        out.rangeTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_item_range_size, defaults.rangeTextSize);

        out.confirmTextColor = t.getColor(R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_color, defaults.confirmTextColor);
        out.confirmBackgroundColor = t.getLayoutDimension(R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_background_color, defaults.confirmBackgroundColor);
        out.confirmTextSize = t.getDimensionPixelSize(R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_size, defaults.confirmTextSize);
    }

    /**
     * Attributes given on the view in XML override the style defaults read earlier; any attribute
     * not found takes its defaultAttrs value.
     */
    protected void initAttrs(AttributeSet attrs) {
        calendarAttrs = new CalendarAttr();

        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.HUIBaseCalendar);
        readAttributes(t, calendarAttrs, defaultAttrs);
        t.recycle();
    }



    /**
     * 日历模式
     */
    public abstract void setMode(int mode);


    /**
     * Whatever the mode, the click listener first hears about the single tapped day with its new
     * state. In single mode only a select is acted on, so tapping the already selected day sends
     * selected=false but leaves the selection unchanged.
     */
    protected void toggleDate(CalendarDay newState, boolean selected) {
        // 通知日期点击
        dispatchDateClick(newState, null, selected);

        switch (calendarAttrs.selectionMode) {
            case 1: // 单选
                if (selected) {
                    dataOperate.clearSelections();
                    dataOperate.selectDate(newState, true);

                    // 通知外部
                    dispatchRangeChanged(newState, null);
                }
                break;
            case 2: // 范围选择
                // The tap is applied first, and then the count decides the outcome. More than two
                // days means a third was picked, so the selection restarts from this day alone.
                // Exactly two days become a range, earliest first: if the operator returns [12th,
                // 8th], selectRange and the range listener both get 8th to 12th. With fewer than
                // two days, the operator's clearAll is called.
                dataOperate.selectDate(newState, selected);

                if (dataOperate.getSelectedDates2().size() > 2) {
                    dataOperate.clearSelections();
                    dataOperate.selectDate(newState, true);
                } else if (dataOperate.getSelectedDates2().size() == 2) {
                    List<CalendarDay> selectedDates = dataOperate.getSelectedDates2();

                    if (selectedDates.get(0).compareTo(selectedDates.get(1)) > 0) {
                        dataOperate.selectRange(selectedDates.get(1), selectedDates.get(0));

                        dispatchRangeChanged(selectedDates.get(1), selectedDates.get(0));
                    } else {
                        dataOperate.selectRange(selectedDates.get(0), selectedDates.get(1));

                        dispatchRangeChanged(selectedDates.get(0), selectedDates.get(1));
                    }
                } else {
                    dataOperate.clearAll();
                }
                break;
            default:
                dataOperate.clearSelections();
                setSelectedRangeDateText(null);
                return;
        }

        // 更新选择的范围文本
        setSelectedRangeDateText(dataOperate.getSelectedDates2());
    }



    /**
     * 设置最小和最大可选日期.
     *
     * @param min 最小的可选日期
     * @param max 最大的可选日期
     */
    public void setDateRange(final CalendarDay min, final CalendarDay max) {

        // The limits are kept here for the getters and onSaveInstanceState, and are passed to the
        // operator to apply; null values are passed through unchecked.
        minimumDate = min;
        maximumDate = max;
        dataOperate.setDateRange(min, max);
    }


    /**
     * 移置日期
     *
     * @param day      要移动的天
     * @param selected 是否选中
     */
    public void moveToDate(final CalendarDay day, boolean selected) {
        // A null day is ignored. Otherwise the day's index from the data operator is handed to the
        // view operator together with the flag.
        if (day == null) return;

        int position = dataOperate.indexOf(day);
        viewOperate.setItemSelected(position, selected);
    }

    /**
     * Replaces the selection: it clears, applies the flag to every day from r.toArray(), and then
     * marks r.start and r.end as a range. The ends are marked even when selected is false.
     */
    public void selectRange(DateRange r, boolean selected) {
        // 先清空

        dataOperate.clearSelections();

        dataOperate.selectDates(r.toArray(), selected);

        // 标记范围两端
        dataOperate.selectRange(r.start,r.end);
    }


    /**
     * Select a date to be shown.
     *
     * @param day      The date to select
     * @param selected 是否选中
     */
    public void selectDate(final CalendarDay day, boolean selected) {
        // Unlike toggleDate, this ignores selectionMode and fires no listener: it adds or removes
        // the day directly and refreshes only the range text.
        if (day == null) return;

        dataOperate.selectDate(day, selected);

        setSelectedRangeDateText(dataOperate.getSelectedDates2());
    }


    /**
     * The Parcel layout is positional, so the Parcel constructor must read the fields in exactly
     * the order writeToParcel writes them (minimum, maximum, selected list, mode, current); any
     * mismatch corrupts the restore.
     */
    protected static class SavedState extends View.BaseSavedState {

        CalendarDay minimumDate = null;
        CalendarDay maximumDate = null;
        public List<CalendarDay> selectedDates = new ArrayList<>();
        int selectionMode = 2;
        public CalendarDay currentDate = null;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // readParcelable uses CalendarDay's class loader to rebuild each day, and a value
            // written as null is read back as null.
            minimumDate = in.readParcelable(CalendarDay.class.getClassLoader());
            maximumDate = in.readParcelable(CalendarDay.class.getClassLoader());
            in.readTypedList(selectedDates, CalendarDay.CREATOR);
            selectionMode = in.readInt();
            currentDate = in.readParcelable(CalendarDay.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(minimumDate, 0);
            out.writeParcelable(maximumDate, 0);
            out.writeTypedList(selectedDates);
            out.writeInt(selectionMode);
            out.writeParcelable(currentDate, 0);
        }

        /**
         * Parcelable requires this creator so the framework can rebuild a SavedState from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {

        // The cast expects the object produced by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Restores in this order: the limits, then a clear, then the saved current date, then each
        // saved day through selectDate, which applies none of toggleDate's mode rules.
        setDateRange(ss.minimumDate, ss.maximumDate);

        clearSelection();
        setCurrentDate(ss.currentDate);

        for (CalendarDay calendarDay : ss.selectedDates) {
            selectDate(calendarDay, true);
        }

        // When two days were saved, they are marked again as a range with the earliest first,
        // because selectDate alone marks only individual days.
        if (ss.selectedDates.size() == 2) {
            if (ss.selectedDates.get(0).compareTo(ss.selectedDates.get(1)) > 0) {
                dataOperate.selectRange(ss.selectedDates.get(1), ss.selectedDates.get(0));
            } else {
                dataOperate.selectRange(ss.selectedDates.get(0), ss.selectedDates.get(1));
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // super must be called first so the base view state is kept; the calendar fields are then
        // layered on top of it.
        final Parcelable superState = super.onSaveInstanceState();
        SavedState mMcoSavedState = new SavedState(superState);
        mMcoSavedState.currentDate = getCurrentDate();
        mMcoSavedState.maximumDate = getMaximumDate();
        mMcoSavedState.minimumDate = getMinimumDate();
        mMcoSavedState.selectedDates = getSelectedDates();
        mMcoSavedState.selectionMode = calendarAttrs.selectionMode;
        return mMcoSavedState;
    }


    /**
     * Converts through CalendarDay.from and then moves to that day with the flag set to true.
     */
    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void setCurrentDate(CalendarDay calendar) {
        moveToDate(calendar, true);
    }

    /**
     * Does nothing while no data operator is set; this is the only method here that checks for a
     * missing operator.
     */
    public void setDatesEnabled(List<CalendarDay> enableDates) {
        if (dataOperate == null) return;
        dataOperate.setEnabledDates(enableDates);
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(CalendarDay.from(calendar));
    }

    /**
     * A null day clears the whole selection; any other day is added through selectDate without
     * clearing earlier selections.
     */
    public void setSelectedDate(CalendarDay calendar) {
        if (calendar != null) {
            selectDate(calendar, true);
        } else {
            clearSelection();
        }
    }

    /**
     * A null or empty list shows an empty string, and one day shows that day formatted. For two or
     * more days only the first two are used, printed earliest first: with [20th, 5th] the first
     * compares greater, so the pattern {1} - {0} prints 5th - 20th.
     */
    protected void setSelectedRangeDateText(List<CalendarDay> selectedDates) {
        if (selectedDates == null || selectedDates.size() == 0) {

            viewOperate.showRangeText("");

        } else if (selectedDates.size() == 1) {

            // 只选择了一个日期
            viewOperate.showRangeText(dataOperate.formatDate(selectedDates.get(0)));
        } else {
            // 有范围
            if (selectedDates.get(0).compareTo(selectedDates.get(1)) > 0) {

                viewOperate.showRangeText(MessageFormat.format("{1} - {0}"
                        , dataOperate.formatDate(selectedDates.get(0))
                        , dataOperate.formatDate(selectedDates.get(1))));
            } else {

                viewOperate.showRangeText(MessageFormat.format("{0} - {1}",
                        dataOperate.formatDate(selectedDates.get(0))
                        , dataOperate.formatDate(selectedDates.get(1))));

            }
        }
    }


    /**
     * Switching from range (2) to single (1) with a selection keeps only the list's last entry as
     * the selected day. Switching to range always clears the selection. Any other value is stored
     * as 0 and clears only if the old mode was not already 0. The data operator receives mode
     * exactly as it was passed in.
     */
    public void setSelectionMode(final int mode) {

        int oldMode = calendarAttrs.selectionMode;
        calendarAttrs.selectionMode = mode;
        switch (calendarAttrs.selectionMode) {
            case 1: // 单选
                if (oldMode == 2 && !getSelectedDates().isEmpty()) {
                    // The last day is read before clearing, because clearing would make
                    // getSelectedDate return null.
                    final CalendarDay last = getSelectedDate();
                    dataOperate.clearSelections();
                    setSelectedDate(last);
                }
                break;
            case 2: // 范围选择
                clearSelection();
                break;
            default:
                calendarAttrs.selectionMode = 0;
                if (oldMode != 0) {
                    clearSelection();
                }
        }

        dataOperate.setSelectionMode2(mode);
    }



    /**
     * Both operators are injected after construction and are required by the selection, range,
     * save and restore methods.
     */
    private IDataOperate dataOperate;
    private IViewOperate viewOperate;

    public void setIDataOperate(IDataOperate dataOperate){
        this.dataOperate= dataOperate;
    }

    public void setIViewOperate(IViewOperate viewOperate){
        this.viewOperate= viewOperate;
    }

    /**
     * The contract this calendar relies on for selection storage, date formatting, limits and
     * index lookup. The order of getSelectedDates2 matters: callers treat entries 0 and 1 as the
     * two range ends, and getSelectedDate returns the last entry.
     */
    public interface IDataOperate{

        CalendarDay getCurrentDate2();

        public String formatDate(final CalendarDay date);

        public List<CalendarDay> getSelectedDates2();

        void clearSelections();

        void clearAll();

        /** 设置日期范围 */
        void setDateRange(CalendarDay min, CalendarDay max);

        /** 选择或不选择某个日期 */
        void selectDate(CalendarDay date, boolean selected);

        /**
         * 选择或取消选择一系列日期
         *
         * @param dates 日期
         */

        void selectDates(CalendarDay[] dates, boolean selected);


        /**
         * 选择一个范围
         */
        void selectRange(CalendarDay date1, CalendarDay date2);

        /** 设置可用的日期 */
        void setEnabledDates(List<CalendarDay> dates);

        int indexOf(CalendarDay date);

        void setSelectionMode2(int mode);

    } //end IDataOperate

    /**
     * The rendering side: it positions the view by item index and shows the text built by
     * setSelectedRangeDateText.
     */
    public interface IViewOperate{

        void setItemSelected(int position, boolean smoothScroll);

        /**
         * 显示日期选择范围的字符串
         */
        void showRangeText(String text);

    } //end IViewOperate

    /**
     * Receives the confirmed selection as the earlier day then the later day, with null for a
     * missing end; dispatchSelectedConfirm builds the arguments.
     */
    public interface OnDateSelectedConfirmListener {
        void onConfirm(CalendarDay date, CalendarDay date2);
    }

}
