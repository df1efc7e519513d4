/*
 * Carries the core record of one work order: its codes and names, creation and update stamps,
 * device details, flags, nested status, type and ranking values, and a version number. All members
 * are plain accessors that store and return values unchanged, with no validation or conversion.
 * Strings, lists and nested objects start null, while the three int fields start at 0 and can
 * never be null, so an unset int cannot be told apart from an explicit 0. Nested beans such as
 * StatisticRankingFactor are held by reference, never copied.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderBaseInfoEntity implements Serializable {
    /**
     * bookSource and bookSourceName are stored separately; the name is not looked up from the
     * source value.
     */
    private String bookSource;
    private String bookSourceName;
    /**
     * canTransferToFee and isLocked are ints used as flags, but their setters accept any int
     * value, so nothing limits them to 0 or 1.
     */
    private int canTransferToFee;
    private String createBy;
    /**
     * createTime and updateTime are kept as strings, so no date format is enforced; compared as
     * strings they order by characters, which matches time order only when every value uses the
     * same fixed-width layout.
     */
    private String createTime;
    private String deviceCode;
    private String deviceDisposalMethod;
    /**
     * deviceFaultDetails and dutyType are list references stored and returned as given, so the
     * caller and this object share one list and either field may be null.
     */
    private List<DeviceFaultDetails> deviceFaultDetails;
    private String deviceId;
    private String deviceLocation;
    private String deviceName;
    private String deviceQRCode;
    private List<String> dutyType;
    private int isLocked;
    private String locationCode;
    private String locationName;
    /**
     * primeOperateStatus, statisticRankingFactor and workOrderType hold nested objects by
     * reference; each getter returns the live instance, so changing it through the getter changes
     * this record too.
     */
    private PrimeOperateStatus primeOperateStatus;
    private String projectCode;
    private String projectName;
    /**
     * The classification code and name, like the location and project pairs, are set independently
     * and never checked against each other.
     */
    private String questionClassificationCode;
    private String questionClassificationName;
    /**
     * A null statisticRankingFactor is allowed, so a caller reading its counts must test for null
     * before calling its getters.
     */
    private StatisticRankingFactor statisticRankingFactor;
    private String transferEstate;
    private String transferEstateEbay;
    private String unitCode;
    private String updateBy;
    private String updateTime;
    /**
     * version is an int that starts at 0; nothing here increments it, so it changes only when
     * setVersion is called.
     */
    private int version;
    private String workOrderCode;
    private String workOrderSource;
    private WorkOrderType workOrderType;

    public String getBookSource() {
        return this.bookSource;
    }

    public String getBookSourceName() {
        return this.bookSourceName;
    }

    public int getCanTransferToFee() {
        return this.canTransferToFee;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getDeviceDisposalMethod() {
        return this.deviceDisposalMethod;
    }

    public List<DeviceFaultDetails> getDeviceFaultDetails() {
        return this.deviceFaultDetails;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceLocation() {
        return this.deviceLocation;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceQRCode() {
        return this.deviceQRCode;
    }

    public List<String> getDutyType() {
        return this.dutyType;
    }

    public int getIsLocked() {
        return this.isLocked;
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public PrimeOperateStatus getPrimeOperateStatus() {
        return this.primeOperateStatus;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getQuestionClassificationCode() {
        return this.questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return this.questionClassificationName;
    }

    public StatisticRankingFactor getStatisticRankingFactor() {
        return this.statisticRankingFactor;
    }

    public String getTransferEstate() {
        return this.transferEstate;
    }

    public String getTransferEstateEbay() {
        return this.transferEstateEbay;
    }

    public String getUnitCode() {
        return this.unitCode;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public int getVersion() {
        return this.version;
    }

    public String getWorkOrderCode() {
        return this.workOrderCode;
    }

    public String getWorkOrderSource() {
        return this.workOrderSource;
    }

    public WorkOrderType getWorkOrderType() {
        return this.workOrderType;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public void setCanTransferToFee(int canTransferToFee) {
        this.canTransferToFee = canTransferToFee;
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

    /**
     * setIsLocked only stores the value; it blocks none of the other setters, so the object stays
     * fully mutable whatever isLocked holds.
     */
    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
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

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderSource(String workOrderSource) {
        this.workOrderSource = workOrderSource;
    }

    public void setWorkOrderType(WorkOrderType workOrderType) {
        this.workOrderType = workOrderType;
    }
}
