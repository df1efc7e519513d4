/*
 * Carries four device counts for the overview screen: total, faulty, offline and shielded. Each
 * count is a String, and each getter turns null into "". A caller that parses a count as a number
 * must handle that empty string, for example before calling Integer.parseInt.
 */
package com.calnonia.firecontrol.api;

import java.io.Serializable;

public class DeviceOverviewResponse implements Serializable {
    /**
     * Stored as text; the setters make no numeric check, so any string is accepted.
     */
    private String deviceTotalNum;
    private String faultDeviceNum;
    private String offlineDeviceNum;
    private String shieldDeviceNum;

    public String getDeviceTotalNum() {
        return deviceTotalNum == null ? "" : deviceTotalNum;
    }

    public String getFaultDeviceNum() {
        return faultDeviceNum == null ? "" : faultDeviceNum;
    }

    public String getOfflineDeviceNum() {
        return offlineDeviceNum == null ? "" : offlineDeviceNum;
    }

    public String getShieldDeviceNum() {
        return shieldDeviceNum == null ? "" : shieldDeviceNum;
    }

    public void setDeviceTotalNum(String deviceTotalNum) {
        this.deviceTotalNum = deviceTotalNum;
    }

    public void setFaultDeviceNum(String faultDeviceNum) {
        this.faultDeviceNum = faultDeviceNum;
    }

    public void setOfflineDeviceNum(String offlineDeviceNum) {
        this.offlineDeviceNum = offlineDeviceNum;
    }

    public void setShieldDeviceNum(String shieldDeviceNum) {
        this.shieldDeviceNum = shieldDeviceNum;
    }
}
