package com.calnonia.firecontrol.api;

import java.io.Serializable;

/**
 * 上传图片结果: the stored image's name, which the handling form submits, and its address for
 * viewing.
 */
public class AlarmImageUploadResponse implements Serializable {

    private String imageName;
    private String imageUrl;

    public String getImageName() {
        return imageName == null ? "" : imageName;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
