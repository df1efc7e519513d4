/*
 * A confirmation dialog with a message, an optional title and two buttons. The setters only store
 * texts, listeners and flags in fields. onCreate then binds the views with ButterKnife and copies
 * the stored values onto them. onCreate runs once, when the dialog is first shown, so those
 * setters must be called before show() to have any effect. setCancelHidden works the other way: it
 * changes bound views directly, so it needs onCreate to have run.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solnevo.sdk.R;

public class ConfirmDialog extends AppCompatDialog {
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(com.galnodor.staff.R.id.cancel)
    TextView cancel;
    @BindView(com.galnodor.staff.R.id.confirm)
    TextView confirm;
    @BindView(com.galnodor.staff.R.id.view_line)
    View viewLine;

    /**
     * These values wait here until onCreate applies them. A null field leaves the layout's own
     * text in place.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private boolean hideTitle = false;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * 自动调整文字位置.
     * @param textView 文本框
     */
    private void adjustTextGravity(final TextView textView) {
        // The text can only be measured once layout has given the view a width, so the check runs
        // in a global layout callback. Example: with a width of 600 px, text measuring 420 px
        // stays centred, while text measuring 800 px, which must wrap, is aligned to the start.
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so gravity is decided once and later layout
                // passes don't recompute it.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                textView.getHeight();
                double width = textView.getWidth();
                // measureText gives the single-line width of the whole string, so ">=" means the
                // text fills or overflows one line.
                if (textView.getPaint().measureText(textView.getText().toString()) >= width) {
                    textView.setGravity(Gravity.START);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * 设置左边按钮.
     * @param nono 左边按钮名字
     * @param onnoClickListener 左边按钮点击事件
     */
    public void setNoButton(String nono, View.OnClickListener onnoClickListener) {
        // A null label keeps the earlier label, but the listener is always replaced, even by null.
        if (nono != null) {
            noStr = nono;
        }
        onNoClickListener = onnoClickListener;
    }

    /**
     * 设置右边按钮.
     * @param yesyes 右边按钮名字
     * @param onYesClickListener 右边按钮点击事件
     */
    public void setYesButton(String yesyes, View.OnClickListener onYesClickListener) {
        // Same rule as setNoButton: a null label is ignored and the listener is always replaced.
        if (yesyes != null) {
            yesStr = yesyes;
        }
        this.onYesClickListener = onYesClickListener;
    }

    /**
     * This acts on the bound views at once, so it only works after onCreate has bound them.
     * viewLine is hidden and shown together with the cancel button.
     */
    public void setCancelHidden(boolean hideCancel) {
        if (hideCancel) {
            cancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be inflated before ButterKnife.bind, which looks the fields up in the
        // decor view.
        setContentView(2131493159);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The listeners are read once here, so setting them after creation does not reattach them.
        cancel.setOnClickListener(onNoClickListener);
        confirm.setOnClickListener(onYesClickListener);
        if (messageStr != null) {
            message.setText(messageStr);
            adjustTextGravity(message);
        }
        if (titleStr != null) {
            title.setText(titleStr);
        }
        if (hideTitle) {
            // A text size of 0 collapses the title text while the view itself stays visible.
            title.setTextSize(0);
        }
        if (yesStr != null) {
            confirm.setText(yesStr);
        }

        if (noStr != null) {
            cancel.setText(noStr);
        }
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }
}
