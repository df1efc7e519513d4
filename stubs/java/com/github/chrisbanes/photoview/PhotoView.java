// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by the registry): an image
// that pinch and double tap zoom (1x to 3x) about the touch point.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A single finger cannot pan the zoomed image here and a double tap only toggles between 1x and
 * 3x, whereas PhotoView pans with a drag and steps a double tap through its minimum, medium and
 * maximum scales.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix mZoom = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mTapDetector;
    private float mScale = 1f;
    private ScaleType mBaseScaleType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(mScale > 1f ? 1f : MAX_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mBaseScaleType = scaleType;
        if (mScale == 1f) {
            super.setScaleType(scaleType);
        }
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (scale == 1f) {
            mZoom.reset();
            super.setScaleType(mBaseScaleType);
        } else {
            if (mScale == 1f) {
                // continue from what the base scale type shows
                mZoom.set(getImageMatrix());
                super.setScaleType(ScaleType.MATRIX);
            }
            mZoom.postScale(scale / mScale, scale / mScale, focusX, focusY);
            setImageMatrix(mZoom);
        }
        mScale = scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mTapDetector.onTouchEvent(event);
        return true;
    }
}
