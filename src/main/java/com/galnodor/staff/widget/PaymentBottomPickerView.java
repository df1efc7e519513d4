/*
 * Form row that opens a single-column wheel picker of key/value entries and keeps the chosen pair.
 * init reads the row title and hint from XML attributes. initPicker builds the picker with a
 * custom header: its cancel button closes the picker, and its confirm button commits the current
 * wheel position and then closes it. Committing shows the value in the row and stores the key and
 * value for getKey and getValue. Taps on the row do nothing until initPicker has been called.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.bean.newpayment.PaymentKeyValueEntity;

import java.util.List;

import v2.ClickTracker;

import utils.ClickLogger;

/**
 * 缴费底部选择器
 */
public class PaymentBottomPickerView extends LinearLayout {

    private Context context;

    private TextView tvPickerTitle;
    private TextView tvPickerCancel;
    private TextView tvPickerConfirm;

    private TextView tvSelect;

    private OptionsPickerView<PaymentKeyValueEntity> pickerView;
    /**
     * Both stay empty strings until a selection is confirmed.
     */
    private String mKey = "",mValue = "";

    public PaymentBottomPickerView(Context context) {
        this(context, null);
    }

    public PaymentBottomPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentBottomPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_payment_bottom_picker, this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvSelect = view.findViewById(R.id.tv_select);

        view.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            ClickLogger.log();
            if (pickerView != null) {
                pickerView.show();
            }
        });

        // Attributes come from the staff package's styleable, and the array is recycled once both
        // strings are read. A missing attribute yields null, which leaves the title or hint empty.
        TypedArray array = context.obtainStyledAttributes(attrs, com.galnodor.staff.R.styleable.PaymentBottomPickerView);
        tvTitle.setText(array.getString(com.galnodor.staff.R.styleable.PaymentBottomPickerView_tv_pickerTitle));
        tvSelect.setHint(array.getString(com.galnodor.staff.R.styleable.PaymentBottomPickerView_tv_hint));
        array.recycle();
    }

    public void initPicker(String pickerTitle, List<PaymentKeyValueEntity> kvDatas) {
        // Only options1 is used because the picker holds a single list. The lambda keeps kvDatas
        // and indexes it at confirm time, so the list must still match the wheel then.
        OptionsPickerBuilder builder =
                new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = kvDatas.get(options1).getValue();
                    tvSelect.setText(tx);
                    mKey = kvDatas.get(options1).getKey();
                    mValue = kvDatas.get(options1).getValue();

                }).setLayoutRes(R.layout.layout_picker_view, v -> {
                    LinearLayout llTitle = v.findViewById(R.id.ll_title);
                    tvPickerTitle = v.findViewById(R.id.tv_title);
                    tvPickerCancel = v.findViewById(R.id.tv_picker_cancel);
                    tvPickerConfirm = v.findViewById(R.id.tv_picker_confirm);
                    tvPickerTitle.setText(pickerTitle);
                    tvPickerCancel.setOnClickListener(view -> {
                        ClickTracker.onClick(view);
                        pickerView.dismiss();
                    });
                    tvPickerConfirm.setOnClickListener(view -> {
                        ClickTracker.onClick(view);
                        // returnData fires the select callback above with the current wheel
                        // positions; the picker then closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                })
                .isAlphaGradient(false)
                .setItemVisibleCount(5)
                .setTextColorCenter(context.getResources().getColor(R.color.color_f39800))//滚轮选中字颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_66645d))
                .setLineSpacingMultiplier(3.5f)
                .setContentTextSize(16);
        // build() applies the settings chained above: five visible rows, 3.5× line spacing, text
        // size 16 and no alpha gradient.
        pickerView = builder.build();
        pickerView.setPicker(kvDatas);
    }

    /**
     * Requires initPicker first, since pickerView is null before it; index is a position in
     * kvDatas.
     */
    public void setSelectOptions(int index) {
        pickerView.setSelectOptions(index);
    }
}
