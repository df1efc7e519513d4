/*
 * Fades a stroked line's paint opacity as an Android Animation and draws that line with the paint.
 * The constructor stores the line relative to its midpoint. applyTransformation then blends
 * fromAlpha toward toAlpha on every frame and writes the result into the paint, so each later draw
 * call uses the current opacity. startAnimation replaces the default 1 to 0.4 range before
 * starting.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    public int alpha;
    public PointF midpoint;
    protected final Paint paint;
    public float offset;
    protected PointF startPoint;
    protected PointF endPoint;
    protected float fromAlpha;
    protected float toAlpha;

    public LineAnimation(int alpha, PointF start, PointF end, int color, int strokeWidth) {
        super();
        this.paint = new Paint();
        this.fromAlpha = 1f;
        this.toAlpha = 0.4f;
        this.alpha = alpha;
        // The endpoints are kept as offsets from the midpoint, so draw lands the line in its
        // original place only on a canvas already translated by midpoint; e.g. start (0,0) and end
        // (10,4) give midpoint (5,2), startPoint (-5,-2) and endPoint (5,2).
        midpoint = new PointF((start.x + end.x) / 2f, (start.y + end.y) / 2f);
        startPoint = new PointF(start.x - midpoint.x, start.y - midpoint.y);
        endPoint = new PointF(end.x - midpoint.x, end.y - midpoint.y);
        setColor(color);
        setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // This is a linear blend, so with the default range at interpolatedTime 0.5 it gives 1 +
        // (0.4 - 1) * 0.5 = 0.7.
        float resultAlpha = fromAlpha + (toAlpha - fromAlpha) * interpolatedTime;
        setAlphaValue(resultAlpha);
    }

    public void randomizeOffset(int maxLength) {
        // The result falls in 1..maxLength, because nextInt gives 0..maxLength-1; maxLength must
        // be positive or nextInt throws IllegalArgumentException.
        offset = -new Random().nextInt(maxLength) + maxLength;
    }

    public void setAlphaValue(float alpha) {
        // Scales a 0..1 fraction to the paint's 0..255 range, truncating, so 0.7 becomes 178.
        paint.setAlpha((int) (alpha * 255));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    public void startAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        super.start();
    }
}
