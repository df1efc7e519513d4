/*
 * Adapts Glide to the ImageEngine interface for the picture picker. Thumbnails are square and
 * center-cropped over a placeholder. Full images are fitted within the requested box at high
 * priority. GIF thumbnails are decoded as still bitmaps, while full GIF images load as animations.
 */
package com.calnonia.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.calnonia.face.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    /**
     * The image is cropped to fill a resize × resize square, so a 200 request gives a 200×200 tile
     * whatever the source aspect.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * asBitmap keeps only a still frame, so GIF tiles don't animate in the grid.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * fitCenter keeps the aspect ratio inside resizeX × resizeY, so a 400×200 image in a 200×200
     * box shows at 200×100.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);

    }

    /**
     * asGif keeps the animation, which matches supportAnimatedGif returning true.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
