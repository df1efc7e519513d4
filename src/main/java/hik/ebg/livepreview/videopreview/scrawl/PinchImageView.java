/*
 * Image view that scales its picture with a two-finger pinch by changing its own image matrix. The
 * scale is tracked apart from the matrix and held between 1x and 4x. In drawing mode, touches go
 * to the normal view handling instead.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的图片；开启绘制时不响应缩放，触摸交给绘制
 */
public class PinchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    private boolean drawEnabled;
    private float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through setImageMatrix, which the pinch
        // updates.
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps first and then applies only the ratio: at scale 3.5 with a factor of 1.5,
                // next becomes 4 and the matrix grows by 4/3.5, about 1.14.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public boolean isDrawEnabled() {
        return drawEnabled;
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawEnabled) {
            return super.onTouchEvent(event);
        }
        detector.onTouchEvent(event);
        // Consumes every event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
