/*
 * A dialog with a title, a text input and two buttons. Setters store the title, the initial text,
 * the hint, the labels, the listeners and the title centering, and onCreate copies them into the
 * views, so they take effect only when set before the first show. On creation the input takes
 * focus and the soft keyboard is opened 200 ms later. dismiss() hides the keyboard again, and a
 * back-key cancel also passes through it. Callers read the entered text with getText().
 */
package com.calnonia.firecontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.KeyboardUtils;

/**
 * 带输入框的dialog
 * 用来处理点击事件
 */
public class ReminderWithInputDialog extends Dialog {


    private final Context context;

    private String messageStr;
    private String messageHint;
    private String titleStr;
    private String yesStr;
    private String noStr;
    private View.OnClickListener onYesClickListener, onNoClickListener;
    private TextView title;

    private EditText etInput;
    private TextView cancel;
    private TextView confirm;
    //dialog标题是否居中
    private boolean isCenter = false;

    /**
     * etInput is assigned only in onCreate. Calling this before the dialog has been shown
     * therefore throws a NullPointerException.
     */
    public String getText() {
        return etInput.getText().toString();
    }


    public ReminderWithInputDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_with_input_dialog);

        etInput = (EditText) findViewById(R.id.et_input);
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        title = (TextView) findViewById(R.id.title);

        //按空白处不能取消
        setCanceledOnTouchOutside(false);
        // The back key still cancels the dialog and so also runs dismiss(), which hides the
        // soft input.
        setCancelable(true);

        //设置宽度
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = this.context.getResources().getDisplayMetrics().widthPixels;
            lp.height = this.context.getResources().getDisplayMetrics().heightPixels * 3 / 4;
            window.setAttributes(lp);
        }

        //强制弹出输入框
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        // The keyboard request is posted to the calling thread's looper and runs 200 ms after
        // onCreate returns, not inline during creation.
        new Handler().postDelayed(() -> KeyboardUtils.openKeybord(etInput, this.context), 200);

        // Listeners are attached as they stand now. Nothing here dismisses the dialog, so they
        // must close it themselves.
        cancel.setOnClickListener(this.onNoClickListener);
        confirm.setOnClickListener(this.onYesClickListener);

        if (this.messageStr != null) {
            // Because this goes through setText, a hint set as well shows only when this text is
            // null or empty.
            etInput.setText(this.messageStr);
        }
        if (this.messageHint != null) {
            etInput.setHint(this.messageHint);
        }

        if (this.titleStr != null) {
            title.setText(this.titleStr);
        }

        if (isCenter) {
            // Replaces the title's gravity from the layout rather than adding to it.
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        if (this.yesStr != null) {
            confirm.setText(this.yesStr);
        }
        if (this.noStr != null) {
            cancel.setText(this.noStr);
        }
    }

    /**
     * Runs on every dismiss, including back-key cancel, and hides the soft input.
     */
    @Override
    public void dismiss() {
        // dismiss can run before onCreate, when etInput is still null, and then the keyboard step
        // is skipped.
        if (etInput != null) {
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the soft input however it was opened.
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        super.dismiss();
    }

    ///设置输入框提示文字
    public void setInputHint(String messageHint) {
        this.messageHint = messageHint;
    }

    ///设置输入框文字
    public void setInputText(String message) {
        this.messageStr = message;
    }

    //设置取消按钮文字和响应
    public void setOnNoClickListener(String noStr, android.view.View.OnClickListener noClickListener) {
        // A null label keeps the earlier one, but the listener is always replaced, even by null.
        if (noStr != null) {
            this.noStr = noStr;
        }
        this.onNoClickListener = noClickListener;
    }

    //设置确定按钮文字和响应
    public void setOnYesClickListener(String yesStr, android.view.View.OnClickListener yesClickListener) {
        if (yesStr != null) {
            this.yesStr = yesStr;
        }
        this.onYesClickListener = yesClickListener;
    }


    ///设置标题
    public void setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence). A String argument selects this version, which
        // only stores the text for the layout's title view in onCreate.
        titleStr = title;
    }

    public void setTitleCenter(boolean titleIsCenter) {
        this.isCenter = titleIsCenter;
    }


}
