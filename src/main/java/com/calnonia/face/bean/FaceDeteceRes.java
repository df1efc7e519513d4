/*
 * Getters only: no setter exists for the picture id or the address.
 */
package com.calnonia.face.bean;

/**
 * 人脸检测结果：图片 id 与地址
 */
public class FaceDeteceRes {
    private String pictureId;
    private String pictureUrl;

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
