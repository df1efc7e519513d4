/*
 * Glide bitmap transformation that first center-crops to the requested size and then redraws the
 * result with rounded corners of a fixed pixel radius. equals, hashCode and updateDiskCacheKey
 * depend only on the class ID and the radius. Because of this, Glide can reuse cached output for
 * any two instances with the same radius and keeps separate cache entries for different radii.
 */
package com.aldevia.device_manage.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CenterCropRoundCornerTransform extends CenterCrop {
    private static final String ID = "com.aldevia.device_manage.widgets.CenterCropRoundCornerTransform";
    /**
     * Encoded once with Glide's key charset so every disk-cache key update feeds identical bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private int radius = 0;

    public CenterCropRoundCornerTransform(int radius) {
        super();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The parent center-crop runs first, so the corner radius is applied to a bitmap already
        // sized to outWidth by outHeight.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    @Override
    public boolean equals(Object o) {
        // Only the radius decides equality; two transforms with radius 12 are interchangeable for
        // Glide's memory cache.
        return o instanceof CenterCropRoundCornerTransform
                && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives the ID string's hash times 31, plus 8.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, for example 8 becomes 00 00 00 08, so
        // different radii give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }


    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output is drawn into a pooled ARGB_8888 bitmap of the same size, which keeps an
        // alpha channel so the cut corners stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // A clamped bitmap shader paints the source pixels only inside the shape that is drawn,
        // which is what clips the corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The same value is used for both x and y radii, giving circular corners; radius 0 draws a
        // plain rectangle.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
