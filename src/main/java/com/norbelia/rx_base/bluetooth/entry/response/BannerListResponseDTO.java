/*
 * Holds one banner's image address, target link and title; getters only, filled from the reply.
 */
package com.norbelia.rx_base.bluetooth.entry.response;

/**
 * 开门页轮播图：图片、链接、标题
 */
public class BannerListResponseDTO {
    private String picUrl;
    private String url;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
