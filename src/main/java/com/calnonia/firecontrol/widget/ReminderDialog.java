/*
 * A confirm and cancel dialog without a title. The setters only store the message, button labels,
 * click listeners and the red flag, and onCreate copies them into the views. Values therefore
 * reach the screen only if they are set before the dialog is first shown. The window gets a
 * transparent background and is sized to the full screen width and three quarters of the screen
 * height. A null message hides the message view, while a null button label keeps the layout's own
 * text.
 */
package com.calnonia.firecontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.ResourceUtils;

/**
 * 提示框
 */
public class ReminderDialog extends Dialog {


    private final Context context;
    private String messageStr;//显示的消息
    private String yesStr;//确定按钮文字
    private String noStr;//取消按钮文字
    private View.OnClickListener onYesClickListener, onNoClickListener;
    private TextView message;
    private TextView cancel;
    private TextView confirm;
    private boolean themeRed = false;//确定按钮是否使用红色主题
    public ReminderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_notitle_dialog);

        message = (TextView) findViewById(R.id.message);
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);

        //按空白处不能取消
        setCanceledOnTouchOutside(false);
        // The back key can still cancel, although touches outside cannot.
        setCancelable(true);
        //设置宽度
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = this.context.getResources().getDisplayMetrics().widthPixels;
            // Integer maths, multiplied before dividing: on a 1920 px tall screen the height is
            // 1920 * 3 / 4 = 1440 px.
            lp.height = this.context.getResources().getDisplayMetrics().heightPixels * 3 / 4;
            window.setAttributes(lp);
        }

        // Listeners are attached as they stand at creation. Nothing in this class dismisses the
        // dialog, so the supplied listeners must close it themselves.
        cancel.setOnClickListener(this.onNoClickListener);
        confirm.setOnClickListener(this.onYesClickListener);

        if (this.messageStr != null) {
            message.setText(this.messageStr);
        } else {
            // GONE rather than empty text, so a dialog without a message takes no space for it.
            message.setVisibility(View.GONE);
        }
        if (this.yesStr != null) {
            confirm.setText(this.yesStr);
        }
        if (this.noStr != null) {
            cancel.setText(this.noStr);
        }

        // Only switches the confirm button to white text on the red background. False leaves the
        // layout's styling.
        if (themeRed) {
            confirm.setTextColor(ResourceUtils.getColor(R.color.white));
            confirm.setBackgroundResource(R.drawable.base_bg_color_d91d00_radius12);
        }

    }

    //设置中间提示文字
    public void setMessage(String message) {
        this.messageStr = message;
    }

    //设置取消按钮文字和响应
    public void setOnNoClickListener(String noStr, android.view.View.OnClickListener noClickListener) {
        // A null label keeps any label set earlier, but the listener is replaced even when the new
        // one is null.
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

    public void setThemeRed(boolean themeRed) {
        this.themeRed = themeRed;
    }
}
