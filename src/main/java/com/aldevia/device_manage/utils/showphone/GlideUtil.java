/*
 * Static helpers that start Glide image loads into an ImageView, with the many option combinations
 * spread over overloads. The four private load methods share one body and differ only in the owner
 * handed to Glide.with: a Context, an Activity, a platform Fragment or an androidx Fragment. Each
 * returns without loading when that owner is null or its Activity is destroyed. It then sets the
 * error image, the placeholder, an optional size override, extra RequestOptions, the memory-cache
 * flag and an optional disk strategy, in that order, and finally calls into. The public overloads
 * fill unused slots with 0, null or false, while the GIF and rounded-image helpers build their
 * requests directly.
 */
package com.aldevia.device_manage.utils.showphone;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overloads are told apart by parameter order as well as by type: an int before the url is the
 * placeholder, and an int after the url is the error image. A value whose static type is Activity
 * selects the Activity overloads rather than the Context ones, because Java picks the most
 * specific match.
 */
public class GlideUtil {
    /**
     * Loads the url as an animated GIF. The skipMemoryCache argument is a DiskCacheStrategy and
     * goes only to diskCacheStrategy, so memory caching stays at Glide's default. A null listener
     * is skipped, so no listener is registered.
     */
    public static void loadImageGif(Context context, String url, ImageView imageView, DiskCacheStrategy skipMemoryCache, RequestListener<GifDrawable> listener) {
        RequestBuilder<GifDrawable> drawableRequestBuilder = Glide.with(context)
                .asGif()
                .load(url);
        drawableRequestBuilder.diskCacheStrategy(skipMemoryCache);
        if (listener != null) {
            drawableRequestBuilder.listener(listener);
        }
        drawableRequestBuilder.into(imageView);
    }

    /**
     * Same as the url form, but the GIF comes from an app resource id.
     */
    public static void loadImageGif(Context context, int resId, ImageView imageView, DiskCacheStrategy skipMemoryCache, RequestListener<GifDrawable> listener) {
        RequestBuilder<GifDrawable> drawableRequestBuilder = Glide.with(context)
                .asGif()
                .load(resId);
        drawableRequestBuilder.diskCacheStrategy(skipMemoryCache);
        if (listener != null) {
            drawableRequestBuilder.listener(listener);
        }
        drawableRequestBuilder.into(imageView);
    }

