/*
 * Keeps a view's alpha, rotation, scale and translation in a zero-duration, fill-after Animation
 * attached to that view, so the view framework applies them on every draw through
 * applyTransformation. getInstance hands out one instance per view from a weak map. Each transform
 * setter snapshots the view's old on-screen bounds, changes the value, then invalidates the parent
 * over the union of old and new bounds. applyTransform builds the matrix in a fixed order: camera
 * rotation about the pivot, then scale kept centred on the pivot, then translation.
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation that applies alpha, rotation, scale and translation to a view.
 */
public final class ViewTransformAnimation extends Animation {
    /**
     * Integer.valueOf parses the SDK string, so a non-numeric value throws NumberFormatException
     * during class initialisation; true means an API level below 11.
     */
    public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < 11;
    /**
     * Keys are weak and each animation holds its view only through viewRef, so a cached entry does
     * not keep its view alive.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> animationCache = new WeakHashMap();
    /**
     * Shared by every applyTransform call; save and restore bracket each use so rotations never
     * pile up across calls.
     */
    private final Camera camera = new Camera();
    /**
     * Parent-space rectangle the view covered before the latest change, captured by updateBounds
     * and merged into the dirty area by invalidateParent.
     */
    private final RectF bounds;
    private final RectF dirtyBounds;
    private final Matrix transformMatrix;
    private final WeakReference<View> viewRef;
    private float alpha;
    private float scaleX;
    private float scaleY;
    private float translationX;
    private float translationY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;

    private float pivotX;
    private float pivotY;
    private boolean hasPivot;

    /**
     * Duration 0 with fill-after makes the animation end at once yet keep applying its
     * transformation, so the stored properties act as a lasting transform; alpha and scale start
     * at 1 and the rest at 0, the identity.
     */
    private ViewTransformAnimation(View view) {
        this.alpha = 1.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.bounds = new RectF();
        this.dirtyBounds = new RectF();
        this.transformMatrix = new Matrix();
        this.setDuration(0L);
        this.setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference(view);
    }

    /**
     * Maps the local rectangle (0, 0, width, height) through a reset matrix, then shifts it by
     * left and top into parent coordinates; the swaps keep left <= right and top <= bottom, since
     * RectF treats an unordered rectangle as empty and union would ignore it.
     */
    private void computeBounds(RectF bounds, View view) {
        bounds.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
        Matrix matrix = this.transformMatrix;
        matrix.reset();
        this.applyTransform(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        if (bounds.right < bounds.left) {
            float temp = bounds.right;
            bounds.right = bounds.left;
            bounds.left = temp;
        }

        if (bounds.bottom < bounds.top) {
            float temp = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = temp;
        }

    }

    /**
     * Must follow updateBounds: new bounds unioned with the snapshot make the parent redraw both
     * the area left and the area entered. Example: old x span 10..50 and new 40..80.5 give
     * 10..80.5, rounded outward to 10..81 so partly covered pixels are included. Does nothing
     * without a live view or a parent.
     */
    private void invalidateParent() {
        View view = this.viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF dirtyRect = this.dirtyBounds;
            this.computeBounds(dirtyRect, view);
            dirtyRect.union(this.bounds);
            ((View) view.getParent()).invalidate((int) Math.floor(dirtyRect.left), (int) Math.floor(dirtyRect.top), (int) Math.ceil(dirtyRect.right), (int) Math.ceil(dirtyRect.bottom));
        }

    }

