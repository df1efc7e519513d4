/*
 * Carries one Base64 text payload for an image upload and points it at the upload path; an unset
 * payload reads as "".
 */
package com.calnonia.firecontrol.api;

/**
 * 上传图片
 */
public class AlarmImageUploadRequest extends FirePostRequest {

    private String fileBase64;


    public String getFileBase64() {
        return fileBase64 == null ? "" : fileBase64;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/image/alarmImageUpload";
    }
}
