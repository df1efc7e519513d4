/*
 * A popup of two tappable texts for the two ways of receiving. A tap logs the click, closes the
 * popup and passes the tapped view's id to the listener, which tells the two choices apart by that
 * id.
 */
package com.aldevia.device_manage.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldevia.device_manage.R;

import v2.ClickTracker;

/** Asks how to receive a task group: receive it, or receive it and start at once. */
public class ReconfirmPopupWindow extends PopupWindow {

    public interface OnViewClickListener {
        void onViewClick(int resId);
    }

    public ReconfirmPopupWindow(final Activity activity, final OnViewClickListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(button(activity, R.id.reconfirmpopuwindow_tv_receive, R.string.task_receive_task, listener));
        content.addView(button(activity, R.id.reconfirmpopuwindow_tv_receivedone, R.string.task_receive_and_do, listener));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any dismissal, by button, outside tap or back key, sets the activity window's alpha back
        // to fully opaque.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
    }

    private TextView button(Activity activity, int id, int text, OnViewClickListener listener) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 16dp padding rounded to pixels, giving each choice a larger tap area.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            dismiss();
            // Passes the view id, so the listener compares it with the two ids set above.
            if (listener != null) listener.onViewClick(v.getId());
        });
        return view;
    }
}
