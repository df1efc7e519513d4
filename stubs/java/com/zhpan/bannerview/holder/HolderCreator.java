// Stand-in for BannerViewPager 2.x (served by no registry we reach): the page holder factory.
package com.zhpan.bannerview.holder;

/** Stand-in for BannerViewPager 2.x's holder factory (see ViewHolder). */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
