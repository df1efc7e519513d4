/*
 * Callback pair for a carousel page: draw its data into the holder's image view, and handle a
 * click on it.
 */
package com.norbelia.rx_base.widget.banner;

import android.widget.ImageView;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

/**
 * 轮播页：显示一页的数据，点击一页
 */
public interface OnBannerPagerListener<T> {
    void disPlayItemData(CommonAdapter.CommonViewHolder holder, ImageView view, T data, int position);

    void onItemClick(int position, T data);
}