    private void updateBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            this.computeBounds(this.bounds, view);
        }

    }

    /**
     * The pivot defaults to the centre unless hasPivot is set.
     */
    private void applyTransform(Matrix matrix, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        float pivotX = hasPivot ? this.pivotX : width / 2.0F;
        float pivotY = hasPivot ? this.pivotY : height / 2.0F;
        float rotateX = this.rotationX;
        float rotateY = this.rotationY;
        float rotateZ = this.rotationZ;
        if (rotateX != 0.0F || rotateY != 0.0F || rotateZ != 0.0F) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotateX);
            camera.rotateY(rotateY);
            camera.rotateZ(-rotateZ);
            camera.getMatrix(matrix);
            camera.restore();
            // camera.getMatrix replaces the matrix contents; shifting by minus the pivot before
            // and plus the pivot after makes the rotation turn about the pivot, not the origin.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        if (scaleX != 1.0F || scaleY != 1.0F) {
            matrix.postScale(scaleX, scaleY);
            float scaledPivotRatioX = pivotX / width;
            float scaledPivotRatioY = pivotY / height;
            float scaledWidthDiff = scaleX * width - width;
            float scaledHeightDiff = scaleY * height - height;
            float scaledPivotOffsetX = scaledPivotRatioX * scaledWidthDiff;
            float scaledPivotOffsetY = scaledPivotRatioY * scaledHeightDiff;
            // postScale grows about the origin, so this shift puts the pivot back. Example: width
            // 100, pivotX 50, scaleX 2: scaledWidthDiff is 100, offset 0.5 * 100 = 50, so 0..100
            // becomes -50..150, still centred on 50.
            matrix.postTranslate(-scaledPivotOffsetX, -scaledPivotOffsetY);
        }

        // Applied last, so translation is in parent pixels whatever the scale or rotation.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    /**
     * The cached instance is reused only while it is still the view's current animation; if that
     * animation was cleared or replaced, a new one with default properties is attached and earlier
     * values are lost.
     */
    public static ViewTransformAnimation getInstance(View view) {
        ViewTransformAnimation animation = animationCache.get(view);
        if (animation == null || animation != view.getAnimation()) {
            animation = new ViewTransformAnimation(view);
            animationCache.put(view, animation);
        }

        return animation;
    }

    /**
     * interpolatedTime is ignored: every call applies the current stored alpha and transform.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        View view = this.viewRef.get();
        if (view != null) {
            t.setAlpha(this.alpha);
            this.applyTransform(t.getMatrix(), view);
        }

    }

    public float getAlpha() {
        return this.alpha;
    }

    public float getRotationZ() {
        return this.rotationZ;
    }

    public float getRotationX() {
        return this.rotationX;
    }

    public float getRotationY() {
        return this.rotationY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getTranslationX() {
        return this.translationX;
    }

    public float getTranslationY() {
        return this.translationY;
    }

    public float getX() {
        View view = this.viewRef.get();
        return view == null ? 0.0F : view.getLeft() + this.translationX;
    }

    public float getY() {
        View view = this.viewRef.get();
        return view == null ? 0.0F : view.getTop() + this.translationY;
    }

    /**
     * Alpha does not move the view's bounds, so only the view itself is invalidated.
     */
    public void setAlpha(float value) {
        if (this.alpha != value) {
            this.alpha = value;
            View view = this.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }

    }

    /**
     * Every transform setter captures old bounds before the field changes and invalidates after;
     * reversing that would record the new bounds twice and leave the old area undrawn. An
     * unchanged value does nothing.
     */
    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            this.updateBounds();
            this.rotationZ = rotationZ;
            this.invalidateParent();
        }

    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            this.updateBounds();
            this.rotationX = rotationX;
            this.invalidateParent();
        }

    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            this.updateBounds();
            this.rotationY = rotationY;
            this.invalidateParent();
        }

    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            this.updateBounds();
            this.scaleX = scaleX;
            this.invalidateParent();
        }

    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            this.updateBounds();
            this.scaleY = scaleY;
            this.invalidateParent();
        }

    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            this.updateBounds();
            this.translationX = translationX;
            this.invalidateParent();
        }

    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            this.updateBounds();
            this.translationY = translationY;
            this.invalidateParent();
        }

    }

    /**
     * Turns an absolute parent x into a translation: with left 20, setX(50) sets translationX to
     * 30.
     */
    public void setX(float x) {
        View view = this.viewRef.get();
        if (view != null) {
            this.setTranslationX(x - view.getLeft());
        }

    }

    public void setY(float y) {
        View view = this.viewRef.get();
        if (view != null) {
            this.setTranslationY(y - view.getTop());
        }

    }
}
