/*
 * Callback that binds one carousel page, given its holder, its data and its real page index.
 */
package com.norbelia.rx_base.widget.banner;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

/**
 * 轮播适配器绑定一页时回调
 */
public interface OnBannerPagerBindListener<T> {
    void onBindView(CommonAdapter.CommonViewHolder viewHolder, T t, int position);
}
