package com.brirador.rcwz.image;

import android.widget.ImageView;

/**
 * A chained image request: address, target and options, started by request().
 */
public interface ILoader {
    ILoader url(String url);

    ILoader into(ImageView imageView);

    ILoader placeholder(int resId);

    ILoader onError(int errorResId);

    ILoader override(int size);

    ILoader diskCache();

    void request();
}
