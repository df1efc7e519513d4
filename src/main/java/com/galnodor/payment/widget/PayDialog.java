/*
 * Shows a bill's pay code in a dialog that is built once and then rebound on each show or order
 * update. Callers set the order, the expiry duration and the listeners through the setters, then
 * call show(). show() creates the views on first use and binds the fields. updateOrder swaps in a
 * fresh order and rebinds it only once the dialog exists. The single CountDownTimer is stopped
 * before every restart, on close and on dismiss, so no stale countdown keeps ticking. The retry
 * and cancel taps only run their callbacks; closing the dialog is left to the caller through
 * close().
 */
package com.galnodor.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodor.payment.R;

import java.util.Locale;

import app.barcode.QrCodeGenerator;
import app.util.DensityUtils;
import v2.ClickTracker;

/**
 * The pay-code dialog of a bill: house, owner, amount and the order's QR code for the owner to
 * scan, with the time left until the order expires. Once expired the code is hidden and a retry
 * asks for a new order; cancel asks for the order to be cancelled.
 */
public class PayDialog {

    private final Context context;
    private Dialog dialog;
    private CountDownTimer timer;

    private String house;
    private String owner;
    private String amount;
    private String qrCodeUrl;
    private String orderNo;
    /**
     * This is a duration, not a point in time. It goes straight to CountDownTimer as the
     * milliseconds left, so the count restarts from this value on every bind.
     */
    private long expireMillis;
    private String tipMessage;

    private Runnable retryListener;
    private Runnable cancelListener;
    private Runnable dismissListener;

    private TextView houseView;
    private TextView ownerView;
    private TextView amountView;
    private TextView orderView;
    private ImageView qrView;
    private TextView countdownView;
    private TextView tipView;
    private TextView retryView;

    public PayDialog(Context context) {
        this.context = context;
    }

    public PayDialog setOrderInfo(String house, String owner, String amount, String qrCodeUrl, String orderNo) {
        this.house = house;
        this.owner = owner;
        this.amount = amount;
        this.qrCodeUrl = qrCodeUrl;
        this.orderNo = orderNo;
        return this;
    }

    public PayDialog setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
        return this;
    }

    public PayDialog setOnRetryListener(Runnable listener) {
        this.retryListener = listener;
        return this;
    }

    public PayDialog setOnCancelListener(Runnable listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Runs after the dialog has gone, whether through close() or the back key. Unlike the other
     * setters it returns nothing, so it cannot sit inside a chain.
     */
    public void setOnDismissListener(Runnable listener) {
        this.dismissListener = listener;
    }

    /**
     * May be called before or after show(). Before the views exist the text is only stored, and
     * bind() applies it later; afterwards it is applied at once.
     */
    public void setTipMessage(String msg) {
        this.tipMessage = msg;
        if (tipView != null) {
            bindTip();
        }
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        bind();
        dialog.show();
    }

    /**
     * Before the first show() this only stores the values, and show() binds them. Once the dialog
     * exists, bind() also clears the expired state and restarts the timer from the new
     * expireMillis.
     */
    public void updateOrder(String house, String owner, String amount, String qrCodeUrl, String orderNo, long expireMillis) {
        setOrderInfo(house, owner, amount, qrCodeUrl, orderNo);
        this.expireMillis = expireMillis;
        if (dialog != null) {
            bind();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The dialog object and its views are kept, so a later show() reuses them without calling
     * create() again.
     */
    public void close() {
        stopTimer();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void create() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.payment_dialog_pay);
        // Touching outside does not close the dialog. The back key still can, and that path goes
        // through the dismiss listener below.
        dialog.setCanceledOnTouchOutside(false);
        houseView = dialog.findViewById(R.id.tv_pay_house);
        ownerView = dialog.findViewById(R.id.tv_pay_owner);
        amountView = dialog.findViewById(R.id.tv_pay_amount);
        orderView = dialog.findViewById(R.id.tv_pay_order_no);
        qrView = dialog.findViewById(R.id.iv_pay_qr);
        countdownView = dialog.findViewById(R.id.tv_pay_countdown);
        tipView = dialog.findViewById(R.id.tv_pay_tip);
        retryView = dialog.findViewById(R.id.tv_pay_retry);
        retryView.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (retryListener != null) {
                retryListener.run();
            }
        });
        dialog.findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        // Stops the countdown however the dialog goes away, so onFinish does not run against a
        // dialog that is no longer shown.
        dialog.setOnDismissListener(d -> {
            stopTimer();
            if (dismissListener != null) {
                dismissListener.run();
            }
        });
    }

    private void bind() {
        houseView.setText(house);
        ownerView.setText(owner);
        amountView.setText(context.getString(R.string.payment_amount, amount));
        orderView.setText(orderNo);
        // The QR side is 200dp converted to pixels for this screen's density.
        qrView.setImageBitmap(QrCodeGenerator.createQrBitmap(qrCodeUrl, DensityUtils.dp2px(200f, context)));
        // Undoes the expired state left by onFinish, so a new order shows its code and hides the
        // retry link again.
        qrView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        bindTip();
        startTimer();
    }

    private void bindTip() {
        tipView.setVisibility(TextUtils.isEmpty(tipMessage) ? View.GONE : View.VISIBLE);
        tipView.setText(tipMessage);
    }

    private void startTimer() {
        stopTimer();
        // A duration of zero or less means no countdown. The text is cleared, and the code stays
        // visible with no expiry.
        if (expireMillis <= 0) {
            countdownView.setText(null);
            return;
        }
        // Sets the text at once, so the full time shows before the first tick arrives.
        showLeft(expireMillis);
        // Ticks every second. For an expireMillis of 125000 the text starts at 02:05.
        timer = new CountDownTimer(expireMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // INVISIBLE keeps the code's space in the layout, so the dialog does not shrink
                // when the retry link appears.
                countdownView.setText(R.string.payment_pay_expired);
                qrView.setVisibility(View.INVISIBLE);
                retryView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void showLeft(long millis) {
        // Seconds are truncated, so 59999 ms shows 00:59. Locale.ROOT keeps the digits ASCII
        // whatever the device locale.
        long seconds = millis / 1000;
        countdownView.setText(context.getString(R.string.payment_pay_time_left,
                String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)));
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
