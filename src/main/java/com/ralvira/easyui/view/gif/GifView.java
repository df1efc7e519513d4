/*
 * Plays an animated GIF inside a view that shrinks it to fit. The GIF is decoded into an
 * android.graphics.Movie from a raw resource, given either by the gifSrc attribute or by
 * setGifResource. onMeasure picks one uniform scale that fits the movie within the measure limits,
 * onLayout turns the leftover space into centring offsets, and onDraw sets the movie time from the
 * uptime clock and draws the scaled frame. While not paused, each draw posts the next one, but
 * only while the visible flag is true. The visibility, window and screen-state callbacks update
 * that flag and restart the loop.
 */
package com.ralvira.easyui.view.gif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ralvira.easyui.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    /**
     * GIF动画文件
     */
    private Movie movie;
    /**
     * 记录动画开播放始时间
     */
    private long startTime;
    /**
     * 当前显示时间
     */
    private int movieTime;

    /**
     * Uniform factor set in onMeasure. It is at most 1, so a GIF is only ever shrunk to fit and
     * never enlarged.
     */
    private float scale;
    /**
     * 用于动画居中
     */
    private float offsetX, offsetY;
    /**
     * 当前View可见
     */
    private boolean visible = true;
    /**
     * GIF动画暂停
     */

    private volatile boolean paused;

    /**
     * Resource id of the current GIF, or -1 when no gifSrc attribute was given.
     */
    private int resId;

    /**
     * Movie size after scaling, truncated to whole pixels; onLayout centres this size inside the
     * laid-out view.
     */
    private int scaledWidth, scaledHeight;

    @SuppressLint("NewApi")
    public GifView(Context context) {
        super(context);
        // The one-argument constructor skips readAttributes, so it sets the software layer itself;
        // views inflated from XML get it in readAttributes instead.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 绘制Gif动画
     * @param canvas
     */
    private void drawMovie(Canvas canvas) {
        // 设置播放时间
        movie.setTime(movieTime);
        // The canvas is scaled for the draw, so the pixel offsets are divided by scale to land on
        // the same screen spot. For example, scale 0.5 and offsetX 40 draw at 80 in movie units,
        // which is 40 on screen. save and restore keep the scale from affecting later drawing.
        canvas.save();
        // 缩放
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    /**
     * 可见时请求重绘下一帧
     */
    @SuppressLint("NewApi")
    private void scheduleInvalidate() {
        // Without this check the redraw loop in onDraw would keep running while hidden; the loop
        // stops here and is restarted by the visibility callbacks.
        if (visible) {
            if (Build.VERSION.SDK_INT >= 16) {
                // From API 16 the redraw waits for the next animation frame; older versions
                // invalidate at once.
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    @SuppressLint("NewApi")
    private void readAttributes(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.GifView);
        // -1 means no GIF, so the movie stays null and onMeasure falls back to the suggested
        // minimum size.
        resId = arr.getResourceId(R.styleable.GifView_gifSrc, -1);
        paused = arr.getBoolean(R.styleable.GifView_gifPaused, false);
        arr.recycle();
        if (resId != -1) {
            movie = decodeMovie(resId);
        }
    }

    private Movie decodeMovie(int id) {
        // The stream is closed in finally even when decoding throws, and a failure to close is
        // ignored.
        InputStream is = getResources().openRawResource(id);
        try {
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void updateFrameTime() {
        long now = SystemClock.uptimeMillis();
        // The first animated draw fixes the start time, which is never reset, so a resource set
        // later keeps playing on the same clock.
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        if (duration == 0) {
            // A zero duration is replaced to avoid a modulo by zero, so the time then cycles from
            // 0 to 999 ms.
            duration = 1000;
        }
        // Elapsed time is wrapped into one loop: a movie started 2500 ms ago with a 1000 ms
        // duration gives 500 ms.
        movieTime = (int) ((now - startTime) % duration);
    }

    /**
     * 获取动画资源id
     * @return 动画资源id
     */
    public int getGifResource() {
        return resId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // When paused, the view draws the frame at the last movieTime (0 if it never played)
            // and posts no further redraw.
            if (!paused) {
                updateFrameTime();
                drawMovie(canvas);
                scheduleInvalidate();
            } else {
                drawMovie(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Leftover space is split evenly: a view 500 wide with a scaled width of 300 gives offsetX
        // 100.
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;
        // The flag is refreshed on every layout so the redraw loop matches the current visibility.
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            float scaleWidth = 1.0f;
            // UNSPECIFIED sets no limit, so that axis keeps factor 1. Otherwise the factor is how
            // many times larger than the limit the movie is.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleWidth = (float) movieWidth / (float) maximumWidth;
                }
            }
            float scaleHeight = 1.0f;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleHeight = (float) movieHeight / (float) maximumHeight;
                }
            }
            // 根据比例显示
            scale = 1.0f / Math.max(scaleWidth, scaleHeight);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
            measuredWidth = scaledWidth;
            measuredHeight = scaledHeight;
        } else {
            measuredWidth = getSuggestedMinimumWidth();
            measuredHeight = getSuggestedMinimumHeight();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen off clears visible so the loop stops; screen on restarts it through
        // scheduleInvalidate.
        visible = screenState == SCREEN_STATE_ON;
        scheduleInvalidate();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding this view stops the animation loop, and showing it again resumes the loop.
        visible = visibility == VISIBLE;
        scheduleInvalidate();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The window's visibility drives the same flag, so leaving the window hidden also stops
        // redraws.
        visible = visibility == VISIBLE;
        scheduleInvalidate();
    }

    /**
     * 设置动画资源
     * @param id 动画资源
     */
    public void setGifResource(int id) {
        resId = id;
        // Decoding runs synchronously on the caller's thread. requestLayout then re-measures so
        // that scale and offsets fit the new movie size.
        movie = decodeMovie(resId);
        requestLayout();
    }
    
}
