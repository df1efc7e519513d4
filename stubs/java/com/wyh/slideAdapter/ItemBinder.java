// Stand-in for SlideAdapter (com.wyh.slideAdapter, JitPack only, not served): binds one row.
package com.wyh.slideAdapter;

public interface ItemBinder<T> {
    void onBind(SlideViewHolder holder, T item, int position);
}
