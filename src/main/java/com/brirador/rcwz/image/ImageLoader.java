/*
 * Public entry point that hides the Glide-backed loader behind the ILoader interface. Each static
 * with overload makes a new wrapper holding a GlideImageLoader, and every instance method forwards
 * to it. The forwarded methods return the inner loader, so only the first call in a chain goes
 * through this wrapper. Later calls reach the GlideImageLoader directly.
 */
package com.brirador.rcwz.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ImageLoader implements ILoader{
    private ILoader mLoader;

    public static ILoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * There is no Activity constructor, so this resolves to the Context constructor, since an
     * Activity is a Context.
     */
    public static ILoader with(Activity activity) {
        return new ImageLoader(activity);
    }

    public static ILoader with(View view) {
        return new ImageLoader(view);
    }

    public static ILoader with(Fragment fragment) {
        return new ImageLoader(fragment);
    }

    private ImageLoader(Context context) {
        mLoader = new GlideImageLoader(context);
    }

    private ImageLoader(Fragment fragment) {
        mLoader = new GlideImageLoader(fragment);
    }

    private ImageLoader(View view) {
        mLoader = new GlideImageLoader(view);
    }

    @Override
    public ILoader diskCache() {
        return mLoader.diskCache();
    }

    @Override
    public ILoader into(ImageView imageView) {
        return mLoader.into(imageView);
    }

    @Override
    public ILoader onError(int errorResId) {
        return mLoader.onError(errorResId);
    }

    @Override
    public ILoader override(int size) {
        return mLoader.override(size);
    }

    @Override
    public ILoader placeholder(int resId) {
        return mLoader.placeholder(resId);
    }

    @Override
    public void request() {
        mLoader.request();
    }

    @Override
    public ILoader url(String url) {
        return mLoader.url(url);
    }
}
