/*
 * An ImageView that keeps the width its parent offers and sets its height from the drawable's
 * aspect ratio.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取ImageView上的图片，如果没有,尺寸宽高保持原样，有则按照图片宽高比例调整视图的尺寸
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up so the image is never cut off; for example, width 300 with a 400 by 200
            // drawable gives ceil(300 * 200 / 400) = 150.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
