/*
 * Shows a message dialog that the back key can cancel but an outside touch cannot, and that closes
 * itself after a set delay and then calls a callback. setFinishTime must be called before the
 * dialog is first shown, because onCreate reads the delay, text and listener.
 */
package com.calnonia.firecontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.calnonia.firecontrol.R;

public class ShowStatusDialog extends Dialog {

    /**
     * Delay in milliseconds for postDelayed; it stays 0 unless setFinishTime was called.
     */
    private int time;

    private TextView message;
    private final Context context;

    private WhenFinishListener listener;

    private String messageStr;

    public ShowStatusDialog(Context context) {
        super(context, R.style.loadingDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_dialog);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        message = (TextView) findViewById(R.id.message);

        setCanceledOnTouchOutside(false);
        setCancelable(true);

        if (messageStr != null) {
            message.setText(messageStr);
        }

        // Dismiss automatically once the configured time has elapsed
        new Handler().postDelayed(() -> {
            // If the dialog was already closed with back, this check fails, so the listener is not
            // called.
            if (isShowing() && getWindow() != null) {
                dismiss();
                if (listener != null) {
                    listener.whenFinish();
                }
            }
        }, time);
    }

    public void setFinishTime(int n, String message, WhenFinishListener whenFinish) {
        time = n;
        messageStr = message;
        listener = whenFinish;
    }

    public interface WhenFinishListener {
        void whenFinish();
    }
}
