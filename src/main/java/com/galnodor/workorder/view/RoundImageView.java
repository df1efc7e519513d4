/*
 * Draws the image clipped to a rectangle with rounded corners of a fixed 12-unit radius. onLayout
 * caches the view's size, and onDraw builds the clip path from that cached size before the image
 * itself is drawn.
 */
package com.galnodor.workorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义ImageView：支持圆角
 */

public class RoundImageView extends AppCompatImageView {
    /**
     * Set only in onLayout, so both stay 0 until the first layout and onDraw skips clipping until
     * then.
     */
    float width;
    float height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 低版本硬件加速不支持clipPath，改用软件绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12;
        // Clips only when both sides exceed the radius; a 10×40 view, for example, draws
        // unclipped.
        if (width > r && height > r) {
            Path path = new Path();
            path.moveTo(r, 0);
            path.lineTo(width - r, 0);
            // Each corner is a quadratic curve whose control point is the real corner; top-right,
            // for example, runs from (width-12, 0) to (width, 12) via (width, 0).
            path.quadTo(width, 0, width, r);
            path.lineTo(width, height - r);
            path.quadTo(width, height, width - r, height);
            path.lineTo(r, height);
            path.quadTo(0, height, 0, height - r);
            path.lineTo(0, r);
            path.quadTo(0, 0, r, 0);
            // Clipping before super.onDraw limits the image drawing to the rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }
}
