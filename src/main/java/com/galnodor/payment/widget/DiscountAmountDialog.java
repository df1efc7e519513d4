/*
 * Collects a discount amount in a centred, dimmed dialog and passes it on as a two-decimal string.
 * The constructor inflates and binds everything, so setMaxAmount and setListener can be called
 * before showing. Submit is enabled only while the trimmed input is non-empty. submit then parses
 * the text with parseAmount and rejects values that round to zero or below, as well as values
 * above maxAmount. On success it notifies the listener with formatAmount's output and dismisses.
 */
package com.galnodor.payment.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.payment.R;

import app.util.ScreenUtil;
import app.util.ToastUtils2;
import v2.ClickTracker;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 优惠金额录入弹窗
 * - 提交时校验金额：必填、格式正确、大于0、不可超过最高可优惠金额
 */
public class DiscountAmountDialog extends Dialog {

    public interface OnAmountSubmitListener {
        void onAmountSubmitted(String amount);
    }

    private EditText amountInput;
    private TextView limitText;
    private View maxAmountLayout;
    private Button submitButton;

    private OnAmountSubmitListener listener;
    /**
     * The upper limit parsed in setMaxAmount; null means no limit is checked.
     */
    private BigDecimal maxAmount;

    public DiscountAmountDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.payment_dialog_discount_amount, null);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 86% of the screen width, e.g. a 1080 px screen gives 928 px.
        lp.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.86);
        window.setAttributes(lp);
        setContentView(dialogView);

        amountInput = findViewById(R.id.et_discount_amount);
        limitText = findViewById(R.id.tv_amount_limit);
        maxAmountLayout = findViewById(R.id.ll_max_amount);
        submitButton = findViewById(R.id.btn_discount_submit);
        Button cancelButton = findViewById(R.id.btn_discount_cancel);
        ImageView closeButton = findViewById(R.id.iv_discount_close);

        submitButton.setEnabled(false);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input keeps the button disabled.
                submitButton.setEnabled(!TextUtils.isEmpty(amountInput.getText().toString().trim()));
            }
        });

        cancelButton.setOnClickListener(this::onCancelClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    private String formatAmount(BigDecimal amount) {
        // Rounds half up to two places and avoids exponent notation, e.g. 12.345 becomes 12.35 and
        // 5 becomes 5.00.
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void onCloseClicked(View v) {
        ClickTracker.onClick(v);
        dismiss();
    }

    private void onCancelClicked(View v) {
        ClickTracker.onClick(v);
        dismiss();
    }

    private void onSubmitClicked(View v) {
        ClickTracker.onClick(v);
        submit();
    }

    private BigDecimal parseAmount(String amountText) {
        // Empty or null text yields null, as does text BigDecimal cannot parse; signs and
        // exponents such as -5 or 1E2 do parse.
        if (TextUtils.isEmpty(amountText)) {
            return null;
        }
        try {
            return new BigDecimal(amountText.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private void submit() {
        String amountText = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils2.showShortToast("请输入优惠金额");
            return;
        }
        BigDecimal amount = parseAmount(amountText);
        if (amount == null) {
            ToastUtils2.showShortToast("金额格式不正确");
            return;
        }
        // Checked after rounding, so 0.004 (0.00) is rejected while 0.005 (0.01) passes; negative
        // values fail here too.
        if (amount.setScale(2, RoundingMode.HALF_UP).signum() <= 0) {
            ToastUtils2.showShortToast("优惠金额需大于0");
            return;
        }
        // Compared unrounded and by value, so 10.0 equals a limit of 10 and passes, while 10.004
        // exceeds it and is rejected.
        if (maxAmount != null && amount.compareTo(maxAmount) > 0) {
            ToastUtils2.showShortToast("优惠金额不可超过最高可优惠 " + getContext().getString(R.string.payment_amount, formatAmount(maxAmount)));
            return;
        }
        if (listener != null) {
            // The listener receives the rounded text, e.g. an input of 3.456 is passed as 3.46.
            listener.onAmountSubmitted(formatAmount(amount));
        }
        // Dismisses after any valid amount, even when no listener is set.
        dismiss();
    }

    public void setMaxAmount(String maxAmountStr) {
        // Blank or unparsable text clears the limit and hides its row.
        this.maxAmount = parseAmount(maxAmountStr);
        if (maxAmount == null) {
            maxAmountLayout.setVisibility(View.GONE);
        } else {
            maxAmountLayout.setVisibility(View.VISIBLE);
            limitText.setText(getContext().getString(R.string.payment_amount, formatAmount(maxAmount)));
        }
    }

    public void setListener(OnAmountSubmitListener listener) {
        this.listener = listener;
    }
}