    /**
     * Shared body for the Context overloads. Zero in any int slot means "not set". Resource ids
     * are positive, so an errorDrawable of 0 skips error(). Width and height must both be
     * positive: for example, 300 x 0 leaves the size to Glide.
     */
    private static void load(Context context, String url
            , int errorDrawable
            , int placeholderDrawable
            , int width
            , int height
            , RequestOptions requestOptions
            , ImageView imageView
            , boolean skipMemoryCache
            , DiskCacheStrategy strategy) {

        // A null context returns quietly: no request starts and the ImageView keeps whatever it
        // already shows.
        if (context == null) {
            return;
        }
        // Only an Activity can be checked for destruction here; an application or service context
        // goes straight on to Glide.with.
        if (context instanceof Activity
                && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                .load(url);
        if (errorDrawable > 0) {
            drawableRequestBuilder.error(errorDrawable);
        }
        if (placeholderDrawable > 0) {
            drawableRequestBuilder.placeholder(placeholderDrawable);
        }

        if (width > 0 && height > 0) {
            drawableRequestBuilder.override(width, height);
        }

        // Applied after error and placeholder, so a placeholder or error image set inside
        // requestOptions replaces the ones set above.
        if (requestOptions != null) {
            drawableRequestBuilder.apply(requestOptions);
        }
        // Set after apply, so this flag overrides any memory-cache setting carried in
        // requestOptions. Every Context overload passes false except the one with a
        // skipMemoryCache parameter.
        drawableRequestBuilder.skipMemoryCache(skipMemoryCache);
        // Null keeps Glide's default disk strategy; a non-null strategy also overrides one from
        // requestOptions.
        if (strategy != null) {
            drawableRequestBuilder.diskCacheStrategy(strategy);
        }
        // into starts the request and binds it to the ImageView, replacing any load still pending
        // on that view.
        drawableRequestBuilder.into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        // Plain load with no error image, placeholder, size, options or disk strategy, and with
        // memory caching on.
        load(context, url, 0, 0, 0, 0, null, imageView, false, null);
    }

    /**
     * Crops the image to a circle through a CircleCrop bitmap transform carried in RequestOptions.
     */
    public static void loadCiclreImageView(Context context, String url, ImageView imageView) {
        load(context, url, 0, 0, 0, 0, RequestOptions.bitmapTransform(new CircleCrop()), imageView, false, null);
    }

    /**
     * Circle crop with a placeholder shown while loading; no error image is set.
     */
    public static void loadCiclreImageView(Context context, String url, int placeholderImg, ImageView imgView) {
        load(context, url, 0, placeholderImg, 0, 0, RequestOptions.bitmapTransform(new CircleCrop()), imgView, false, null);
    }

    public static void loadImageView(Context context, String url, RequestOptions requestOptions, ImageView imageView) {
        load(context, url, 0, 0, 0, 0, requestOptions, imageView, false, null);
    }

    /**
     * defaultImg goes into the errorDrawable slot, so it appears only when the load fails, not
     * while it runs.
     */
    public static void loadImageView(Context context, String url, int defaultImg, ImageView imageView) {
        load(context, url, defaultImg, 0, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Context context, String url, int defaultImg, RequestOptions requestOptions, ImageView imageView) {
        load(context, url, defaultImg, 0, 0, 0, requestOptions, imageView, false, null);
    }

    /**
     * The int before url is the placeholder, shown while loading; in the overload above, the int
     * comes after url and sets the error image.
     */
    public static void loadImageView(Context context, int placeholderImg, String url, ImageView imageView) {
        load(context, url, 0, placeholderImg, 0, 0, null, imageView, false, null);
    }

    /**
     * Sets both the error image (defaultImg) and the loading placeholder.
     */
    public static void loadImageView(Context context, int defaultImg, int placeholderImg, String url, ImageView imageView) {
        load(context, url, defaultImg, placeholderImg, 0, 0, null, imageView, false, null);
    }

    /**
     * The only Context overload that forwards skipMemoryCache; true makes Glide neither read this
     * image from memory nor store it there.
     */
    public static void loadImageView(Context context, int defaultImg, int placeholderImg, String url, boolean skipMemoryCache, ImageView imageView) {
        load(context, url, defaultImg, placeholderImg, 0, 0, null, imageView, skipMemoryCache, null);
    }

    public static void loadImageView(Context context, int defaultImg, int placeholderImg, String url, RequestOptions requestOptions, ImageView imgView) {
        load(context, url, defaultImg, placeholderImg, 0, 0, requestOptions, imgView, false, null);
    }

    /**
     * Both radius and placeholderDrawable are 0, so the uri loads unrounded and without a
     * placeholder.
     */
    public static void loadRoundImage(Context context, ImageView imageView, Uri uri) {
        loadRoundImage(context, imageView, uri, 0, 0);
    }

    /**
     * Radius is fixed at 0 here, so the rounding transform is skipped and only the placeholder
     * applies.
     */
    public static void loadRoundImage(Context context, ImageView imageView, Uri uri, int placeholderDrawable) {
        loadRoundImage(context, imageView, uri, 0, placeholderDrawable);
    }

    /**
     * A positive radius adds a RoundedCorners transform: for example, 16 rounds each corner by 16
     * pixels, while 0 or less skips the transform. A placeholder is set only for a positive
     * resource id.
     */
    public static void loadRoundImage(Context context, ImageView view, Uri uri, int radius, int placeholderDrawable) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri);
        if (radius > 0) {
            builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
        }
        if (placeholderDrawable > 0) {
            builder.placeholder(placeholderDrawable);
        }
        builder.into(view);
    }

    /**
     * Rounds the corners of the image at path by radius pixels; no placeholder or error image is
     * set.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int radius) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Activity form of load, with the same option order and zero-means-unset rules.
     * Glide.with(activity) ties the request to that Activity's lifecycle.
     */
    private static void load(Activity activity, String url
            , int errorDrawable
            , int placeholderDrawable
            , int width
            , int height
            , RequestOptions requestOptions
            , ImageView imageView
            , boolean skipMemoryCache
            , DiskCacheStrategy strategy) {

        if (activity == null) {
            return;
        }
        // Returning here means no request is started for an Activity that has already been
        // destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(activity)
                .load(url);
        if (errorDrawable > 0) {
            drawableRequestBuilder.error(errorDrawable);
        }
        if (placeholderDrawable > 0) {
            drawableRequestBuilder.placeholder(placeholderDrawable);
        }

        if (width > 0 && height > 0) {
            drawableRequestBuilder.override(width, height);
        }

        if (requestOptions != null) {
            drawableRequestBuilder.apply(requestOptions);
        }
        drawableRequestBuilder.skipMemoryCache(skipMemoryCache);
        if (strategy != null) {
            drawableRequestBuilder.diskCacheStrategy(strategy);
        }
        drawableRequestBuilder.into(imageView);
    }

