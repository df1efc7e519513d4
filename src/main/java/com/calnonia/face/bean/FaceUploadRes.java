/*
 * Getters only. pictureType is a boxed Boolean and may be null, so unboxing it needs a check.
 */
package com.calnonia.face.bean;

/**
 * 人脸采集结果：提示与是否替换头像
 */
public class FaceUploadRes {
    private String msg;
    private Boolean pictureType;

    public String getMsg() {
        return msg;
    }

    public Boolean getPictureType() {
        return pictureType;
    }
}
