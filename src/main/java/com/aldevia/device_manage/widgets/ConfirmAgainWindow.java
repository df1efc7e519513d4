/*
 * Confirmation popup built from a fixed layout with a title, a cancel button and a confirm button,
 * full width and wrap-content height, focusable, on a transparent background. Cancel, or a tap on
 * the root view, closes it. Confirm only calls the registered PopupWindowClick with null and
 * leaves the window open. Every close through dismiss sets the Activity window's alpha back to 1,
 * undoing any dimming the caller applied before showing it.
 */
package com.aldevia.device_manage.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldevia.device_manage.R;

import v2.ClickTracker;

public class ConfirmAgainWindow extends PopupWindow {
    private Activity activity;
    private Button cancleBT;
    private Button sureBT;
    private TextView titleTV;

    private View mMenuView;

    public ConfirmAgainWindow(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_confirmagainpopupwindow, null);
        titleTV = (TextView) mMenuView.findViewById(R.id.confirmagaindialog_tv_title);
        cancleBT = (Button) mMenuView.findViewById(R.id.confirmagaindialog_bt_cancle);
        // 取消按钮
        cancleBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickTracker.onClick(v);
                ConfirmAgainWindow.this.dismiss();
            }
        });

        sureBT = (Button) mMenuView.findViewById(R.id.confirmagaindialog_bt_sure);
        //设置按钮监听
        sureBT.setOnClickListener(new View.OnClickListener() {
            // setPopupWindowClick must be called before the confirm button can be tapped; the
            // callback always receives null, and closing the window is left to the caller.
            public void onClick(View v) {
                ClickTracker.onClick(v);
                popupWindowClick.popupWindowClick(null);
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The root's own click runs only for taps that the buttons do not take.
        mMenuView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ClickTracker.onClick(v);
                // 点击根视图时关闭窗口
                ConfirmAgainWindow.this.dismiss();
            }
        });
    }

    /**
     * Resets the alpha every time, whether or not the caller dimmed the window.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    PopupWindowClick popupWindowClick = null;

    public void setPopupWindowClick(PopupWindowClick popupWindowClick) {
        this.popupWindowClick = popupWindowClick;
    }

    public interface PopupWindowClick {
        void popupWindowClick(Object object);
    }

    /**
     * Replaces the title text; it can be called before or after the popup is shown.
     */
    public void setTitle(String title) {
        titleTV.setText(title);
    }
}
