/*
 * A popup of one padded text on white that closes on a tap outside or on the back key.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldevia.device_manage.R;

/** A short prompt shown over the entrance screen; a tap outside closes it. */
public class PromptPopupWindow extends PopupWindow {

    public PromptPopupWindow(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.entrance_prompt);
        text.setBackgroundColor(Color.WHITE);
        // A 16dp padding rounded to pixels: at density 2.75 this is 44.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
