/*
 * Centered, full-width notice dialog with a message, a confirm button and an optional cancel
 * button. The show overloads set a static isShow flag, and dismiss and onDetachedFromWindow clear
 * it. Every instance shares that flag, so while any notice is up, further show calls on any
 * instance return without effect. Each button dismisses only while the owning activity is still
 * alive, and confirm then calls the optional listener. Back press dismisses unless
 * setDisableBackPress turned it off.
 */
package com.galnodor.staff.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zallato.parkcontrol.R;

import v2.ClickTracker;

import utils.ResourceUtils;

/**
 * 提示对话框
 */
public class NoticeDialog extends Dialog {


    /**
     * 确认点击回调
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    private Button enter;
    private Button cancel;
    private TextView noticeContent;
    /**
     * Static, so there is one flag for all instances of the class.
     */
    private static boolean isShow;
    private boolean isDisableBackPress;
    private OnConfirmClickListener onConfirmClickListener;

    public NoticeDialog(Activity context) {
        super(context, R.style.LoadingDialogTheme);
        init(context);
    }

    private void init(Activity context) {
        setContentView(R.layout.notice_dialog_layout);
        noticeContent = (TextView) findViewById(R.id.tv_notice_content);
        enter = (Button) findViewById(R.id.btn_determined);
        cancel = (Button) findViewById(R.id.btn_cancel);
        // Not cancelable, so touches outside do nothing; back press still reaches the overridden
        // onBackPressed.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // This horizontal decor padding, together with the MATCH_PARENT width below, leaves a
        // margin of that dimension on each side.
        dialogWindow.getDecorView().setPadding(
                ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.dialog_horizontal_padding_24),
                0,
                ResourceUtils.getDimensionPixelSize(com.zallato.parkcontrol.R.dimen.dialog_horizontal_padding_24),
                0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                // Skips dismiss when the activity is finishing or destroyed; the confirm listener
                // still runs either way.
                if (context != null && !context.isDestroyed() && !context.isFinishing()) {
                    dismiss();
                }
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (context != null && !context.isDestroyed() && !context.isFinishing()) {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window is also removed when the activity goes away without a dismiss.
        isShow = false;
    }

    @Override
    public void onBackPressed() {
        if (isDisableBackPress) {
            return;
        }
        dismiss();
    }

    public void setDisableBackPress(boolean disableBackPress) {
        isDisableBackPress = disableBackPress;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Returns at once if a notice is already up; the content is set after super.show().
     */
    public void show(String content) {

        if(isShow){
            return;
        }
        super.show();
        noticeContent.setText(content);
        isShow = true;
    }

    /**
     * The cancel visibility is applied even when show(content) returned early because another
     * notice was up.
     */
    public void show(String content, boolean isShowCancel) {
        show(content);
        if (isShowCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Same guard as show(String); it also replaces the confirm button label with str.
     */
    public void show(String content, String str) {
        if (isShow) {
            return;
        }
        super.show();
        noticeContent.setText(content);
        enter.setText(str);
        isShow = true;
    }

}
