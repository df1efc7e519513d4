/*
 * Plain holder of a face picture reference and an int flag for avatar replacement. Its snake_case
 * field names are the keys that a field-based JSON mapper would write.
 */
package com.calnonia.face.bean;

/**
 * 回传宿主的人脸数据：图片地址与是否替换头像
 */
public class FaceDataBean {
    private String face_data;
    private int replace_avatar;

    public String getFace_data() {
        return face_data;
    }

    public void setFace_data(String face_data) {
        this.face_data = face_data;
    }

    public int getReplace_avatar() {
        return replace_avatar;
    }

    public void setReplace_avatar(int replace_avatar) {
        this.replace_avatar = replace_avatar;
    }
}