    /**
     * ImagePrevFragment reaches this overload through getActivity(); a null result from
     * getActivity() is caught by the null check in load.
     */
    public static void loadImageView(Activity activity, String url, ImageView imageView) {
        load(activity, url, 0, 0, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Activity activity, int placeholderImg, String url, ImageView imageView) {
        load(activity, url, 0, placeholderImg, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Activity activity, String url, RequestOptions requestOptions, ImageView imageView) {
        load(activity, url, 0, 0, 0, 0, requestOptions, imageView, false, null);
    }

    /**
     * As in the Context group, defaultImg is the error image, not a placeholder.
     */
    public static void loadImageView(Activity activity, String url, int defaultImg, ImageView imageView) {
        load(activity, url, defaultImg, 0, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Activity activity, String url, int defaultImg, RequestOptions requestOptions, ImageView imageView) {
        load(activity, url, defaultImg, 0, 0, 0, requestOptions, imageView, false, null);
    }

    public static void loadImageView(Activity activity, int defaultImg, int placeholderImg, String url, ImageView imageView) {
        load(activity, url, defaultImg, placeholderImg, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Activity activity, int defaultImg, int placeholderImg, String url, boolean skipMemoryCache, ImageView imageView) {
        load(activity, url, defaultImg, placeholderImg, 0, 0, null, imageView, skipMemoryCache, null);
    }

    public static void loadImageView(Activity activity, int defaultImg, int placeholderImg, String url, RequestOptions requestOptions, ImageView imgView) {
        load(activity, url, defaultImg, placeholderImg, 0, 0, requestOptions, imgView, false, null);
    }

    /**
     * Platform Fragment form of load, with the request bound to the fragment's lifecycle. The
     * three checks return first when there is no fragment, when the fragment has no Activity (not
     * attached), or when that Activity is destroyed.
     */
    private static void load(Fragment fragment, String url
            , int errorDrawable
            , int placeholderDrawable
            , int width
            , int height
            , RequestOptions requestOptions
            , ImageView imageView
            , boolean skipMemoryCache
            , DiskCacheStrategy strategy) {
        //没有 fragment
        if (fragment == null) {
            return;
        }
        //没有 fragmentActivity
        if (fragment.getActivity() == null) {
            return;
        }
        //检查Activity是否被Destroyed了
        if (fragment.getActivity().isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(fragment)
                .load(url);
        if (errorDrawable > 0) {
            drawableRequestBuilder.error(errorDrawable);
        }
        if (placeholderDrawable > 0) {
            drawableRequestBuilder.placeholder(placeholderDrawable);
        }

        if (width > 0 && height > 0) {
            drawableRequestBuilder.override(width, height);
        }

        if (requestOptions != null) {
            drawableRequestBuilder.apply(requestOptions);
        }
        drawableRequestBuilder.skipMemoryCache(skipMemoryCache);
        if (strategy != null) {
            drawableRequestBuilder.diskCacheStrategy(strategy);
        }
        drawableRequestBuilder.into(imageView);
    }

    public static void loadImageView(Fragment fragment, String url, ImageView imageView) {
        load(fragment, url, 0, 0, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Fragment fragment, String url, int defaultImg, ImageView imageView) {
        load(fragment, url, defaultImg, 0, 0, 0, null, imageView, false, null);
    }

    //loadImageView 可设置占位图
    public static void loadImageView(Fragment fragment, int placeholderImg, String url, ImageView imageView) {
        load(fragment, url, 0, placeholderImg, 0, 0, null, imageView, false, null);
    }

    public static void loadImageView(Fragment fragment, int defaultImg, int placeholderImg, String url, ImageView imageView) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, null, imageView, false, null);
    }

    /**
     * Forwards skipMemoryCache; every other platform Fragment overload passes false, keeping
     * memory caching on.
     */
    public static void loadImageView(Fragment fragment, int defaultImg, int placeholderImg, String url, boolean skipMemoryCache, ImageView imageView) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, null, imageView, skipMemoryCache, null);
    }

    public static void loadImageView(Fragment fragment, String url, RequestOptions requestOptions, ImageView imageView) {
        load(fragment, url, 0, 0, 0, 0, requestOptions, imageView, false, null);
    }

    public static void loadImageView(Fragment fragment, String url, int defaultImg, RequestOptions requestOptions, ImageView imageView) {
        load(fragment, url, defaultImg, 0, 0, 0, requestOptions, imageView, false, null);
    }

    public static void loadImageView(Fragment fragment, int defaultImg, int placeholderImg, String url, RequestOptions requestOptions, ImageView imgView) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, requestOptions, imgView, false, null);
    }

