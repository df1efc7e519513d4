// Stands in for Youth Banner 1.x (com.youth.banner:banner, JCenter only, not served): the app's way
// of drawing one page's picture.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
