/*
 * A confirm and cancel dialog with a title above the message. The setters store the texts,
 * listeners and centering flag, and onCreate applies them to the views, so the values count only
 * if they are set before the first show. The window is transparent and sized to the full screen
 * width and three quarters of the screen height. A null message hides its view. A null title or
 * label keeps the layout's text.
 */
package com.calnonia.firecontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnonia.firecontrol.R;

/**
 * 带标题的dialog。用来处理点击事件
 */
public class ReminderWithTitleDialog extends Dialog {


    private final Context context;

    private String messageStr;//显示的消息
    private String titleStr;//标题消息
    private String yesStr;//确定按钮文字
    private String noStr;//取消按钮文字
    private View.OnClickListener onYesClickListener, onNoClickListener;
    private TextView title;

    private TextView message;
    private TextView cancel;
    private TextView confirm;
    //dialog标题是否居中
    private boolean isCenter = false;


    public ReminderWithTitleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_dialog);

        message = (TextView) findViewById(R.id.message);
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        title = (TextView) findViewById(R.id.title);

        //按空白处不能取消
        setCanceledOnTouchOutside(false);
        // The back key can still cancel; only outside touches are blocked.
        setCancelable(true);

        //设置宽度
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = this.context.getResources().getDisplayMetrics().widthPixels;
            // For a 2400 px tall screen the height is 2400 * 3 / 4 = 1800 px.
            lp.height = this.context.getResources().getDisplayMetrics().heightPixels * 3 / 4;
            window.setAttributes(lp);
        }

        // Listeners are attached once, here. Nothing in this class calls dismiss, so the listeners
        // must close the dialog.
        cancel.setOnClickListener(this.onNoClickListener);
        confirm.setOnClickListener(this.onYesClickListener);

        if (this.messageStr != null) {
            message.setText(this.messageStr);
        } else {
            // Hidden rather than blank, so a title-only dialog keeps no empty message area.
            message.setVisibility(View.GONE);
        }

        if (this.titleStr != null) {
            title.setText(this.titleStr);
        }

        if (isCenter) {
            // Overrides the title's gravity from the layout instead of combining with it.
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        if (this.yesStr != null) {
            confirm.setText(this.yesStr);
        }
        if (this.noStr != null) {
            cancel.setText(this.noStr);
        }
    }

    ///设置中间提示文字
    public void setMessage(String message) {
        this.messageStr = message;
    }

    //设置取消按钮文字和响应
    public void setOnNoClickListener(String noStr, android.view.View.OnClickListener noClickListener) {
        // A null label keeps the previous one, while the listener is replaced unconditionally,
        // null included.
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
        // A String argument resolves to this overload, not Dialog.setTitle(CharSequence). It only
        // stores the text until onCreate.
        titleStr = title;
    }

    public void setTitleCenter(boolean titleIsCenter) {
        this.isCenter = titleIsCenter;
    }


}
