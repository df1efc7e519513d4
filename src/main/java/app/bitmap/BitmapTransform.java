/*
 * Declares one step that takes a loaded bitmap, the holder that will show it and where it was
 * loaded from, and returns a bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.image2.LoadedFrom;
import app.ui.image.ImageHolder;

public interface BitmapTransform {
    Bitmap apply(Bitmap original, ImageHolder imageHolder, LoadedFrom from);
}
