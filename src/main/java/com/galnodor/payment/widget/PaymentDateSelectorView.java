/*
 * Row that shows a title and a date, and opens a time picker from the pickerview library when
 * tapped. setupPicker builds the picker with the chosen columns, output format, title and optional
 * range; until it runs, the row opens nothing. Confirm makes the picker return its date, which is
 * formatted with the given pattern. The result goes to the listener or, when no listener is set,
 * into the row. getDataText reads the row back with dots turned into hyphens.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnodor.payment.R;

import app.util.DateUtils;
import app.util.KeyboardUtils2;

import java.util.Calendar;
import java.util.Date;

import v2.ClickTracker;

/**
 * 日期选择框
 */

public class PaymentDateSelectorView extends LinearLayout {

    private Context context;

    private TextView titleView;

    private TextView cancelView;

    private TextView confirmView;

    /**
     * Holds the shown date. onDateSelected writes it only when no listener is set; otherwise only
     * setDefaultText or setSelectText change it.
     */
    private TextView dateView;

    private TimePickerView picker;

    /**
     * When set, it takes over showing the date, and a selection no longer updates the row text.
     */
    private OnDateSelectListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PaymentDateSelectorView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public PaymentDateSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    public PaymentDateSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void onOpenClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        KeyboardUtils2.hideKeyboard();
        // picker stays null until setupPicker runs.
        if (picker != null) {
            picker.show();
        }
    }

    private void onDateSelected(String dateFormat, Date date, View view) {
        // dateFormat is the pattern passed to setupPicker and captured by its callback.
        String selectDate = DateUtils.formatDate(dateFormat, date);
        if (listener != null) {
            listener.onSelected(selectDate);
        } else {
            dateView.setText(selectDate);
        }
    }

    private void onCancelClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        picker.dismiss();
    }

    private void onConfirmClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        // returnData passes the wheel's current date to the builder callback, which is
        // onDateSelected; cancel skips this, so nothing changes.
        picker.returnData();
        picker.dismiss();
    }

    /**
     * Called with the picker's custom layout; binds its title and the cancel and confirm taps.
     */
    private void bindPickerLayout(String title, View view) {
        LinearLayout toolbar = view.findViewById(R.id.ll_title);
        titleView = view.findViewById(R.id.tv_title);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        titleView.setText(title);
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View layoutView = View.inflate(context, R.layout.payment_date_selector, this);
        TextView titleTv = layoutView.findViewById(R.id.tv_item_title);
        dateView = layoutView.findViewById(R.id.tv_select);
        layoutView.setOnClickListener(this::onOpenClick);
        // The title and hint come from XML attributes, and both colors fall back to color_66645d
        // when not given; the TypedArray is recycled after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PaymentDateSelectorView);
        titleTv.setText(ta.getString(R.styleable.PaymentDateSelectorView_paymentDateTitle));
        titleTv.setTextColor(ta.getColor(R.styleable.PaymentDateSelectorView_paymentDateTitleColor, ContextCompat.getColor(context, R.color.color_66645d)));
        dateView.setHint(ta.getString(R.styleable.PaymentDateSelectorView_paymentDateHint));
        dateView.setTextColor(ta.getColor(R.styleable.PaymentDateSelectorView_paymentDateContentColor, ContextCompat.getColor(context, R.color.color_66645d)));
        ta.recycle();
    }

    /**
     * 设置日期选择框
     *
     * @param types      控制时间格式的字段
     * @param dateFormat 返回日期格式
     * @param title      标题
     * @param start      限制开始时间
     * @param end        限制结束时间
     */
    public void setupPicker(boolean[] types, String dateFormat, String title, Calendar start, Calendar end) {
        // The wheel opens on the current time each time the picker is built.
        TimePickerBuilder pvTime = new TimePickerBuilder(context, (date, v) ->
                onDateSelected(dateFormat, date, v)
        ).setLayoutRes(R.layout.payment_choose_date_view, v -> bindPickerLayout(title, v))
                .setType(types)
                .setDate(Calendar.getInstance())
                .isAlphaGradient(false)
                .setItemVisibleCount(7)
                .setTextColorCenter(context.getResources().getColor(R.color.color_f39800))
                .setTextColorOut(context.getResources().getColor(R.color.color_66645d))
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(16);
        // The range applies only when both ends are given; a single bound is ignored.
        if (start != null && end != null) {
            pvTime.setRangDate(start, end);
        }
        // Each call replaces any earlier picker.
        picker = pvTime.build();
    }

    /**
     * 获取当前输入框内的value
     *
     * @return 当前输入框内的value
     */
    public String getDataText() {
        // The pattern is a regex, so the dot is escaped to match only literal dots; for example
        // "12.34" comes back as "12-34".
        return dateView.getText().toString().replaceAll("\\.", "-");
    }

    /**
     * Has the same effect as setSelectText: both only write the row text.
     */
    public void setDefaultText(String date) {
        dateView.setText(date);
    }

    /**
     * 日期选择回调
     */
    public interface OnDateSelectListener {
        /**
         * 日期选择回调.
         *
         * @param date 选择的日期.
         */
        void onSelected(String date);
    }

    /**
     * Passing null brings back writing the selection into the row.
     */
    public void setOnSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectText(String date) {
        dateView.setText(date);
    }
}