    /**
     * androidx.fragment.app.Fragment is a separate type from android.app.Fragment, so these
     * overloads resolve to the androidx load below and not to the platform one.
     */
    public static void loadImageView(androidx.fragment.app.Fragment fragment, String url, ImageView imageView) {
        load(fragment, url, 0, 0, 0, 0, null, imageView, false, null);
    }

    /**
     * Same checks and option order as the platform Fragment form, with Glide.with taking the
     * androidx type.
     */
    private static void load(androidx.fragment.app.Fragment fragment, String url
            , int errorDrawable
            , int placeholderDrawable
            , int width
            , int height
            , RequestOptions requestOptions
            , ImageView imageView
            , boolean skipMemoryCache
            , DiskCacheStrategy strategy) {
        // A null fragment must return before getActivity() is called on it, which would otherwise
        // throw a NullPointerException.
        if (fragment == null) {
            return;
        }
        //没有 fragmentActivity
        if (fragment.getActivity() == null) {
            return;
        }
        //检查Activity是否被Destroyed了
        if (fragment.getActivity().isDestroyed()) {
            return;
        }
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(fragment)
                .load(url);
        if (errorDrawable > 0) {
            drawableRequestBuilder.error(errorDrawable);
        }
        if (placeholderDrawable > 0) {
            drawableRequestBuilder.placeholder(placeholderDrawable);
        }

        if (width > 0 && height > 0) {
            drawableRequestBuilder.override(width, height);
        }

        if (requestOptions != null) {
            drawableRequestBuilder.apply(requestOptions);
        }

        drawableRequestBuilder.skipMemoryCache(skipMemoryCache);
        if (strategy != null) {
            drawableRequestBuilder.diskCacheStrategy(strategy);
        }
        drawableRequestBuilder.into(imageView);
    }

    public static void loadImageView(androidx.fragment.app.Fragment fragment, String url, RequestOptions requestOptions, ImageView iv) {
        load(fragment, url, 0, 0, 0, 0, requestOptions, iv, false, null);
    }

    public static void loadImageView(androidx.fragment.app.Fragment fragment, String url, int defaultImg, ImageView iv) {
        load(fragment, url, defaultImg, 0, 0, 0, null, iv, false, null);
    }

    public static void loadImageView(androidx.fragment.app.Fragment fragment, String url, int defaultImg, RequestOptions requestOptions, ImageView iv) {
        load(fragment, url, defaultImg, 0, 0, 0, requestOptions, iv, false, null);
    }

    /**
     * An int before url is the placeholder, while the overloads with the int after url treat it as
     * the error image.
     */
    public static void loadImageView(androidx.fragment.app.Fragment fragment, int placeholderImg, String url, ImageView iv) {
        load(fragment, url, 0, placeholderImg, 0, 0, null, iv, false, null);
    }

    public static void loadImageView(androidx.fragment.app.Fragment fragment, int defaultImg, int placeholderImg, String url, ImageView iv) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, null, iv, false, null);
    }

    public static void loadImageView(androidx.fragment.app.Fragment fragment, int defaultImg, int placeholderImg, String url, boolean skipMemoryCache, ImageView iv) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, null, iv, skipMemoryCache, null);
    }

    /**
     * defaultImg and placeholderImg fill both image slots. requestOptions is applied after them,
     * so any placeholder or error image inside it takes precedence.
     */
    public static void loadImageView(androidx.fragment.app.Fragment fragment, int defaultImg, int placeholderImg, String url, RequestOptions requestOptions, ImageView imgView) {
        load(fragment, url, defaultImg, placeholderImg, 0, 0, requestOptions, imgView, false, null);
    }

}
