/*
 * Builds a dialog that shows a menu name and, when one is given, a failure reason, with a single
 * cancel view that runs the registered listener and then closes the dialog. The cancel view is
 * kept in a field so setButtonText can relabel it after construction.
 */
package com.aldevia.device_manage.widgets;

import com.berwin.cocoadialog.CocoaDialogStyle;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.berwin.cocoadialog.CocoaDialog;
import com.aldevia.device_manage.R;

import v2.ClickTracker;

public class TaskuploadMenuDialog {
    private OnDialogClickListener onDialogClickListener;
    private TextView tvCancel;
    private CocoaDialog mDialog;

    public TaskuploadMenuDialog(Context context, String menuname, String failreason) {
        init(context,menuname,failreason);
    }

    private void init(Context context, String menuname, String failreason) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_taskupload_menu, null, false);
        TextView rvMenu = itemView.findViewById(R.id.rv_menu);
        TextView failReason = itemView.findViewById(R.id.failreason);
        TextView tvCancel = itemView.findViewById(R.id.tv_cancel);

        rvMenu.setText(menuname);
        // The prefix is set even when the reason is null, which concatenates as "null". The check
        // below hides the view in that case and when the reason is empty.
        failReason.setText("失败原因："+failreason);

        if(failreason!=null&&failreason.length()!=0){
            failReason.setVisibility(View.VISIBLE);
        }else {
            failReason.setVisibility(View.GONE);
        }
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT. An outside touch closes the
        // dialog without running the cancel click handler, so the listener is not called.
        mDialog = new CocoaDialog.Builder(context, CocoaDialogStyle.custom)
                .setCustomContentView(itemView)
                .setCustomWidth(-1)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(true)
                .build();
        // The local variable shadows the field; storing it here is what lets setButtonText reach
        // the view.
        this.tvCancel = tvCancel;
        // The listener is read at click time, so one set after construction is used, and it runs
        // before the dialog is dismissed.
        tvCancel.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if(onDialogClickListener!=null)
            {
                onDialogClickListener.onDialogClick();
            }
            mDialog.dismiss();
        });
    }


    public interface OnDialogClickListener {
        void onDialogClick();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setButtonText(String text) {
        tvCancel.setText(text);
    }

    public void setOnDialogClickListener (OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void show() {
        mDialog.show();
    }
}
