/*
 * Wraps Glide loads into an ImageView from URL strings, Uris and drawable resource ids, with an
 * optional fixed size, placeholder, circle crop or rounded corners. Many entry points only
 * delegate: loadImage goes to loadRoundedImage, loadUri to loadUriSafely, and loadResource,
 * loadImageCropped and loadFragmentImage go to their radius-taking versions with radius 0. Loaders
 * with fixed rounding get the radius in pixels from the dd_dimen_12px dimension through
 * ResourceUtils2 on each call. The radius-taking loaders add a corner transform only when the
 * radius is positive.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galnodor.common.R;

public class GlideUtils {

    /**
     * 加载圆形图片（用Glide库的apply和CircleCrop转换）
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int width, int height, int errorResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // The size is overridden only when both values are positive; otherwise Glide sizes the
        // image to fit the view.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        if (errorResId > 0) {
            // The same drawable serves as the placeholder while loading and as the image shown
            // when the load fails.
            builder.error(errorResId).placeholder(errorResId);
        }
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 加载图片（圆角）
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderResId) {
        // There is no radius parameter here; corners are always rounded by the dd_dimen_12px size.
        loadRoundedImage(context, imageView, url, placeholderResId);
    }

    /**
     * 加载资源图片，并指定宽高
     */
    public static void loadResource(Context context, ImageView imageView, int resId, int width, int height, int placeholderResId) {
        // Radius 0 skips both the center crop and the corner transform.
        loadResourceImage(context, imageView, resId, 0, width, height, placeholderResId);
    }

    /**
     * 自带圆角图片加载
     */
    public static void loadUri(Context context, ImageView imageView, Uri uri, int placeholderResId){
        loadUriSafely(context,imageView,uri,placeholderResId);
    }

    public static void loadUriSafely(Context context, ImageView imageView, Uri uri, int placeholderResId) {
        try {
            // Glide.with throws IllegalArgumentException for a destroyed activity, so loads for a
            // finished screen are skipped and only logged.
            if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
                Log.w("GlideUtils", "Activity is destroyed or finishing, aborting image load");
                return;
            }
            Glide.with(context).load(uri)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_12px))))
                    .placeholder(placeholderResId)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            Log.e("GlideUtils", "Failed to load image: " + e.getMessage());
        } catch (Exception e) {
            Log.e("GlideUtils", "Unexpected error occurred: " + e.getMessage());
        }
    }

    public static void loadRoundedImage(Context context, ImageView imageView, String url, int placeholderResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_12px))));
        builder.placeholder(placeholderResId).into(imageView);
    }

    /**
     * 加载图片，并指定宽高和占位图
     */
    public static void loadImageCropped(Context context, ImageView imageView, String url, int width, int height, int placeholderResId) {
        // Radius 0 here means a plain load with only size and placeholder applied.
        loadCroppedImage(context, imageView, url, 0, width, height, placeholderResId);
    }

    /**
     * 加载资源图片+圆角
     */
    public static void loadResourceRounded(Context context, ImageView imageView, int resId, int placeholderResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(resId);
        RequestOptions requestOptions;

        // 设置dd_dimen_12px尺寸的圆角
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ResourceUtils2.getDimensionPixelSize(R.dimen.dd_dimen_12px)));
        builder.apply(requestOptions);
        builder.placeholder(placeholderResId).into(imageView);
    }

    public static void loadResourceImage(Context context, ImageView imageView, int resId, int radius, int width, int height, int placeholderResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(resId);
        // With a positive radius the image is center-cropped first and then passed to
        // RoundedCornersTransform, so the corners fall on the visible cropped edge.
        if (radius > 0) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(radius, 0, RoundedCornersTransform.CornerType.ALL);
            builder.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCornersTransform)));
        }
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        // A value of 0 means no placeholder.
        if (placeholderResId > 0) {
            builder.placeholder(placeholderResId);
        }
        builder.into(imageView);
    }

    /**
     * 加载图片，带占位图
     */
    public static void loadUriWithPlaceholder(Context c, ImageView v, Uri u, int p) {
        // Unlike loadUriSafely, this has no destroyed-activity check and no transform.
        Glide.with(c).load(u).placeholder(p).into(v);
    }
    public static void loadStringWithPlaceholder(Context c, ImageView v, String u, int p) {
        Glide.with(c).load(u).placeholder(p).into(v);
    }


    /**
     * 加载图片（裁剪），并指定宽高
     */
    public static void loadCroppedImage(Context context, ImageView imageView, String url, int radius, int width, int height, int placeholderResId) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // Same radius, size and placeholder rules as loadResourceImage, but the source is a URL
        // string.
        if (radius > 0) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(radius, 0, RoundedCornersTransform.CornerType.ALL);
            builder.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCornersTransform)));
        }
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        if (placeholderResId > 0) {
            builder.placeholder(placeholderResId);
        }
        builder.into(imageView);
    }

    /**
     * 在Fragment中加载资源图片，并指定宽高
     */
    public static void loadFragmentImage(Fragment fragment, ImageView imageView, int resId, int width, int height, int placeholderResId) {
        loadFragmentCroppedImage(fragment, imageView, resId, 0, width, height, placeholderResId);
    }

    /**
     * 加载图片（裁剪），并指定宽高
     */
    public static void loadFragmentCroppedImage(Fragment fragment, ImageView imageView, int resId, int radius, int width, int height, int placeholderResId) {
        // Passing the fragment ties the request to the fragment's lifecycle, so it is paused and
        // cleared along with the fragment.
        RequestBuilder<Drawable> builder = Glide.with(fragment).load(resId);
        if (radius > 0) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(radius, 0, RoundedCornersTransform.CornerType.ALL);
            builder.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCornersTransform)));
        }
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        if (placeholderResId > 0) {
            builder.placeholder(placeholderResId);
        }
        builder.into(imageView);
    }
}
