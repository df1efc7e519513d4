/*
 * Holds one device entry from a device list: its category, code, name, id, project name, status
 * and status text, system category, and five levels of space names. Each String getter returns ""
 * instead of null, so callers can show or join the values without null checks. The int fields are
 * 0 when never set. Setters store what they are given, including null.
 */
package com.calnonia.firecontrol.api;

public class DeviceListResponse {

    /** 类型 */
    private int deviceCategory;

    /** 编号 */
    private String deviceCode;

    /** 名称 */
    private String deviceName;

    /**
     * The five space-name fields, oneSpaceName to fiveSpaceName, are separate values; nothing in
     * this class links one level to another.
     */
    private String fiveSpaceName;

    private String fourSpaceName;

    /** id */
    private String id;

    private String oneSpaceName;

    /** 项目名称 */
    private String projecName;

    /** 设备状态 */
    private int status;

    /** 设备状态描述 */
    private String statusDesc;

    /**
     * Kept as a raw int with no mapping here, like deviceCategory; 0 when unset.
     */
    private int systemCategory;

    private String threeSpaceName;

    private String twoSpaceName;

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceCode() {
        // Null becomes "", so a caller cannot tell an unset code from an empty one.
        return deviceCode == null ? "" : deviceCode;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getFiveSpaceName() {
        return fiveSpaceName == null ? "" : fiveSpaceName;
    }

    public String getFourSpaceName() {
        return fourSpaceName == null ? "" : fourSpaceName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOneSpaceName() {
        return oneSpaceName == null ? "" : oneSpaceName;
    }

    public String getProjecName() {
        return projecName == null ? "" : projecName;
    }

    /**
     * A raw int that defaults to 0; the readable text comes from getStatusDesc, which is set on
     * its own and can disagree with it.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc == null ? "" : statusDesc;
    }

    public int getSystemCategory() {
        return systemCategory;
    }

    public String getThreeSpaceName() {
        return threeSpaceName == null ? "" : threeSpaceName;
    }

    public String getTwoSpaceName() {
        return twoSpaceName == null ? "" : twoSpaceName;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFiveSpaceName(String fiveSpaceName) {
        this.fiveSpaceName = fiveSpaceName;
    }

    public void setFourSpaceName(String fourSpaceName) {
        this.fourSpaceName = fourSpaceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOneSpaceName(String oneSpaceName) {
        this.oneSpaceName = oneSpaceName;
    }

    public void setProjecName(String projecName) {
        this.projecName = projecName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSystemCategory(int systemCategory) {
        this.systemCategory = systemCategory;
    }

    public void setThreeSpaceName(String threeSpaceName) {
        this.threeSpaceName = threeSpaceName;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }
}
