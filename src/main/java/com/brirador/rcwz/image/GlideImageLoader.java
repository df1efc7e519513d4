/*
 * Builds one Glide image request step by step. The constructor picks the Glide RequestManager for
 * a context, view or fragment. The option methods add to one shared RequestOptions, and url and
 * into record the source and the target. The setters may be called in any order, and each returns
 * this same instance for chaining. Nothing loads until request is called.
 */
package com.brirador.rcwz.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ILoader {
    private RequestManager mRequestManager;
    /**
     * Each option method changes this object in place, so later calls add to or replace earlier
     * settings.
     */
    private RequestOptions mRequestOptions;
    private String mUrl;
    private ImageView mImageView;

    public GlideImageLoader(Context context) {
        mRequestManager = Glide.with(context);
        mRequestOptions = new RequestOptions();
    }

    public GlideImageLoader(View view) {
        mRequestManager = Glide.with(view);
        mRequestOptions = new RequestOptions();
    }

    public GlideImageLoader(Fragment fragment) {
        mRequestManager = Glide.with(fragment);
        mRequestOptions = new RequestOptions();
    }

    @Override
    public ILoader diskCache() {
        // ALL caches both the original data and the transformed result on disk.
        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    @Override
    public ILoader into(ImageView imageView) {
        this.mImageView = imageView;
        return this;
    }

    @Override
    public ILoader onError(int errorResId) {
        mRequestOptions.error(errorResId);
        return this;
    }

    @Override
    public ILoader override(int size) {
        // The single size is used for both width and height, e.g. 200 asks for a 200x200 image.
        mRequestOptions.override(size);
        return this;
    }

    @Override
    public ILoader placeholder(int resId) {
        mRequestOptions.placeholder(resId);
        return this;
    }

    @Override
    public void request() {
        // Does nothing when the url is null or empty or no target view was given, so url and into
        // must both be called before this.
        if (!TextUtils.isEmpty(mUrl) && mImageView != null) {
            mRequestManager.load(mUrl)
                    .apply(mRequestOptions)
                    .into(mImageView);
        }
    }

    @Override
    public ILoader url(String url) {
        this.mUrl = url;
        return this;
    }
}
