/*
 * Dims everything around a square window with near-opaque black. On every draw the square is
 * recomputed from the current size: its side equals the shorter dimension, it is centred across
 * and set above centre, and the four bands outside it are painted.
 */
package com.calnonia.face.view.cropview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CameraCropView extends View {

    public CameraCropView(Context context) {
        this(context, null);
    }

    public CameraCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Alpha 0xEB over black gives about 92% opacity.
        outsidePaint.setColor(0xEB000000);
    }

    private final Paint outsidePaint = new Paint();

    private RectF mCropRect; // View 좌표계
    private Path path = new Path();

    private void drawOutsideFallback(Canvas canvas) {
        float viewW = getWidth();
        float viewH = getHeight();

        // 크롭 사각형 정의
        float size = Math.min(viewW, viewH);

        float left = (viewW - size) / 2f;
        // Dividing by 2.5 rather than 2 lifts the square: a 1080x1920 view gives size 1080, left 0
        // and top 840/2.5 = 336.
        float top = (viewH - size) / 2.5f;
        mCropRect = new RectF(left, top, left + size, top + size);
        path.addRect(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom, Path.Direction.CW);
        canvas.drawRect(0, 0, canvas.getWidth(), mCropRect.top, outsidePaint);
        canvas.drawRect(0, mCropRect.bottom, canvas.getWidth(), canvas.getHeight(), outsidePaint);
        // Side bands cover only the square's rows, so no pixel is painted twice; when the view is
        // portrait they are zero wide.
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, outsidePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top,canvas.getWidth() , mCropRect.bottom, outsidePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOutsideFallback(canvas);
    }
}
