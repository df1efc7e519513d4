/*
 * An image view that clips its drawing to a rounded rectangle with 16 px corners. onLayout records
 * the current width and height, and onDraw builds the clip path from them before letting the image
 * view draw. Each corner is a quadratic curve whose control point is the corner itself, not a
 * circular arc. Views too small for the corners draw unclipped.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义view类继承自ImageView
 * 重写onDraw方法 重写onLayout方法
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Zero until the first layout, so any draw before that skips clipping.
     */
    float width, height;

    /**
     * The constructors chain, and each one calls init, so a single construction runs init up to
     * three times. init only sets the same layer type again.
     */
    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Below API 16 the view draws into a software layer. From API 16 on it keeps its default
        // layer type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    // 自定义一个圆角矩形
    @Override
    protected void onDraw(Canvas canvas) {
        // Clips only when the width is at least 16 and the height is over 16. With a 100 by 60
        // view the path runs from (16,0) to (84,0), curves to (100,16), goes down to (100,44), and
        // continues around the shape.
        if (width >= 16 && height > 16) {
            // 定义的圆弧的半径
            float radius = 16;
            // 定义一个path，作为剪切区域的边界
            Path path = new Path();
            // 移动到左上角圆角后的起始位置
            path.moveTo(radius, 0);
            // 向右绘制直线到圆角前的位置
            path.lineTo(width - radius, 0);
            // 绘制右上角圆角
            path.quadTo(width, 0, width, radius);
            // 绘制右边的直线到右下角圆角前的位置
            path.lineTo(width, height - radius);
            // 绘制右下角的圆角
            path.quadTo(width, height, width - radius, height);
            // 绘制下边的直线到左下角圆角前的位置
            path.lineTo(radius, height);
            // 绘制左下角圆角
            path.quadTo(0, height, 0, height - radius);
            // 绘制左边的直线到左上角圆角前的位置
            path.lineTo(0, radius);
            // 绘制左上角圆角
            path.quadTo(0, 0, radius, 0);
            // 将这个圆角矩形区域设置为剪切区域
            canvas.clipPath(path);
        }
        // Runs after clipPath, so the drawable is painted inside the rounded region.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed on every layout pass, so a resize changes the clip on the next draw.
        width = getWidth();
        height = getHeight();
    }
}
