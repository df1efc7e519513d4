/*
 * A popup holding one fixed white text on a translucent dark background, sized to its content;
 * where it appears is up to the caller's show call.
 */
package com.galnodor.staff.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A short notice in the middle of the screen that the chosen place was taken. */
public class TipsPopupWindow extends PopupWindow {
    public TipsPopupWindow(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("切换成功");
        text.setTextColor(Color.WHITE);
        // Padding is in raw pixels, not density-scaled.
        text.setPadding(48, 32, 48, 32);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
    }
}
