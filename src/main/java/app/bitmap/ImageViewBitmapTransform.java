/*
 * Puts the bitmap into the holder unchanged and returns that same bitmap, so it acts as a plain
 * display step.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.image2.LoadedFrom;
import app.ui.image.ImageHolder;

public final class ImageViewBitmapTransform implements BitmapTransform {
    @Override
    public Bitmap apply(Bitmap original, ImageHolder imageHolder, LoadedFrom from) {
        imageHolder.setImageBitmap(original);
        return original;
    }
}
