/*
 * Mutable bean for one reading row as shown and edited on screen: device identity, location,
 * current and previous readings, status and a UI expand flag. PowerTaskConverter reads only
 * detailId and recordValue from it when building the update request, so those two must be set
 * before conversion. The other fields serve display. Its setters store the given EnergyDevice and
 * DeviceAttribute list by reference rather than copying them.
 */
package com.aldevia.device_manage.ui.power.model;

import java.util.List;

public class PowerTaskDetailEntity {
    private String id;
    /**
     * Sent back as the EnergyTask id by PowerTaskConverter. It is kept separate from id, which the
     * converter ignores.
     */
    private String detailId;
    private String spaceName;
    private String spaceId;
    private String subItem;
    private String deviceName;
    private String deviceNo;
    private String deviceId;
    /**
     * Both readings default to 0.0 when never set, so an unset current reading converts as zero.
     */
    private double recordValue;
    private double lastRecordValue;
    private String status;
    private String qrCodeNo;
    private String deviceFullName;

    private PowerTaskDetail.EnergyDevice energyDevice;
    private List<PowerTaskDetail.DeviceAttribute> deviceAttributes;

    /**
     * Starts collapsed for every new instance; only setExpand changes it, and no other field
     * depends on it.
     */
    private boolean expand = false; // 是否为展开状态

    public String getDetailId() {
        return detailId;
    }

    public List<PowerTaskDetail.DeviceAttribute> getDeviceAttributes() {
        return deviceAttributes;
    }

    public String getDeviceFullName() {
        return deviceFullName;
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

    public PowerTaskDetail.EnergyDevice getEnergyDevice() {
        return energyDevice;
    }

    public String getId() {
        return id;
    }

    public double getLastRecordValue() {
        return lastRecordValue;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public double getRecordValue() {
        return recordValue;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubItem() {
        return subItem;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDeviceAttributes(List<PowerTaskDetail.DeviceAttribute> deviceAttributes) {
        this.deviceAttributes = deviceAttributes;
    }

    public void setDeviceFullName(String deviceFullName) {
        this.deviceFullName = deviceFullName;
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

    public void setEnergyDevice(PowerTaskDetail.EnergyDevice energyDevice) {
        this.energyDevice = energyDevice;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRecordValue(double lastRecordValue) {
        this.lastRecordValue = lastRecordValue;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    /**
     * This is the path by which an edited reading reaches the converter's output.
     */
    public void setRecordValue(double recordValue) {
        this.recordValue = recordValue;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
