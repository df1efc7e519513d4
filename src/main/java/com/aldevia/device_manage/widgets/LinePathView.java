/*
 * A signature pad: touches extend one Path, onDraw strokes it with a round-capped black pen 6dp
 * wide, clear() empties it, and save() renders it on white into a JPEG file at full quality.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The signature pad: the finger's strokes are drawn in black on white and can be cleared or saved
 * as a JPEG file.
 */
public class LinePathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path holds all strokes; each finger-down starts a new sub-path with moveTo.
     */
    private final Path mPath = new Path();

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unmasked action codes, so only first-pointer down and move events draw; all others, UP
        // included, just redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        // Returning true is needed to keep receiving the MOVE events that follow a DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        mPath.reset();
        invalidate();
    }

    /**
     * Writes the signature to path as a JPEG.
     */
    public void save(String path) throws IOException {
        // Bitmap.createBitmap rejects zero sizes, so a view not laid out yet still saves a 1×1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG stores no transparency, so the white fill gives the strokes a background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        // The stream is closed on every path, and write errors reach the caller as IOException.
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
