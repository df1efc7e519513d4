/*
 * Clickable field that opens a TimePickerView with a custom title bar and writes the chosen date
 * into its text. initPicker must run before the first tap, because the click handler calls
 * pickerView.show() and pickerView is only built there. Each later call to initPicker builds a
 * fresh picker that replaces the old one. On confirm, the picked date is formatted with the given
 * pattern through DateUtils and passed, along with the Date, to the OnSelectListener.
 */
package com.galnodor.staff.widget;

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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;

import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

import zc.DateUtils;

public class DateDropdownSelectorView extends LinearLayout {

    public interface OnSelectListener {
        void onSelected(Date date, String dateText);
    }

    private View rootView;

    private TextView tvSelect;

    private TextView tvPickerTitle;
    private TextView tvPickerCancel;
    private TextView tvPickerConfirm;
    private LinearLayout chooseLIN;



    private TimePickerView pickerView;

    private OnSelectListener onSelectListener;
    /**
     * Kept from init because initPicker needs it for the TimePickerBuilder after construction.
     */
    private Context context;

    public DateDropdownSelectorView(Context context) {
        super(context);
        init(context);
    }

    public DateDropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateDropdownSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.view_date_dropdown_selector, this);
        tvSelect = rootView.findViewById(R.id.tv_select);
        chooseLIN = rootView.findViewById(R.id.chooseLIN);
        // The whole inflated view is the tap target that opens the picker.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    ClickTracker.onClick(v);
                    pickerView.show();
                    NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * type holds one flag per picker wheel, switching each wheel on or off; format is the pattern
     * for both the shown and the reported text; startDate and endDate take effect only when both
     * are non-null.
     */
    public void initPicker(boolean[] type, String format, String datePickerTitle, Calendar startDate, Calendar endDate){
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // tvSelect is updated only inside this check, so with no listener set, a pick
                // leaves the shown text unchanged.
                if (onSelectListener != null) {
                    String stringDate = DateUtils.formatDate(format, date);
                    onSelectListener.onSelected(date, stringDate);
                    tvSelect.setText(stringDate);
                }
            }
        });

        pickerBuilder.setLayoutRes(R.layout.view_date_picker_pop_window, new CustomListener() {
            @Override
            public void customLayout(View v) {
                LinearLayout llTitle = v.findViewById(R.id.ll_title);
                tvPickerTitle = v.findViewById(R.id.tv_title);
                tvPickerCancel = v.findViewById(R.id.tv_cancel);
                tvPickerConfirm = v.findViewById(R.id.tv_confirm);

                tvPickerTitle.setText(datePickerTitle);
                // Returning true consumes every touch on the title bar, so touches there stop at
                // it.
                llTitle.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                tvPickerCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        ClickTracker.onClick(v);
                        pickerView.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                tvPickerConfirm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        ClickTracker.onClick(v);
                        // returnData reads the current wheel values and hands them to the
                        // OnTimeSelectListener above before the picker is dismissed.
                        pickerView.returnData();
                        pickerView.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        pickerBuilder.setType(type);
        // Each newly built picker opens on the current date and time.
        pickerBuilder.setDate(Calendar.getInstance());
        if(startDate != null && endDate!=null){
            pickerBuilder.setRangDate(startDate,endDate);
        }
        pickerView = pickerBuilder.build();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setDefaultText(String text) {
        tvSelect.setText(text);
    }

    /**
     * The color goes to the chooseLIN container's background, not to this view itself.
     */
    public void setShowColor(int color) {
        chooseLIN.setBackgroundColor(color);
    }

    public void show() {

    }

    public void dismiss() {

    }


}
