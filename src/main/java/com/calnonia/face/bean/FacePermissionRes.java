/*
 * Getters only: a result code and a picture address, neither of which can be set here.
 */
package com.calnonia.face.bean;

/**
 * 人脸照片是否可用：结果码与图片
 */
public class FacePermissionRes {
    private int code;
    private String picUrl;

    public int getCode() {
        return code;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
