/*
 * ImageHolder with no view: width and height come from the given ImageSize, the scale mode is
 * returned as passed, and both setters discard the image while reporting success. isLoaded stays
 * false.
 */
package app.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.image2.ImageSize;
import app.image2.ImageViewScaleMode;

public class DefaultImageHolder implements ImageHolder {

    protected final ImageSize sizeSource;
    protected final ImageViewScaleMode source;

    public DefaultImageHolder(ImageSize sizeSource, ImageViewScaleMode source) {
        this.sizeSource = sizeSource;
        this.source = source;
    }

    @Override
    public ImageViewScaleMode getSource() {
        return source;
    }

    @Override
    public int getHeight() {
        return sizeSource.getHeight();
    }

    @Override
    public int getId() {
        // Uses Object's identity hash, so the id follows the instance, not its size or mode.
        return super.hashCode();
    }

    @Override
    public int getWidth() {
        return sizeSource.getWidth();
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public boolean setDrawable(Drawable drawable) {
        return true;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        return true;
    }



    @Override
    public boolean isLoaded() {
        return false;
    }
}
