/*
 * Text view that reports itself as always focused, so single-line text with marquee ellipsizing
 * keeps scrolling without holding real focus.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果Textview
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * 是否需要跑马灯
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
