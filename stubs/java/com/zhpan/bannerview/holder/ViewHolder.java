// Stand-in for BannerViewPager 2.x (served by no registry we reach): the page holder.
package com.zhpan.bannerview.holder;

import android.view.View;

/**
 * Stand-in for BannerViewPager 2.x's page holder (com.github.zhpan236:bannerviewpager, served by
 * no registry we reach): the page layout and how a page's data is bound to it.
 */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
