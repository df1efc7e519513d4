/*
 * A prepaid-fee row that combines a check icon, a fee-type label, a horizontal list of month
 * options and a decimal amount field. Typing an amount unchecks every month and, 600 ms after the
 * last edit, reports the amount, or "0" when the field is empty, through PriceChangeListener.
 * Picking a month unchecks the others, checks that one and reports "0". The check icon does not
 * change itself: it passes the opposite state to CheckedChangeListener and posts a refresh event,
 * and the host calls setChecked to update the icon and the flag. bindData fills the months, unit
 * price, label and saved amount from one AdvancePaymentEntity.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnodor.common.oldarch.eventbus.ClientEvent;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallBillEntity;

import app.util.DecimalInputFilter;
import app.util.KeyboardUtils2;

import payment.adapter.PaymentMonthAdapter;

import v2.ClickTracker;

/**
 * description: 预存款输入框和选择框
 */
public class PrepaidInputLayout extends LinearLayout {

    private ConstraintLayout mainLayout;
    private ImageView checkImage;
    private TextView feeTypeText;
    private RecyclerView monthRecycler;
    private EditText amountInput;

    /**
     * Changed only by setChecked. onCheckClick reads it to ask for the opposite state.
     */
    private boolean checked;
    private CheckedChangeListener checkedChangeListener;
    private PaymentMonthAdapter monthAdapter;
    private PriceChangeListener priceChangeListener;


    public interface CheckedChangeListener {
        void onCheckedChanged(boolean isCheck);
    }

    public interface PriceChangeListener {
        void onPriceChanged(String price);
    }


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
        View inflate = View.inflate(context, R.layout.layout_prepaid_input, this);
        mainLayout = inflate.findViewById(R.id.cl_main);
        checkImage = inflate.findViewById(R.id.iv_check_status);
        feeTypeText = inflate.findViewById(R.id.tv_fee_type);
        monthRecycler = inflate.findViewById(R.id.rv_month_list);
        amountInput = inflate.findViewById(R.id.et_input_amount);
        initMonthList();
        checkImage.setOnClickListener(this::onCheckClick);
        // The amount field accepts decimal input through DecimalInputFilter and at most 8
        // characters in total.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new DecimalInputFilter();
        filterArray[1] = new InputFilter.LengthFilter(8);
        amountInput.setFilters(filterArray);
        amountInput.addTextChangedListener(new TextWatcher() {
            // The handler and the pending runnable live in the watcher and debounce the price
            // callback.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancels the pending report, so only the last of several quick edits is reported.
                // For example, typing "1", "12" and "120" within 600 ms gives a single callback
                // with "120".
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                // Any edit to the amount unchecks every checked month and redraws those rows.
                for (int i = 0; i < monthAdapter.getData().size(); i++) {
                    if (monthAdapter.getItem(i).isChecked()) {
                        monthAdapter.getItem(i).setChecked(false);
                        monthAdapter.notifyItemChanged(i);
                    }
                }
                runnable = () -> {
                    if (priceChangeListener != null) {
                        // s is the live Editable, so the runnable reads the field's text at the
                        // moment it runs.
                        if (s.length() > 0) {
                            priceChangeListener.onPriceChanged(s.toString());
                        } else {
                            priceChangeListener.onPriceChanged("0");
                        }
                    }
                };
                handler.postDelayed(runnable, 600);
            }
        });
    }


    private void initMonthList() {
        monthAdapter = new PaymentMonthAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        monthRecycler.setLayoutManager(layoutManager);
        monthRecycler.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(this::onMonthItemClick);
    }

    private void onCheckClick(View view) {
        ClickTracker.onClick(view);
        // A listener must be set through setOnCheckedListener before the first tap, since it is
        // called without a null check. The icon is not changed here.
        checkedChangeListener.onCheckedChanged(!checked);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ClientEvent(ClientEvent.REFRESH_CALL_BILL));
        KeyboardUtils2.hideKeyboard();
        // Moving focus to the main layout takes it off the amount field.
        mainLayout.setFocusable(true);
        mainLayout.setFocusableInTouchMode(true);
        mainLayout.requestFocus();
    }

    private void onMonthItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        KeyboardUtils2.hideKeyboard();
        mainLayout.setFocusable(true);
        mainLayout.setFocusableInTouchMode(true);
        mainLayout.requestFocus();
        for (int i = 0; i < monthAdapter.getData().size(); i++) {
            if (monthAdapter.getItem(i).isChecked()) {
                monthAdapter.getItem(i).setChecked(false);
                monthAdapter.notifyItemChanged(i);
            }
        }
        // Only the tapped month stays checked. It reports "0" without a null check, so a price
        // listener must already be set.
        monthAdapter.getItem(position).setChecked(true);
        monthAdapter.notifyItemChanged(position);
        priceChangeListener.onPriceChanged("0");
    }

    public void bindData(CallBillEntity.ObjectsEntity.AdvancePaymentEntity entity) {
        monthAdapter.setList(entity.getMonthList());
        monthAdapter.setUnitPrice(entity.getActPrice());
        feeTypeText.setText(entity.getActType());
        // An empty amount or exactly "0" is not written, which leaves the field as it is.
        if (!TextUtils.isEmpty(entity.getInputAmount()) && !"0".equals(entity.getInputAmount())) {
            // setText fires the text watcher, which unchecks all months and schedules a price
            // report 600 ms later.
            amountInput.setText(entity.getInputAmount());
        }
        try {
            // For example, a price of "0" or "0.00" hides the months, "12.5" shows them, and text
            // that cannot be parsed reaches the catch and hides them.
            if (!TextUtils.isEmpty(entity.getActPrice()) && Double.parseDouble(entity.getActPrice()) != 0) {
                monthRecycler.setVisibility(View.VISIBLE);
            } else {
                monthRecycler.setVisibility(View.GONE);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            monthRecycler.setVisibility(View.GONE);
        }
    }

    public void setOnCheckedListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setChecked(boolean check) {
        if (check) {
            checkImage.setImageResource(R.drawable.payment_icon_checked);
        } else {
            checkImage.setImageResource(R.drawable.payment_icon_unchecked);
        }
        this.checked = check;
    }

    public void setOnPriceChangeListener(PriceChangeListener listener) {
        priceChangeListener = listener;
    }
}
