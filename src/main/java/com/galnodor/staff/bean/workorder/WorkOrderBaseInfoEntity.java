/*
 * Holds the base record of one work order: its code and WorkOrderType, the question classification
 * code and name, and project, unit and location codes and names. It also holds the booking source,
 * transfer estate fields, device details with a fault list, a duty type list, a
 * PrimeOperateStatus, creator and updater with their times, a version number and an attached
 * StatisticRankingFactor. All state lives in private fields reached through getter and setter
 * pairs that store and return values unchanged, so lists and nested objects are shared by
 * reference with whoever set them. Only version is primitive and reads 0 when never set; every
 * other field reads null. Serialization succeeds only when the nested types and list elements are
 * serializable at runtime.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * 工单基本信息结构
 */
public class WorkOrderBaseInfoEntity implements Serializable {
    /**
     * 工单号
     */
    private String workOrderCode;

    /**
     * 工单类型
     */
    private WorkOrderType workOrderType;

    /**
     * 问题分类code
     */
    private String questionClassificationCode;

    /**
     * 问题分类名称
     */
    private String questionClassificationName;

    /**
     * 项目code
     */
    private String projectCode;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 单元code
     */
    private String unitCode;

    /**
     * 位置名称
     */
    private String locationName;

    /**
     * 位置code
     */
    private String locationCode;

    /**
     * 预约来源
     */
    private String bookSource;

    /**
     * 预约来源名称
     */
    private String bookSourceName;

    /**
     * 移交楼宇
     */
    private String transferEstate;

    /**
     * 设备ebs编码
     */
    private String deviceCode;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 设备摆放位置
     */
    private String deviceLocation;

    /**
     * 设备故障详情
     */
    private List<DeviceFaultDetails> deviceFaultDetails;

    /**
     * 设备处置办法
     */
    private String deviceDisposalMethod;

    /**
     * 责任分类
     */
    private List<String> dutyType;

    /**
     * 优先处置状态
     */
    private PrimeOperateStatus primeOperateStatus;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 版本号
     */
    private int version;

    /**
     * 设备二维码
     */
    private String deviceQRCode;

    /**
     * 移交楼宇的ebs编码
     */
    private String transferEstateEbay;

    /**
     * 工单看板排序因素
     */
    private StatisticRankingFactor statisticRankingFactor;

    public String getBookSource() {
        return bookSource;
    }

    public String getBookSourceName() {
        return bookSourceName;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Times are kept as Strings with no format enforced here, so comparing two of them is a text
     * comparison, which orders correctly only when every value uses the same fixed-width layout.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * deviceCode, deviceId and deviceQRCode are three independent fields; setting one never fills
     * the others.
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceDisposalMethod() {
        return deviceDisposalMethod;
    }

    /**
     * Returns the live fault list, not a copy, so edits through the result change this record; it
     * may be null.
     */
    public List<DeviceFaultDetails> getDeviceFaultDetails() {
        return deviceFaultDetails;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceQRCode() {
        return deviceQRCode;
    }

    /**
     * Returns the stored duty type list itself, which may be null or empty; callers must check
     * both before reading entries.
     */
    public List<String> getDutyType() {
        return dutyType;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public PrimeOperateStatus getPrimeOperateStatus() {
        return primeOperateStatus;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * The classification code and name are stored separately and are not kept in step, so set both
     * together when the classification changes.
     */
    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    /**
     * Returns the nested StatisticRankingFactor object itself, so changing its fields changes this
     * record. It is null until setStatisticRankingFactor is called, so guard before reading from
     * it.
     */
    public StatisticRankingFactor getStatisticRankingFactor() {
        return statisticRankingFactor;
    }

    public String getTransferEstate() {
        return transferEstate;
    }

    /**
     * Kept independently of transferEstate; nothing here keeps the two in step, so update both
     * when the estate changes.
     */
    public String getTransferEstateEbay() {
        return transferEstateEbay;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Primitive int, so a record whose version was never set reads 0, which looks the same as an
     * explicit version 0; the String version in StatisticRankingFactor can instead be null.
     */
    public int getVersion() {
        return version;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    /**
     * Returns a WorkOrderType object, unlike the plain String field of the same name in
     * WorkOrderApproveEntity.
     */
    public WorkOrderType getWorkOrderType() {
        return workOrderType;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceDisposalMethod(String deviceDisposalMethod) {
        this.deviceDisposalMethod = deviceDisposalMethod;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list are seen by this
     * record.
     */
    public void setDeviceFaultDetails(List<DeviceFaultDetails> deviceFaultDetails) {
        this.deviceFaultDetails = deviceFaultDetails;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceQRCode(String deviceQRCode) {
        this.deviceQRCode = deviceQRCode;
    }

    public void setDutyType(List<String> dutyType) {
        this.dutyType = dutyType;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPrimeOperateStatus(PrimeOperateStatus primeOperateStatus) {
        this.primeOperateStatus = primeOperateStatus;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuestionClassificationCode(String questionClassificationCode) {
        this.questionClassificationCode = questionClassificationCode;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    /**
     * Replaces the whole nested factor object; passing null detaches it, and later calls to
     * getStatisticRankingFactor return null.
     */
    public void setStatisticRankingFactor(StatisticRankingFactor statisticRankingFactor) {
        this.statisticRankingFactor = statisticRankingFactor;
    }

    public void setTransferEstate(String transferEstate) {
        this.transferEstate = transferEstate;
    }

    public void setTransferEstateEbay(String transferEstateEbay) {
        this.transferEstateEbay = transferEstateEbay;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Accepts any int, including negative values, with no check or increment.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderType(WorkOrderType workOrderType) {
        this.workOrderType = workOrderType;
    }
}
