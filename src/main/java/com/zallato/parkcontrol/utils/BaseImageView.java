/*
 * onDraw rebuilds one path per frame. The path is a circle or per-corner rounded rectangle inside
 * the view, inset by half the border width. The image is clipped to it and the border stroked
 * along it. Path, rectangle, radii and paint are held as fields and reused, so drawing allocates
 * nothing.
 */
package com.zallato.parkcontrol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn in a shape, with an optional border. Subclasses set the fields from their
 * attributes: mShape SHAPE_CIRCLE or SHAPE_ROUND_RECT (any other value draws the plain view), the
 * corner radii of the rounded rectangle, and the border; onlyDrawBorder draws the border without
 * the image.
 */
public class BaseImageView extends AppCompatImageView {

    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_ROUND_RECT = 2;

    protected int mShape = SHAPE_ROUND_RECT;
    protected int borderColor;
    protected int borderWidth;
    protected int roundRadius;
    protected int leftTopRadius;
    protected int rightTopRadius;
    protected int rightBottomRadius;
    protected int leftBottomRadius;
    protected boolean onlyDrawBorder;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Four x/y radius pairs, clockwise from the top-left corner. Equal x and y values give
     * circular corners.
     */
    private final float[] mRadii = new float[8];
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any other shape value skips clipping and the border entirely.
        if (mShape != SHAPE_CIRCLE && mShape != SHAPE_ROUND_RECT) {
            super.onDraw(canvas);
            return;
        }
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view. For example, borderWidth 4 on a 100x100 view gives a rect from 2 to 98, and the
        // circle's stroke reaches exactly from 0 to 100.
        float inset = borderWidth / 2f;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPath.reset();
        if (mShape == SHAPE_CIRCLE) {
            // Taking the smaller side keeps the circle whole in a non-square view, centred on the
            // rect.
            mPath.addCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2, Path.Direction.CW);
        } else {
            mRadii[0] = mRadii[1] = leftTopRadius;
            mRadii[2] = mRadii[3] = rightTopRadius;
            mRadii[4] = mRadii[5] = rightBottomRadius;
            mRadii[6] = mRadii[7] = leftBottomRadius;
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        if (!onlyDrawBorder) {
            // save and restore limit the clip to the image, so the border below is drawn
            // unclipped.
            canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        }
        // A width of 0 or less draws no border, and the path then sits at the view's edges.
        if (borderWidth > 0) {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
