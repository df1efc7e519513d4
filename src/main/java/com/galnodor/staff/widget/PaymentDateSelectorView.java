/*
 * A labelled row that shows a date and opens a wheel date picker when tapped. All three
 * constructors lead to init, which inflates the layout, takes the title and hint from styled
 * attributes and wires the tap. initPicker must be called afterwards to build the picker; until
 * then a tap does nothing. A confirmed date is formatted with the caller's pattern and either
 * handed to the OnSelectListener or written into tvSelect, and getDataText reads that text back
 * with dots turned into dashes.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calnonia.firecontrol.R;

import java.util.Calendar;

import v2.ClickTracker;

import zc.DateUtils;
import zc.ClickLogger;

public class PaymentDateSelectorView extends LinearLayout {

    /**
     * Kept so that initPicker, which runs after construction, can build the picker and resolve
     * colors.
     */
    private Context context;
    /**
     * Stays null until initPicker runs, which is why the tap handler checks it before showing.
     */
    private TimePickerView pickerView;
    private TextView tvSelect;
    /**
     * When set, it replaces the default display: the picked text is not written to tvSelect, so
     * the listener must call setSelectText itself if the value should appear.
     */
    private OnSelectListener onSelectListener;

    private TextView tvPickerTitle;
    private TextView tvPickerCancel;
    private TextView tvPickerConfirm;


    public PaymentDateSelectorView(Context context) {
        this(context, null);
    }

    public PaymentDateSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentDateSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public String getDataText() {
        // replaceAll takes a regex, so the dot is escaped here; an unescaped dot would match every
        // character and turn the whole text into dashes.
        return tvSelect.getText().toString().replaceAll("\\.","-");
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Because this view is passed as the root, the layout is attached to it and the returned
        // view is this row itself, so the click listener below covers the whole row.
        View view = inflate(context, R.layout.payment_date_selector_view, this);
        TextView tvTitle = view.findViewById(2131299572);
        tvSelect = view.findViewById(R.id.tv_select);
        view.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            ClickLogger.log();
            if (pickerView != null) {
                pickerView.show();
            }
        });

        // With the one-argument constructor attrs is null, so both strings come back null and the
        // title and hint stay empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.galnodor.staff.R.styleable.PaymentDateSelectorView);
        // Indices 1 and 0 are positions within the PaymentDateSelectorView styleable array, not
        // attribute ids, so they follow that array's order.
        tvTitle.setText(typedArray.getString(1));
        tvSelect.setHint(typedArray.getString(0));
        // The TypedArray is released here and must not be read after this line.
        typedArray.recycle();
    }

    /**
     * type goes to setType and chooses which wheels appear, and pattern is used to format the
     * chosen date. Each call builds a new picker that replaces the previous one.
     */
    public void initPicker(boolean[] type,String pattern, String title, Calendar startDate, Calendar endDate) {
        // Runs when the picker returns its data, here triggered by the custom confirm button.
        TimePickerBuilder build = new TimePickerBuilder(context,(date, v) -> {
            String time = DateUtils.format(pattern,date);
            if (onSelectListener != null) {
                onSelectListener.onSelect(time);
            } else {
                tvSelect.setText(time);
            }
        });
        // The custom layout supplies its own header. The cancel and confirm handlers use
        // pickerView, which is only assigned after build(), but they run on a later click, so it
        // is set by then.
        build.setLayoutRes(R.layout.pickerview_custom_time,
                        layoutRes -> {
                            //自定义布局中的控件初始化及事件处理
                            LinearLayout llTitle = layoutRes.findViewById(R.id.ll_title);
                            tvPickerTitle = layoutRes.findViewById(com.galnodor.http.R.id.tv_title);
                            tvPickerCancel = layoutRes.findViewById(R.id.tv_picker_cancel);
                            tvPickerConfirm = layoutRes.findViewById(R.id.tv_picker_confirm);

                            tvPickerTitle.setText(title);
                            tvPickerCancel.setOnClickListener(view -> {
                                ClickTracker.onClick(view);
                                pickerView.dismiss();
                            });
                            tvPickerConfirm.setOnClickListener(view -> {
                                ClickTracker.onClick(view);
                                // returnData comes before dismiss so that the wheel's current date
                                // reaches the select callback above before the picker closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            });
                        })
                        .setType(type)
                        //默认选择当前时间
                        .setDate(Calendar.getInstance())
                        .isAlphaGradient(false)
                        .setItemVisibleCount(7)
                        .setTextColorCenter(context.getResources().getColor(R.color.color_f39800))
                        .setTextColorOut(context.getResources().getColor(R.color.color_66645d))
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(16);

        // A range is applied only when both bounds are given; if either one is null the picker has
        // no limits.
        if (startDate != null && endDate != null) {
            build.setRangDate(startDate, endDate);
        }
        pickerView = build.build();
    }

    /**
     * Sets the text directly, with no formatting and no listener call; setDefaultText below does
     * the same.
     */
    public void setSelectText(String text) {
        tvSelect.setText(text);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(String content);
    }

    public void setDefaultText(String text){
        tvSelect.setText(text);
    }
}
