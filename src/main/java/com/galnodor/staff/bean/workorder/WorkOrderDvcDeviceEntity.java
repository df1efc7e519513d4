/*
 * Describes one device tied to a work order, holding its ids, the space it sits in, a QR code
 * number and several other ids as mutable strings on top of WorkOrderDvcBaseEntity. The getters
 * and setters pass values through unchanged, and this class declares no equals or hashCode.
 */
package com.galnodor.staff.bean.workorder;

public class WorkOrderDvcDeviceEntity extends WorkOrderDvcBaseEntity {

    /**
     * deviceId and deviceNo are stored separately, and nothing here derives one from the other.
     */
    private String deviceId;
    private String spaceId;
    private String qrcodeNo;
    private String dtId;
    private String corpId;
    private String rootSpaceId;
    private String deviceName;
    private String deviceNo;
    private String dqId;
    private String spaceDesc;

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

    @Override
    public String toString() {
        // Returns only deviceName, so any text form of the object shows just the name; when
        // deviceName is null, toString returns null and string concatenation prints the word null.
        return deviceName;
    }
}
