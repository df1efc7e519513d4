/*
 * Mutable request holder with a getter and a setter for each of its seven fields. The account,
 * project and picture match the detect request; picture type and the target width and height are
 * added.
 */
package com.calnonia.face.bean;

/**
 * 生成放大水印图片
 */
public class FaceScaleReq {
    private String accountId;
    private String projectId;
    private String pictureUrl;
    private int appType;
    private int pictureType;
    /**
     * The width and height are plain ints with no check here, and both are 0 when never set.
     */
    private int scalingWide;
    private int scalingHeight;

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

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public int getScalingWide() {
        return scalingWide;
    }

    public void setScalingWide(int scalingWide) {
        this.scalingWide = scalingWide;
    }

    public int getScalingHeight() {
        return scalingHeight;
    }

    public void setScalingHeight(int scalingHeight) {
        this.scalingHeight = scalingHeight;
    }
}
