/*
 * Image view kept square: its height is always forced to equal the width it is given.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 功能描述：宽高一致的view
 */
public class AddImageItemView extends AppCompatImageView {
    public AddImageItemView(Context context) {
        super(context);
    }

    public AddImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size becomes an exact height spec, so a 120px-wide grid cell yields a
        // 120×120 view whatever the image's own proportions.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }
}
