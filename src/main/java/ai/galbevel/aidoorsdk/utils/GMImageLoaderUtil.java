/*
 * Loads images into views through Glide from one lazily created shared instance. Each method picks
 * the caching, crop and error drawable for one kind of image. Network and path images go straight
 * into an ImageView, while loadImage sets a resource as the background of any View.
 */
package ai.galbevel.aidoorsdk.utils;

import ai.galbevel.aidoorsdk.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public class GMImageLoaderUtil {
    static GMImageLoaderUtil instance;
    /**
     * Double-checked locking creates the instance once on the first call; later calls return it
     * without taking the lock.
     */
    public static GMImageLoaderUtil getInstance(){
        if (instance == null) {
            synchronized (GMImageLoaderUtil.class) {
                if (instance == null) {
                    instance = new GMImageLoaderUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 加载rc的人脸图片
     */
    public void loadFaceImage(Context context, String url, ImageView mPreview) {
        // Nothing is written to the disk cache and no transition animation is played. The url is
        // also applied as the request signature.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .dontAnimate();

        Glide.with(context).load(url).apply(requestOptions).apply(RequestOptions.signatureOf(new ObjectKey(url))).into(mPreview);
    }

    /**
     * 加载拍摄未上传的人脸图片
     */
    public void loadTakeFaceImage(Context context, String path, ImageView mPreview) {
        // Both the disk and the memory cache are skipped, so a photo rewritten at the same path is
        // read again. A failed load shows the default face icon.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.gmrc_default_face_icon)
                .centerCrop();

        Glide.with(context).load(Uri.fromFile( new File(path) )).apply(requestOptions).into(mPreview);
    }

    /**
     * 加载id正面图片
     */
    public void loadFrontIdImage(Context context, String url, ImageView mPreview) {
        // RESOURCE keeps the decoded, cropped result on disk. A failed load shows the id-card
        // error icon.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.gmrc_idcard_error_icon)
                .centerCrop();
        Glide.with(context).load(url).apply(requestOptions).apply(RequestOptions.signatureOf(new ObjectKey(url))).into(mPreview);
    }

    /**
     * 加载id反面图片
     */
    public void loadBackIdImage(Context context, String url, ImageView mPreview) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.gmrc_idcard_error_icon)
                .centerCrop();
        Glide.with(context).load(url).apply(requestOptions).apply(RequestOptions.signatureOf(new ObjectKey(url))).into(mPreview);
    }

    public void loadLocalImage(Context context, String url, ImageView mPreview) {
        // Caches the decoded result on disk and shows no error drawable, so a failed load leaves
        // the view as it was.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        Glide.with(context).load(url).apply(requestOptions).apply(RequestOptions.signatureOf(new ObjectKey(url))).into(mPreview);
    }

    public void loadImage(Context context, int resId, View mPreview) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        // A SimpleTarget is used so the drawable can become the background of any View, not only
        // the content of an ImageView.
        Glide.with(context).load(resId).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mPreview.setBackground(resource);
            }
        });

    }

    public void loadGifImage(Context context, int resId, ImageView mPreview) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();

        // Loads straight into the ImageView with a centre crop and no cache settings.
        Glide.with(context).load(resId).apply(requestOptions).into(mPreview);
    }
}
