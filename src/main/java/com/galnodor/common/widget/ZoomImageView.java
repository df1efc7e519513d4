/*
 * An ImageView that fits its drawable once per drawable on a global layout pass and then lets the
 * user pinch, double-tap and drag it, with all placement held in one Matrix used as the image
 * matrix. onGlobalLayout sets the first scale and the min, mid and max limits; onScale and the
 * double-tap ZoomAnimator change the scale within them, and dragging translates. After each
 * change, centerAndClamp or clampTranslation keeps the image centered on an axis where it fits and
 * flush to the edges where it is larger. The view is its own touch listener and consumes every
 * event, so clicks reach the listener given to setOnClickListener through the gesture detector's
 * confirmed single tap. Setting a new image resets the matrix and the fitted flag, so the next
 * layout fits it again.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应大小，可以缩放和拖动
 */
public class ZoomImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener,
        ScaleGestureDetector.OnScaleGestureListener {

    private int skipLayoutCount = -1;

    /**
     * Holds the image's whole scale and translation; each change is applied here and then pushed
     * with setImageMatrix, and getScale and getMatrixRectF read it back.
     */
    private Matrix suppMatrix = new Matrix();

    /**
     * Set on each drag step: an axis stays locked while the scaled image fits the view on that
     * axis, and clampTranslation only corrects unlocked axes.
     */
    private boolean allowHorizontalMove;

    private boolean allowVerticalMove;

    /**
     * True once onGlobalLayout has fitted the current drawable; reset() clears it.
     */
    private boolean initialized;

    /**
     * Zoom limits set in onGlobalLayout; they stay zero until a drawable has been fitted.
     */
    private float minScale;

    private float midScale;

    private float maxScale;

    private ScaleGestureDetector scaleDetector;

    private GestureDetector gestureDetector;

    /**
     * Average pointer position from the previous event; drag deltas are measured from it.
     */
    private float lastX;

    private float lastY;

    /**
     * Pointer count of the previous event; a change re-anchors lastX and lastY.
     */
    private int pointerCount;

    private int touchSlop;

    private boolean dragging;

    private OnClickListener userClickListener;

    /**
     * Set while a double-tap zoom runs, so more double taps are ignored until ZoomAnimator
     * finishes.
     */
    private boolean animating;

    private List<MotionEvent> pendingEvents;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (userClickListener != null) {
                    userClickListener.onClick(ZoomImageView.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At or above maxScale a double tap does nothing; below midScale it zooms to
                // midScale, otherwise back to minScale, in both cases around the tap point.
                if (animating || getScale() >= maxScale) {
                    return true;
                }

                animating = true;

                float x = e.getX();
                float y = e.getY();
                if (getScale() < midScale) {
                    postDelayed(new ZoomAnimator(midScale, x, y), 16);
                } else {
                    postDelayed(new ZoomAnimator(minScale, x, y), 16);
                }

                return true;
            }
        });
        setOnTouchListener(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pendingEvents = new ArrayList<>();
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to find where the image sits in view
     * coordinates; with no drawable it returns an empty rect at the origin.
     */
    private RectF getMatrixRectF() {
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            suppMatrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * The horizontal scale entry equals the zoom level because every postScale here uses the same
     * factor on both axes and nothing rotates.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Used after zoom steps. On an axis where the image is at least as large as the view it closes
     * any gap at an edge; otherwise it centers it. Example: view width 1000 and image spanning 100
     * to 700 give deltaX = 500 - 700 + 300 = 100, moving it to 200 to 800.
     */
    private void centerAndClamp() {
        RectF rect = getMatrixRectF();

        float deltaX = 0;
        float deltaY = 0;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Update the horizontal scroll
        if (rect.width() >= viewWidth) {
            if (rect.left > 0) {
                deltaX = -rect.left;
            }
            if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }

        // Update the vertical scroll
        if (rect.height() >= viewHeight) {
            if (rect.top > 0) {
                deltaY = -rect.top;
            }
            if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }

        // Center the image when it is smaller than the view
        if (rect.width() < viewWidth) {
            deltaX = (viewWidth / 2f) - rect.right;
            deltaX = deltaX + rect.width() / 2f;
        }

        if (rect.height() < viewHeight) {
            deltaY = (viewHeight / 2f) - rect.bottom;
            deltaY = deltaY + rect.height() / 2f;
        }

        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(suppMatrix);
    }

    /**
     * Used after drag steps: it only pulls an edge back flush on axes the drag marked movable, and
     * never centers.
     */
    private void clampTranslation() {
        // Check pan boundaries
        RectF rect = getMatrixRectF();

        float deltaX = 0;
        float deltaY = 0;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (rect.top > 0 && allowVerticalMove) {
            deltaY = -rect.top;
        }
        if (rect.bottom < viewHeight && allowVerticalMove) {
            deltaY = viewHeight - rect.bottom;
        }

        if (rect.left > 0 && allowHorizontalMove) {
            deltaX = -rect.left;
        }
        if (rect.right < viewWidth && allowHorizontalMove) {
            deltaX = viewWidth - rect.right;
        }

        // Finally actually translate the matrix
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(suppMatrix);
    }

    private boolean exceedsTouchSlop(float deltaX, float deltaY) {
        // Euclidean distance compared with the platform touch slop, so small jitter during a tap
        // does not start a drag.
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) > touchSlop;
    }

    /**
     * Clearing initialized and the matrix makes the next global layout fit the new drawable from
     * scratch; it also clears the view's tag.
     */
    public void reset() {
        initialized = false;
        setTag(null);
        if (suppMatrix != null) {
            suppMatrix.reset();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first fit waits for a layout pass that gives the view a size, so the listener is
        // needed; onDetachedFromWindow removes it.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeOnGlobalLayoutListener exists only from API 16; older versions have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        boolean skipThisLayoutCall = false;
        if (skipLayoutCount != -1) {
            skipLayoutCount = -1;
            skipThisLayoutCall = true;
        } else {
            skipLayoutCount = -1;
            skipThisLayoutCall = false;
        }
        if (skipThisLayoutCall) {
            return;
        }

        // setImageMatrix only takes effect with the MATRIX scale type, so it is forced on every
        // layout pass.
        setScaleType(ScaleType.MATRIX);

        // With no drawable or no size there is nothing to fit yet; a later layout pass tries
        // again.
        if (null == getDrawable() || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // The fit runs once per drawable, so later layouts do not undo the user's zoom.
        if (initialized){
            return;
        }

        int width = getWidth();
        int height = getHeight();
        // The view and the image are compared by height-to-width ratio: a view at least as tall
        // for its width as the image takes the fit branch, and a relatively taller image takes the
        // fill-width branch.
        float maxHeightRatioWidth = height * 1.0f / width;
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        float intrinsicHeightRatioWidth = intrinsicHeight * 1.0f / intrinsicWidth;

        // 该View的高宽比大于等于Drawable高宽比
        if (maxHeightRatioWidth >= intrinsicHeightRatioWidth) {

            // 初始化缩放比例
            float initScale = 1.0f;

            // 图片比控件宽且比控件矮时,按宽缩放
            if (intrinsicWidth > width && intrinsicHeight < height) {
                // Example: view 1080 × 1920 and image 2000 × 1000: the image is wider but shorter,
                // so initScale = 1080 / 2000 = 0.54, giving limits 0.54, 1.08 and 2.16.
                initScale = width * 1.0f / intrinsicWidth;
            }

            // 图片比控件高且比控件窄时,按高缩放
            if (intrinsicHeight > height && intrinsicWidth < width) {
                initScale = height * 1.0f / intrinsicHeight;
            }

            // 都大的时候,控件的宽比图片的宽 或者 控件的高比图片的高,取最小的
            if (intrinsicHeight > height && intrinsicWidth > width) {
                initScale = Math.min(width * 1.0f / intrinsicWidth, height * 1.0f / intrinsicHeight);
            }


            // 都小的时候,控件的宽比图片的宽 或者 控件的高比图片的高,取最小的
            if (intrinsicHeight < height && intrinsicWidth < width) {
                // If a side equals the view's size exactly, none of these four cases applies and
                // initScale stays 1.
                initScale = Math.min(width * 1.0f / intrinsicWidth, height * 1.0f / intrinsicHeight);
            }

            // Double tap moves between minScale and midScale; pinching is limited to minScale
            // through maxScale, four times the fit.
            minScale = initScale;
            midScale = initScale * 2;
            maxScale = initScale * 4;

            // 移动
            int dx = getWidth() / 2 - intrinsicWidth / 2;
            int dy = getHeight() / 2 - intrinsicHeight / 2;
            // The drawable is first moved so its center meets the view center, using integer
            // division, then scaled about that center, so it stays centered. In the example, dx =
            // 540 - 1000 = -460 and dy = 960 - 500 = 460.
            suppMatrix.postTranslate(dx, dy);
            // 缩放
            suppMatrix.postScale(minScale, minScale, width / 2, height / 2);
        } else {
            // 该View的高宽比小于Drawable高宽比,按照控件宽除以图片宽缩放
            float scale = width * 1.0f / intrinsicWidth;
            // A relatively taller image fills the width from the top-left, and that is the largest
            // zoom; the user can zoom out to a half and a quarter of it. Example: view 1080 × 1920
            // and image 1000 × 4000 give 1.08, 0.54 and 0.27.
            maxScale = scale;
            midScale = maxScale / 2;
            minScale = maxScale / 4;
            suppMatrix.postScale(scale, scale, 0, 0);
        }

        setImageMatrix(suppMatrix);
        initialized = true;
    }

    /**
     * Steps the zoom toward targetScale by a fixed factor each 16 ms frame around a fixed point
     * and corrects the overshoot on the last frame. Example: going from 0.54 to 1.08 needs a ratio
     * of 2; 1.07 to the 10th power is about 1.97 and to the 11th about 2.10, so eleven frames run
     * and the last one multiplies by about 0.95.
     */
    private class ZoomAnimator implements Runnable {

        private final float zoomInFactor = 1.07f;
        private final float zoomOutFactor = 0.93f;

        private float targetScale;
        private float focusX;
        private float focusY;
        private float stepFactor;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            setStepFactor();
        }

        /**
         * The direction is chosen once, from the scale when the animator is built.
         */
        private void setStepFactor() {
            if (getScale() < targetScale) {
                stepFactor = zoomInFactor;
            } else {
                stepFactor = zoomOutFactor;
            }
        }

        @Override
        public void run() {
            suppMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
            centerAndClamp();
            setImageMatrix(suppMatrix);

            float currentScale = getScale();
            if ((stepFactor > 1 && currentScale < targetScale) || (stepFactor < 1 && currentScale > targetScale)) {
                postDelayed(this, 16);
            } else {
                // Scaling by target over current lands exactly on targetScale; clearing animating
                // lets the next double tap through.
                float deltaScale = targetScale / currentScale;
                suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
                centerAndClamp();
                setImageMatrix(suppMatrix);

                animating = false;
            }
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the previous scale event, because returning true lets the
        // detector reset it each time.
        float scale = detector.getScaleFactor();
        float currentScale = getScale();

        if (null == getDrawable()) {
            return true;
        }

        // A step applies only when it moves toward a limit not yet reached, and the factor is cut
        // so the result stops at the limit. Example: current 2.0, max 2.16 and factor 1.2 would
        // give 2.4, so the factor becomes 2.16 / 2.0 = 1.08.
        if ((currentScale < maxScale && scale > 1.0f) || (currentScale > minScale && scale < 1.0f)) {
            if (scale * currentScale < minScale) {
                scale = minScale / currentScale;
            }

            if (scale * currentScale > maxScale) {
                scale = maxScale / currentScale;
            }

            suppMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
            centerAndClamp();
            setImageMatrix(suppMatrix);
        }
        return true;
    }

    // 对手势进行分类：缩放，双击，单击,拖拽
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 处理双击和单击
        if (gestureDetector.onTouchEvent(event)) { // 返回True就是什么都不做，返回False，就是可以进行缩放和拖拽
            return true;
        }

        // 处理缩放
        if (event.getPointerCount() > 1) {
            // The scale detector only receives events with two or more pointers; single-finger
            // events go only to the drag code.
            scaleDetector.onTouchEvent(event);
        }

        // 处理拖拽
        float x = 0, y = 0;
        // The focal point is the average of all pointers, so during a pinch the midpoint's
        // movement also pans the image.
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        x = x / pointerCount;
        y = y / pointerCount;

        // 手势中点改变的时候，重置 x,y
        if (this.pointerCount != pointerCount) {
            // Adding or lifting a finger shifts the average, so the anchor is reset and the drag
            // must pass the slop again rather than jumping.
            dragging = false;
            lastX = x;
            lastY = y;
        }
        this.pointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 图片放大且不在边界时，禁止父控件拦截事件
                RectF rectF = getMatrixRectF();
                // The 0.01 margin absorbs float rounding. When the image is larger than the view
                // and neither its left nor its right edge sits exactly at the view's edge, the
                // parent is told not to intercept; at an edge the parent may take the swipe.
                if (rectF.width() > getWidth() + 0.01f || rectF.height() > getHeight() + 0.01f) {
                    if (rectF.right != getWidth() && rectF.left != 0) {
                        try {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } catch (Exception e) {
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastX;
                float deltaY = y - lastY;

                if (!dragging) {
                    // Once the slop is passed, dragging stays on until the pointer count changes.
                    // Until then lastX and lastY stay at the down point, so the first drag step
                    // includes the whole slop distance.
                    dragging = exceedsTouchSlop(deltaX, deltaY);
                }

                if (dragging) {
                    RectF rect = getMatrixRectF();// 矩阵宽和高

                    if (null != getDrawable()) {
                        allowVerticalMove = allowHorizontalMove = true;

                        // 图片宽高小于等于当前View宽高，表示该方向不能拖动
                        if (rect.width() <= getWidth()) {
                            deltaX = 0;
                            allowHorizontalMove = false;
                        }

                        if (rect.height() <= getHeight()) {
                            deltaY = 0;
                            allowVerticalMove = false;
                        }

                        // 当前View可以移动
                        suppMatrix.postTranslate(deltaX, deltaY);
                        // Pulls back any gap the move opened on the unlocked axes.
                        clampTranslation();
                        setImageMatrix(suppMatrix);
                    }
                }

                if (dragging) {
                    lastX = x;
                    lastY = y;
                }

                RectF rectF_move = getMatrixRectF();
                if (rectF_move.width() > getWidth() + 0.01f || rectF_move.height() > getHeight() + 0.01f) {
                    // 图片放大且不在边界时,父控件不拦截
                    if (rectF_move.right != getWidth() && rectF_move.left != 0) {
                        try {
                            // 禁止父控件拦截事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } catch (Exception e) {
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No event has zero pointers, so the next gesture's first event always re-anchors.
                this.pointerCount = 0;
                break;

        }
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // reset runs before super so the new drawable is fitted on the next layout pass instead of
        // keeping the old matrix.
        reset();
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        reset();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        reset();
        super.setImageResource(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Stored instead of passed to super: onTouch consumes every event, so the normal click
        // path never runs, and the gesture detector delivers single taps instead.
        userClickListener = listener;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to call onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
