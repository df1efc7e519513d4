// Stands in for Youth Banner 1.x (com.youth.banner, not served): hears a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
