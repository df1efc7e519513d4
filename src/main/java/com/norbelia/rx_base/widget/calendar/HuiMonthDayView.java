/*
 * Text cell for one calendar day whose colours are recomputed from its state after each change.
 */
package com.norbelia.rx_base.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbelia.rx_base.widget.calendar.data.CalendarDay;
import com.norbelia.rx_base.widget.calendar.utils.ColorUtils;

/**
 * 月历里的一天：选中、范围内、不可用各有样式
 */
public class HuiMonthDayView extends AppCompatTextView {
    /**
     * Set once at construction, and the cell shows only its day number.
     */
    private final CalendarDay date;
    private boolean inRange;
    private boolean enabledDay = true;

    public HuiMonthDayView(Context context, CalendarDay date) {
        super(context);
        this.date = date;
        setGravity(Gravity.CENTER);
        setText(String.valueOf(date.getDay()));
        // Styled once at the start, so a new cell draws as enabled, unselected and out of range.
        applyStyle();
    }

    public CalendarDay getDate() {
        return date;
    }

    /**
     * 在今天之后
     */
    public boolean afterToday() {
        // Compared against today at call time, so the answer can change while the view lives.
        return date.isAfter(CalendarDay.today());
    }

    public void setChecked(boolean checked) {
        // The checked state uses View's selected flag, which applyStyle reads back.
        setSelected(checked);
        applyStyle();
    }

    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        applyStyle();
    }

    public void setDayEnabled(boolean enabled) {
        this.enabledDay = enabled;
        applyStyle();
    }

    public boolean isDayEnabled() {
        return enabledDay;
    }

    private void applyStyle() {
        // Selected takes priority over in-range, which takes priority over enabled; a disabled day
        // inside the range still looks in-range.
        if (isSelected()) {
            setBackgroundColor(ColorUtils.getBrand(getContext()));
            setTextColor(Color.WHITE);
        } else if (inRange) {
            setBackgroundColor(ColorUtils.getNeutral8(getContext()));
            setTextColor(ColorUtils.getNeutral2(getContext()));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            // This is the only branch where enabledDay affects the colour.
            setTextColor(enabledDay ? ColorUtils.getNeutral2(getContext()) : ColorUtils.getNeutral6(getContext()));
        }
    }
}
