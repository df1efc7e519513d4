/*
 * Mutable record of one device waiting to be submitted. It joins a LedgerDevice base info object
 * and attribute list with ids and names for the project, profession, device category and
 * subcategory. It also holds dq, preDq and space ids, a parent id chain, a creation time, an error
 * message and two int states. Every accessor reads or assigns its field directly with no checks or
 * derived values. Keeping pairs such as dtId and dtName, or dsId and dsName, consistent is
 * therefore left to the caller.
 */
package com.aldevia.device_manage.ui.ledger.model;

import java.util.Date;
import java.util.List;

/**
 * 待提交设备的数据，包括设备code、基本属性、设备参数
 */
public class LedgerDbDevice {

    /**
     * Base info and attributes reuse the nested LedgerDevice types rather than copying their
     * fields here, so changes to those types change this record's shape.
     */
    private LedgerDevice.DeviceBaseInfo baseInfo;    // 设备基本信息
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing the returned
     * object changes this record's creation time.
     */
    private Date createTime;                        // 创建时间
    /**
     * Stored and returned by reference, like fullParentIds; null until set, so callers must check
     * before iterating.
     */
    private List<LedgerDevice.DeviceAttribute> deviceAttributes;     // 设备参数信息
    private String deviceName;                      // 设备名称
    private String deviceNo;                // 设备编号
    /**
     * Separate from status below: deviceStatus is the device's own state and status is its save
     * state. Both are ints that default to 0, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int deviceStatus;               // 设备状态
    private String dqId;
    private String dqNo;
    private String dsId;            // 设备小类id
    private String dsName;          // 设备小类
    private String dtId;            // 设备分类id
    private String dtName;          // 设备分类名称
    /**
     * Null until set; nothing in this class clears it when status changes, so a stale message can
     * outlive the state that caused it.
     */
    private String errorMsg;        // 异常信息
    /**
     * This class does not check these ids against dtId or dsId.
     */
    private List<String> fullParentIds;      // 所有父节点
    private String id;
    private String preDqId;
    private String professionId;
    private String professionName;
    private String projectId;
    private String projectName;     // 项目名称
    private String spaceId;
    /**
     * The explicit 0 matches Java's int default; this class defines no other status values and
     * does not validate what setStatus receives.
     */
    private int status = 0;         // 设备保存状态

    public LedgerDevice.DeviceBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public List<LedgerDevice.DeviceAttribute> getDeviceAttributes() {
        return deviceAttributes;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getDqId() {
        return dqId;
    }

    public String getDqNo() {
        return dqNo;
    }

    public String getDsId() {
        return dsId;
    }

    public String getDsName() {
        return dsName;
    }

    public String getDtId() {
        return dtId;
    }

    public String getDtName() {
        return dtName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<String> getFullParentIds() {
        return fullParentIds;
    }

    public String getId() {
        return id;
    }

    public String getPreDqId() {
        return preDqId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getProjectId() {
        return projectId;
    }


    public String getProjectName() {
        return projectName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public int getStatus() {
        return status;
    }

    public void setBaseInfo(LedgerDevice.DeviceBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeviceAttributes(List<LedgerDevice.DeviceAttribute> deviceAttributes) {
        this.deviceAttributes = deviceAttributes;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDqId(String dqId) {
        this.dqId = dqId;
    }

    public void setDqNo(String dqNo) {
        this.dqNo = dqNo;
    }

    public void setDsId(String dsId) {
        this.dsId = dsId;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public void setDtName(String dtName) {
        this.dtName = dtName;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFullParentIds(List<String> fullParentIds) {
        this.fullParentIds = fullParentIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreDqId(String preDqId) {
        this.preDqId = preDqId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
