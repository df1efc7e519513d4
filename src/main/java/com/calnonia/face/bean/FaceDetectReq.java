/*
 * Mutable request holder with a getter and a setter for each of its four fields: account, project,
 * picture and an int app type.
 */
package com.calnonia.face.bean;

/**
 * 上传人脸图片（base64）做检测
 */
public class FaceDetectReq {
    private String accountId;
    private String projectId;
    private String pictureUrl;
    /**
     * appType is a plain int with no range check here, and it is 0 when never set.
     */
    private int appType;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
