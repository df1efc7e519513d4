/*
 * Rounds the corners of Glide-loaded images: the source is painted through a shader into a pooled
 * bitmap of the same size, as a rounded rectangle inset by margin. Radius, margin and corner type
 * also feed equals, hashCode and the disk cache key, so Glide's caches keep results with different
 * settings apart.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：按 radius 给图片的角画圆角，margin 为四周留白
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefixes the hash and the disk key, so this transformation's keys cannot collide with
     * another's built from the same numbers.
     */
    private static final String ID = "app.util.RoundedCornersTransform";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, whatever outWidth and outHeight are; alpha is
        // switched on so the cut corners and margin stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader draws the source at its own coordinates, so the margin crops rather than
        // shrinks: margin 4 on a 100×80 image keeps x 4..96 and y 4..76.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    /**
     * Must agree with hashCode and updateDiskCacheKey, or Glide could reuse a bitmap drawn with
     * other settings.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && margin == other.margin && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 8, margin 2, ALL gives ID.hashCode() + 80000 + 200 + 0.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
