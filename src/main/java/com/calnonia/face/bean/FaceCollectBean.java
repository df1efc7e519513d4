/*
 * Plain holder of a face state code and a picture address. Its snake_case field names are the keys
 * that a field-based JSON mapper would write.
 */
package com.calnonia.face.bean;

/**
 * 人脸采集状态，以 JSON 回传宿主：face_state 与 face_url
 */
public class FaceCollectBean {
    private int face_state;
    private String face_url;

    public int getFace_state() {
        return face_state;
    }

    public void setFace_state(int face_state) {
        this.face_state = face_state;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }
}
