/*
 * A frame with 8dp padding and a rounded 6dp-corner drawable as its background; setBubbleColor
 * fills that drawable.
 */
package com.aldevia.device_manage.widgets.bubbledialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/** The rounded bubble that holds a BubbleDialog's content. */
public class BubbleLayout extends FrameLayout {
    /**
     * Kept as a field so that setBubbleColor recolours the same drawable the view already shows.
     */
    private final GradientDrawable background = new GradientDrawable();

    public BubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(6 * density);
        int padding = Math.round(8 * density);
        setPadding(padding, padding, padding, padding);
        setBackground(background);
    }

    public void setBubbleColor(int color) {
        background.setColor(color);
    }
}
