/*
 * Modal loading dialog with a description line. Touches outside the dialog are ignored and so is
 * back press, so the caller has to dismiss it.
 */
package com.galnodor.staff.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galnodor.staff.R;

public class LoadingDialog extends Dialog {

    private TextView tvDesc;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.loading_dialog_layout);
        setCanceledOnTouchOutside(false);
        tvDesc=findViewById(R.id.tvDesc);
    }

    public void setTvDesc(String tvDesc) {
        this.tvDesc.setText(tvDesc);
    }

    /**
     * The description is set after the dialog is shown, so it updates a dialog that is already
     * visible.
     */
    public void show(String desc){
        super.show();
       tvDesc.setText(desc);
    }

    @Override
    public void onBackPressed() {
        // back press is ignored while loading
    }

}
