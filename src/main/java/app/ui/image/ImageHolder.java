/*
 * Target of image loading: exposes its view, size, scale mode and an id, and receives a bitmap or
 * drawable through setters that each return a boolean.
 */
package app.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.image2.ImageViewScaleMode;

public interface ImageHolder {
    View getView();

    boolean setDrawable(Drawable drawable);

    boolean isLoaded();

    ImageViewScaleMode getSource();

    int getHeight();

    int getId();

    int getWidth();

    boolean setImageBitmap(Bitmap bitmap);
}
