package app.util;

import com.luck.picture.lib.engine.ImageEngine;

/** The picture selector's image loader (the part loads its pictures with Glide). */
public final class GlideImageLoader implements ImageEngine {
    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }
}
