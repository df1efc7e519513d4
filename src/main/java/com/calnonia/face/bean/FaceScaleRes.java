/*
 * Getters only. pictureType is a boxed Boolean, so it can be null.
 */
package com.calnonia.face.bean;

/**
 * 放大水印图片：地址与是否替换头像
 */
public class FaceScaleRes {
    private String pictureUrl;
    private Boolean pictureType;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Boolean getPictureType() {
        return pictureType;
    }
}
