/*
 * Immutable notice posted between pages. code tells receivers what to refresh, and the face
 * picture id and URL go with a face update.
 */
package com.norbelia.rx_base.event;

/**
 * 页面间刷新通知（EventBus）
 */
public class RefreshDataEvent {
    /**
     * 人脸照片已更新
     */
    public static final int REFRESH_FACE_IMAGE = 1;

    /**
     * facePicId and faceUrl may be null when the code does not concern the face picture.
     */
    private final String facePicId;
    private final String faceUrl;
    private final int code;

    public RefreshDataEvent(String facePicId, String faceUrl, int code) {
        this.facePicId = facePicId;
        this.faceUrl = faceUrl;
        this.code = code;
    }

    public String getFacePicId() {
        return facePicId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getCode() {
        return code;
    }
}
