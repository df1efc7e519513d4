/*
 * A freehand stroke built as one path, drawn with a round-capped paint of the given width and
 * colour.
 */
package hik.ebg.livepreview.videopreview.scrawl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 自由曲线：从按下的点起，沿手指移动的轨迹画线
 */
public class ScrawlAction extends Action {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrawlAction(float x, float y, float width, int color) {
        path.moveTo(x, y);
        // Adds a zero-length segment so that a tap without movement still paints a dot through the
        // round cap.
        path.lineTo(x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void move(float x, float y) {
        path.lineTo(x, y);
    }
}
