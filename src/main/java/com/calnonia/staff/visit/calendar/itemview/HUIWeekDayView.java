/*
 * Shows a weekday name as a header cell of the calendar, reusing the base date cell view but
 * measured at a 40dp height. The Calendar day-of-week constant held in dayOfWeek maps to a string
 * resource in getLabel, and setDayOfWeek and setWeekDayFormatter both reapply that label as the
 * text. getTodayOffset is fixed at -1, so the base view never gives a header today styling and
 * never disables it as a future date.
 */
package com.calnonia.staff.visit.calendar.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;

import com.calnonia.staff.visit.R;
import com.calnonia.staff.visit.calendar.CalendarAttr;

import java.util.Calendar;

import app.calendar.label.CalendarProvider;

import calendarutil.CalendarHelper;

/**
 * 日历控件顶部代表星期几
 */
@SuppressLint("ViewConstructor")
public class HUIWeekDayView extends HUIBaseItemView {


    private int dayOfWeek;
    private CalendarProvider formatter = CalendarProvider.DEFAULT;

    public HUIWeekDayView(Context context, int dayOfWeek) {
        super(context);

        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }

        setDayOfWeek(dayOfWeek);
    }



    /**
     * Any value outside Calendar.SUNDAY to SATURDAY falls back to the Sunday label.
     */
    private int getLabel() {
        if (dayOfWeek == Calendar.SUNDAY) {
            return R.string.hui_calendar_sun;
        } else if (dayOfWeek == Calendar.MONDAY) {
            return R.string.hui_calendar_mon;
        } else if (dayOfWeek == Calendar.TUESDAY) {
            return R.string.hui_calendar_tue;
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            return R.string.hui_calendar_wen;
        } else if (dayOfWeek == Calendar.THURSDAY) {
            return R.string.hui_calendar_thur;
        } else if (dayOfWeek == Calendar.FRIDAY) {
            return R.string.hui_calendar_fri;
        } else if (dayOfWeek == Calendar.SATURDAY) {
            return R.string.hui_calendar_sat;
        }

        return R.string.hui_calendar_sun;
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int min = getResources().getDimensionPixelSize(R.dimen.hui_calendar_32dp);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Same width rule as the base cell: other modes use the 32dp minimum and smaller EXACTLY
        // widths are raised to it, while the height is the 40dp dimension.
        int dw = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ? min : width;
        int dh = getResources().getDimensionPixelSize(R.dimen.hui_calendar_40dp);
        dw = Math.max(dw, min);
        super.onMeasure(MeasureSpec.makeMeasureSpec(dw, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dh, MeasureSpec.EXACTLY));

    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;

        setText(getLabel());
    }

    public void setTextStyle(CalendarAttr mAttrs) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mAttrs.weekDayTextSize);
        setTextColor(mAttrs.weekDayTextColor);
    }

    public void setWeekDayFormatter(CalendarProvider formatter) {
        // Null resets to DEFAULT, then the label is reapplied.
        this.formatter = (formatter == null) ? CalendarProvider.DEFAULT : formatter;
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(Calendar calendar) {
        // Takes the day of week from the given Calendar through CalendarHelper.
        setDayOfWeek(CalendarHelper.getDayOfWeek(calendar));
    }

    @Override
    public int getTodayOffset() {
        return -1;
    }


}
