/*
 * Shows a centred confirm/cancel notice dialog that outside touches cannot close. A static
 * isShowing flag, shared by every instance, keeps at most one such dialog on screen at a time.
 * show() returns early while the flag is set, and dismiss() and onDetachedFromWindow() clear it.
 * Confirm runs the optional OnConfirmClickListener after the dismiss step; cancel and back only
 * close the dialog.
 */
package com.galnodor.workorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galnodor.workorder.R;

import app.util.ResourceUtils2;
import v2.ClickTracker;

public class NoticeDialog extends Dialog {


    private TextView noticeContent;
    private TextView noticeTitle;
    private Button enterButton;
    private Button cancelButton;
    /**
     * Static, so all NoticeDialog instances share it: once one is shown, show() on any other
     * instance does nothing until the first is dismissed or detached.
     */
    private static boolean isShowing = false;
    /*
     * 用于控制是否可取消
     * */
    private boolean nonCancelable = false;

    private OnConfirmClickListener confirmListener;

    public void setConfirmListener(OnConfirmClickListener listener) {
        confirmListener = listener;
    }

    public NoticeDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        // Views and window settings are built in the constructor, so they are ready before show()
        // is called.
        initViews(activity);
    }


    private void initViews(final Activity hostActivity) {
        setContentView(R.layout.dialog_noticetitle);

        noticeContent = (TextView) findViewById(R.id.notice_content);
        noticeTitle = (TextView) findViewById(R.id.notice_title);

        enterButton = (Button) findViewById(R.id.enter);
        cancelButton = (Button) findViewById(R.id.cancel);

        // Outside touches cannot close the dialog; the back key is still handled by onBackPressed
        // below.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Horizontal padding on the decor view, together with the MATCH_PARENT width set below,
        // leaves a margin on both sides of the screen.
        window.getDecorView().setPadding(ResourceUtils2.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24), 0, ResourceUtils2.getDimensionPixelSize(R.dimen.dialog_horizontal_padding_24), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The dialog is dismissed only while the host activity is alive; the confirm
                // listener below runs either way.
                if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()){
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()){
                    dismiss();
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        isShowing = false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Also reset when the window goes away without dismiss(), e.g. the host activity is destroyed.
        super.onDetachedFromWindow();
        isShowing = false;
    }

    @Override
    public void onBackPressed() {
        // When nonCancelable is true, back does nothing; while it is false, back dismisses the
        // same way the cancel button does.
        if (nonCancelable) {
            return;
        }
        dismiss();
    }

    @Override
    public void show() {
        // A second call while any instance is showing is ignored, so notices do not stack up.
        if (isShowing == true) {
            return;
        }
        super.show();
        isShowing = true;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
