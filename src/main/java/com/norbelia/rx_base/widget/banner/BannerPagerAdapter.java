/*
 * Endless carousel adapter: with data it reports Integer.MAX_VALUE items and maps each position to
 * a real page by modulo. Binding is forwarded to an optional listener along with the real page
 * index.
 */
package com.norbelia.rx_base.widget.banner;

import android.content.Context;

import com.norbelia.rx_base.R;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

/**
 * 无限循环的轮播适配器：有数据时条目数为 Integer.MAX_VALUE，位置按数据个数取模
 */
public class BannerPagerAdapter<T> extends CommonAdapter<T> {
    private OnBannerPagerBindListener<T> onBindListener;

    public BannerPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int bindItemView(int viewType) {
        return R.layout.rx_banner_item;
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 0 items, so the carousel shows nothing.
        return dataList == null || dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public T getItemData(int position) {
        return dataList.get(obtainCurrentPosition(position));
    }

    /**
     * 列表位置对应的页序号；无数据或位置无效时为 -1
     */
    public int obtainCurrentPosition(int position) {
        if (dataList == null || dataList.isEmpty() || position < 0) {
            return -1;
        }
        // With 3 pages, position 7 maps to page 1.
        return position % dataList.size();
    }

    @Override
    public void onBindView(CommonViewHolder holder, T itemData, int position) {
        if (onBindListener != null) {
            // The listener receives the page index, while CommonAdapter's item click still passes
            // the raw adapter position with the wrapped data.
            onBindListener.onBindView(holder, itemData, obtainCurrentPosition(position));
        }
    }

    public void setOnBindListener(OnBannerPagerBindListener<T> onBindListener) {
        this.onBindListener = onBindListener;
    }
}
