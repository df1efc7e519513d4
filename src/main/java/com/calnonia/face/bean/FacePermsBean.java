/*
 * Getters only, for one device's remark, status and status text. The status is a String, not a
 * number.
 */
package com.calnonia.face.bean;

/**
 * 一台设备上的人脸权限：设备说明、状态与说明
 */
public class FacePermsBean {
    private String deviceRemark;
    private String status;
    private String statusDesc;

    public String getDeviceRemark() {
        return deviceRemark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
