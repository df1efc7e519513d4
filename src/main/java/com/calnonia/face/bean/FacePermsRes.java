/*
 * Getters only: the picture address, gather type, refresh flag and per-device entries.
 */
package com.calnonia.face.bean;

/**
 * 人脸信息与各设备的下发状态
 */
public class FacePermsRes {
    private String picUrl;
    private int gatherType;
    private boolean refresh;
    /**
     * The list has no empty default, so it is null when nothing filled it.
     */
    private java.util.List<FacePermsBean> facePerms;

    public String getPicUrl() {
        return picUrl;
    }

    public int getGatherType() {
        return gatherType;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public java.util.List<FacePermsBean> getFacePerms() {
        return facePerms;
    }
}
