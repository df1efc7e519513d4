/*
 * Modal loading dialog with one line of text. Back presses are swallowed and outside touches don't
 * cancel it, so only a call to dismiss closes it.
 */
package com.galnodor.common.oldarch.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galnodor.common.R;

/**
 * 加载Loading框
 */
public class LoadingDialog extends Dialog {
    private TextView tvDesc;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvDesc = findViewById(R.id.tv_desc);
    }

    @Override
    public void onBackPressed() {
        //取消返回键、按钮事件
    }

    public void setTvDesc(final String desc) {
        tvDesc.setText(desc);
    }

    /**
     * Shows the dialog and then replaces its message; plain show() keeps whatever text was set
     * last.
     */
    public void show(final String desc) {
        super.show();
        tvDesc.setText(desc);

    }
}
