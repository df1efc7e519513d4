/*
 * Device record on top of WorkOrderDvcBaseEntity, holding the company, device identifiers and
 * numbers, a QR code number and the space the device sits in. Each value is reachable through a
 * plain getter and setter with no checks. toString gives back deviceName alone, so wherever the
 * object is turned into text, such as in string concatenation or a default list rendering, only
 * the name shows.
 */
package com.galnodor.workorder.api.bean;

public class WorkOrderDvcDeviceEntity extends WorkOrderDvcBaseEntity {

    private String corpId;
    private String deviceId;
    private String deviceName;
    private String deviceNo;
    private String dqId;
    private String dtId;
    private String qrcodeNo;
    /**
     * rootSpaceId, spaceId and spaceDesc are set independently; nothing here keeps the description
     * matching the ids.
     */
    private String rootSpaceId;
    private String spaceDesc;
    private String spaceId;

    public String getCorpId() {
        return corpId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDqId() {
        return dqId;
    }

    public String getDtId() {
        return dtId;
    }

    public String getQrcodeNo() {
        return qrcodeNo;
    }

    public String getRootSpaceId() {
        return rootSpaceId;
    }

    public String getSpaceDesc() {
        return spaceDesc;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDqId(String dqId) {
        this.dqId = dqId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public void setQrcodeNo(String qrcodeNo) {
        this.qrcodeNo = qrcodeNo;
    }

    public void setRootSpaceId(String rootSpaceId) {
        this.rootSpaceId = rootSpaceId;
    }

    public void setSpaceDesc(String spaceDesc) {
        this.spaceDesc = spaceDesc;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    /**
     * Returns deviceName and nothing else, so no identifier ever appears in the text form.
     */
    @Override
    public String toString() {
        return deviceName;
    }
}
