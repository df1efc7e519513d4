/*
 * A compound view for a prepaid option where the user either picks a preset month from a
 * horizontal list or types a custom amount, and the two choices exclude each other. Typing clears
 * every checked month and reports the typed text, or "0" when the field is empty, to the price
 * listener. Tapping a month clears the text, checks only that month and reports "0". Tapping the
 * check icon does not change its own state; it reports the inverse to the checked listener, and
 * the icon and flag change only through setChecked. bindPayment fills the month list, the act type
 * and any saved amount.
 */
package com.galnodor.staff.newpayment.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.newpayment.CallBillEntity;

import kb.PrepaidMonthAdapter;

import m9.PaymentEvent;

import v2.ClickTracker;

import zc.AmountInputFilter;
import zc.ClickLogger;

public class PrepaidInputLayout extends LinearLayout {
    private ConstraintLayout layoutInput;
    private ImageView ivCheck;
    private TextView tvActType;
    private RecyclerView recyclerView;
    private EditText etInputAmount;

    private OnCheckedListener checkedListener;
    private OnPriceChangeListener priceChangeListener;

    private PrepaidMonthAdapter monthAdapter;
    /**
     * Holds the last value passed to setChecked; onCheckClick reports its inverse.
     */
    private boolean checked;

    public PrepaidInputLayout(Context context) {
        this(context, null);
    }

    public PrepaidInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepaidInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        View view = View.inflate(context, R.layout.layout_prepaid_input, this);
        layoutInput = view.findViewById(R.id.layout_input);
        ivCheck = view.findViewById(R.id.iv_check);
        tvActType = view.findViewById(R.id.tv_act_type);
        recyclerView = view.findViewById(R.id.recycler_view_month);
        etInputAmount = view.findViewById(R.id.et_input_amount);
        initRecycler();
        ivCheck.setOnClickListener(this::onCheckClick);
        // The amount filter is combined with an 8-character cap, so for example "12345.67" fits
        // exactly and a ninth character is rejected.
        InputFilter[] filters = {new AmountInputFilter(), new InputFilter.LengthFilter(8)};
        etInputAmount.setFilters(filters);
        etInputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //清除已选中的月份
                for (int i = 0; i < monthAdapter.getData().size(); i++) {
                    if (monthAdapter.getItem(i).isChecked()) {
                        monthAdapter.getItem(i).setChecked(false);
                        monthAdapter.notifyItemChanged(i);
                    }
                }
                if (priceChangeListener != null) {
                    // An empty field is reported as "0", so listeners never receive an empty
                    // string.
                    if (s.length() > 0) {
                        priceChangeListener.onPriceChanged(s.toString());
                    } else {
                        priceChangeListener.onPriceChanged("0");
                    }
                }
            }
        });
    }

    private void initRecycler() {
        monthAdapter = new PrepaidMonthAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onCheckClick(View view) {
        ClickTracker.onClick(view);
        // The flag is not changed here. The listener gets the requested new state, and the icon
        // only changes once setChecked is called. The listener must be set before the first tap.
        checkedListener.onCheckedChanged(!checked);
        ph.c_2.c().l(new PaymentEvent(110));
        ClickLogger.record();
        // Moving focus to the container takes it away from the amount field.
        layoutInput.setFocusable(true);
        layoutInput.setFocusableInTouchMode(true);
        layoutInput.requestFocus();
    }

    /**
     * 处理月份选择事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Clearing the typed amount first keeps the two inputs exclusive. This also runs the text
        // watcher, which reports "0".
        etInputAmount.setText("");
        ClickLogger.record();
        layoutInput.setFocusable(true);
        layoutInput.setFocusableInTouchMode(true);
        layoutInput.requestFocus();
        // Single selection: every checked month is cleared before the tapped one is checked.
        for (int i = 0; i < monthAdapter.getData().size(); i++) {
            if (monthAdapter.getItem(i).isChecked()) {
                monthAdapter.getItem(i).setChecked(false);
                monthAdapter.notifyItemChanged(i);
            }
        }
        monthAdapter.getItem(position).setChecked(true);
        monthAdapter.notifyItemChanged(position);
        // Reports "0", the same value as an empty amount field, so the owner does not keep
        // counting a stale typed amount.
        priceChangeListener.onPriceChanged("0");
    }

    public void bindPayment(CallBillEntity.ObjectsEntity.AdvancePaymentEntity payment) {
        //初始化月份列表
        monthAdapter.setList(payment.getMonthList());
        monthAdapter.setActPrice(payment.getActPrice());
        tvActType.setText(payment.getActType());
        // An empty or "0" saved amount leaves the field blank instead of showing 0. Setting a real
        // amount runs the text watcher, which clears months and reports the amount to any listener
        // already set.
        if (!TextUtils.isEmpty(payment.getInputAmount()) && !"0".equals(payment.getInputAmount())) {
            etInputAmount.setText(payment.getInputAmount());
        }
        try {
            // The month list is shown only when actPrice parses to a non-zero number. For example,
            // "0.00" hides it, and an unparsable value is caught below and also hides it.
            if (!TextUtils.isEmpty(payment.getActPrice()) && Double.parseDouble(payment.getActPrice()) != 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only updates the icon and the flag, without calling the checked listener. This is how the
     * state requested in onCheckClick gets applied.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            ivCheck.setImageResource(R.drawable.ic_selected);
        } else
            ivCheck.setImageResource(R.drawable.ic_payment_item_choose_check);
        this.checked = checked;
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.checkedListener = listener;
    }

    public void setOnPriceChangeListener(OnPriceChangeListener listener) {
        this.priceChangeListener = listener;
    }

    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public interface OnPriceChangeListener {
        void onPriceChanged(String price);
    }
}
