package com.aldevia.device_manage.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.aldevia.device_manage.widgets.CenterCropRoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/** Glide loads of the part's pictures. */
public class ImageLoaderUtil {
    private static final int CORNER_RADIUS = 8;

    /** Loads a url or file path into the view, cropped to fill it, with rounded corners. */
    public static void loadCenterCropCornerImage(String source, RequestListener<Drawable> listener, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(source)
                .transform(new CenterCropRoundCornerTransform(CORNER_RADIUS))
                .listener(listener)
                .into(imageView);
    }
}
