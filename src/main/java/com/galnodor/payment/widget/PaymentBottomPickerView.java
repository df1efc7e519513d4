/*
 * Row that opens a single-column options picker from the pickerview library and keeps the key and
 * value of the confirmed option. setOptions must run before the row can open anything, because it
 * builds the picker. The picker uses a custom layout whose title, cancel and confirm controls are
 * bound here. Confirm makes the picker report its current position to onOptionSelected, which
 * copies that entry's key and value; cancel closes the picker without changing them.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentKeyValueEntity;

import app.util.KeyboardUtils2;

import java.util.List;

import v2.ClickTracker;

public class PaymentBottomPickerView extends LinearLayout {

    private Context context;

    /**
     * key and value both stay empty strings until an option is confirmed.
     */
    private String key = "";

    private String value = "";

    private TextView titleView;

    private TextView cancelView;

    private TextView confirmView;

    private OptionsPickerView<PaymentKeyValueEntity> picker;

    private TextView valueView;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public PaymentBottomPickerView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public PaymentBottomPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    public PaymentBottomPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void onOpenClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        KeyboardUtils2.hideKeyboard();
        // No picker exists before setOptions, so taps before then do nothing.
        if (picker != null) {
            picker.show();
        }
    }

    private void onOptionSelected(List list, int options1, int options2, int options3, View view) {
        // Only the first-column index is used. With options A, B, C and the wheel on the second
        // row, options1 is 1, and B's value and key are shown and stored.
        valueView.setText(((PaymentKeyValueEntity) list.get(options1)).getValue());
        key = ((PaymentKeyValueEntity) list.get(options1)).getKey();
        value = ((PaymentKeyValueEntity) list.get(options1)).getValue();
    }

    private void onCancelClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        picker.dismiss();
    }

    private void onConfirmClick(View view) {
        // 埋点
        ClickTracker.onClick(view);

        // returnData sends the current wheel position to the select callback, which is what calls
        // onOptionSelected; dismissing alone would not store anything.
        picker.returnData();
        picker.dismiss();
    }

    /**
     * Receives the picker's inflated custom layout and wires its toolbar; the title is the one
     * given to the setOptions call that built this picker.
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
        View layoutView = View.inflate(context, R.layout.payment_bottom_picker, this);
        TextView titleTv = layoutView.findViewById(R.id.tv_item_title);
        valueView = layoutView.findViewById(R.id.tv_select);
        layoutView.setOnClickListener(this::onOpenClick);
        // The title and hint are read from the styleable attributes, and the TypedArray is
        // recycled once both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PaymentBottomPickerView);
        titleTv.setText(ta.getString(R.styleable.PaymentBottomPickerView_paymentPickerTitle));
        valueView.setHint(ta.getString(R.styleable.PaymentBottomPickerView_paymentPickerHint));
        ta.recycle();
    }

    /**
     * 设置选择数据源
     *
     * @param title   标题
     * @param options 数据列表
     */
    public void setOptions(String title, List<PaymentKeyValueEntity> options) {
        // Each call builds a new picker for the given list. The callback reads positions against
        // the same list passed to setPicker, so the indices match.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                onOptionSelected(options, options1, options2, options3, v)
        ).setLayoutRes(R.layout.payment_picker_view, v -> bindPickerLayout(title, v))
                .isAlphaGradient(false)
                .setItemVisibleCount(5)
                .setTextColorCenter(context.getResources().getColor(R.color.color_f39800))
                .setTextColorOut(context.getResources().getColor(R.color.color_66645d))
                .setLineSpacingMultiplier(3.5f)
                .setContentTextSize(16);

        picker = pickerBuilder.build();
        picker.setPicker(options);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setSelectOptions(int mPosition) {
        // Needs setOptions to have run first, since picker is only assigned there.
        picker.setSelectOptions(mPosition);
    }
}
