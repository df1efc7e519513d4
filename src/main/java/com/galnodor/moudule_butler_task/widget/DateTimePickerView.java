/*
 * Extends a left/right text row so that tapping it opens a wheel time picker from the pickerview
 * library. The chosen date is formatted, passed to a TimeSelectListener and written into the row's
 * right text. initTimePicker builds pickerView, so it must be called before the row is tapped or
 * dismiss is called; the field stays null until then. setIsEnable decides whether a tap opens the
 * picker.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnodor.common.oldarch.widget.LeftRightTextItemView;
import com.galnodor.moudule_butler_task.R;

import app.util.DateUtils;
import app.util.ResourceUtils2;

import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

public class DateTimePickerView extends LeftRightTextItemView {

    private TimePickerView pickerView;
    private TextView pickerTitleView;
    private TextView pickerCancelView;
    private TextView pickerConfirmView;
    private TimeSelectListener onSelectedListener;
    /**
     * Set through setIsEnable and checked only in the tap handler. It is separate from the View's
     * own enabled state.
     */
    private boolean enabled = true;
    /**
     * Kept because initTimePicker builds the picker after construction.
     */
    private Context context;

    public interface TimeSelectListener{
        void onTimeSelected(Date date, String dateString);
    }

    public DateTimePickerView(Context context) {
        super(context);
        init(context);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if(enabled){
                    pickerView.show();
                }
            }
        });
    }

    public void dismiss(){
        pickerView.dismiss();
    }

    /**
     * types goes to setType to choose which wheel columns show. format is the pattern handed to
     * DateUtils.formatDate. The range applies only when both calendars are non-null. Each call
     * builds a new picker and replaces pickerView.
     */
    public void initTimePicker(boolean[] types, final String format, final String title, Calendar startDate, Calendar endDate){
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With no listener set, the selection is discarded and the right text is not
                // updated either.
                if(onSelectedListener!=null){
                    String dateString = DateUtils.formatDate(format, date);
                    onSelectedListener.onTimeSelected(date,dateString);
                    setRightText(dateString);
                    // After a pick, the right text switches to the dark gray color.
                    setRightTextColor(ResourceUtils2.getColor(R.color.dark_gray_66645D));

                }
            }
        });
        builder.setLayoutRes(R.layout.widget_date_seletor, new CustomListener() {
            @Override
            public void customLayout(View v) {
                LinearLayout layout = v.findViewById(R.id.ll_title);
                pickerTitleView = v.findViewById(R.id.tv_title);
                pickerCancelView = v.findViewById(R.id.tv_cancel);
                pickerConfirmView = v.findViewById(R.id.tv_confirm);
                pickerTitleView.setText(title);
                // Returning true consumes every touch on the picker's title bar, so those events
                // are not passed on to views beneath it.
                layout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                pickerCancelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        pickerView.dismiss();
                    }
                });
                pickerConfirmView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        // returnData sends the wheels' current value to the OnTimeSelectListener
                        // above, and then the picker is dismissed.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        builder.setType(types);
        Calendar defaultCalendar = Calendar.getInstance();
        // The wheels start at the current time.
        builder.setDate(defaultCalendar);
        builder.setType(types);
        if(startDate!=null&&endDate!=null){
            builder.setRangDate(startDate, endDate);
        }

        pickerView = builder.build();
    }

    public void setOnSelectedListener(TimeSelectListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setIsEnable(boolean enabled){
        this.enabled = enabled;
    }
}
