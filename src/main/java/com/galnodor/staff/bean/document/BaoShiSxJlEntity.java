/*
 * Holds one flat task record as a mutable, serializable bean: each value is a private field with a
 * plain getter and setter, and there is no validation, conversion or derived value anywhere. Most
 * values are kept as strings, including the date, time, deadline and limit fields, so any parsing
 * or formatting happens in the code that fills or reads the record. Four fields hold types from
 * the workorder package. The score and version fields are primitives and read as zero until set.
 */
package com.galnodor.staff.bean.document;

import com.galnodor.staff.bean.workorder.PrimeOperateStatus;
import com.galnodor.staff.bean.workorder.PrimeOperateType;
import com.galnodor.staff.bean.workorder.StatisticRankingFactor;
import com.galnodor.staff.bean.workorder.WorkOrderType;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the four workorder-typed fields must
 * themselves be serializable for writing to succeed when they are non-null. No serialVersionUID is
 * declared, so the runtime derives one from the class's members; adding, removing or renaming
 * fields or public methods changes it, and copies written earlier then fail to read with
 * InvalidClassException.
 */
public class BaoShiSxJlEntity implements Serializable {

    /**
     * No constructor is declared, so the implicit one leaves every String and object field null
     * and the two numeric fields at zero; a record only has the values that were explicitly set by
     * a caller or a deserializer.
     */
    private String createBy;
    private String updateBy;
    private String createTime;
    private String updateTime;
    private String dataFlag;
    private String quesTaskId;
    /**
     * contactsName and contactsPhone are separate fields from contactName and contactPhone further
     * down; the setters of one pair never touch the other, so a reader has to use the pair that
     * the source actually filled.
     */
    private String contactsName;
    private String contactsPhone;
    private String quesTaskCode;
    private String quesDesc;
    private String quesTaskState;
    private String assignedType;
    private String urgenum;
    private String gridName;
    private String builderName;
    private String roomTypeName;
    private String isDeal;
    private String originalUserName;
    private String emergencyDegree;
    private String areaName;
    private String unitCode;
    private String projectCode;
    private String projectName;
    private String locationCode;
    private String locationName;
    private String deviceName;//产品名称
    private String deviceDisposalMethod;
    /**
     * A primitive double, so a score that was never set reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    private double score;
    /**
     * This and the other date, time, deadline and limit fields are plain strings with no format
     * enforced here; ordering or comparing them depends on the format chosen by whoever fills
     * them.
     */
    private String closeDate;
    private String reportProcess;
    private String roomPartName;
    private String roomName;
    private String address;
    private String currentResponsible;
    private String followTimeLimit;
    private String dispatchTimeLimit;
    private String replyCustomerDeadline;
    private String replyTimeLimit;
    private String workOrderOwner;
    private String workOrderTimeLimit;
    private String biProblemCategory;
    private String checkItemName;
    private String detail;
    private String classDetail;
    private String deviceCode;//产品编码
    private String deviceQRCode;//二维码
    private String deviceLocation;//产品位置
    private String state;//单据状态
    /**
     * A primitive int that starts at 0; the class never changes it on its own.
     */
    private int version;
    /**
     * This field, the two below and workOrderType hold object references; they default to null and
     * are stored and returned as the same reference, so if those types are mutable a change made
     * through a getter's result shows up in this record too.
     */
    private StatisticRankingFactor statisticRankingFactor;
    private PrimeOperateType primeOperateType;
    private PrimeOperateStatus primeOperateStatus;
    private String contactName;
    private String channel;
    private String customerLevel;
    private String transferEstate;
    private String bookSource;
    private String bookSourceName;
    private String appointmentTime;
    /**
     * The underscored name carries into the accessors, getAbnormity_close_status and
     * setAbnormity_close_status; code that maps values by field or accessor name sees that exact
     * spelling, so renaming the field changes the key it is found under.
     */
    private String abnormity_close_status;
    private String endDateline;
    private String questionClassificationCode;
    private String questionClassificationName;
    private String taskStage;
    private String taskSource;
    private String taskLevel;
    private String startDate;
    private String deviceId;
    private String problemTmpName;//任务名称
    private String contactPhone;
    private String followUpProcessor;
    private WorkOrderType workOrderType;

    /**
     * Getters return the stored value with no defaulting, so any String that was never set comes
     * back as null.
     */
    public String getCreateBy() {
        return createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getQuesTaskId() {
        return quesTaskId;
    }

    /**
     * Returns only contactsName; it does not fall back to contactName when this one is null.
     */
    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getQuesTaskCode() {
        return quesTaskCode;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public String getQuesTaskState() {
        return quesTaskState;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public String getUrgenum() {
        return urgenum;
    }

    public String getGridName() {
        return gridName;
    }

    public String getBuilderName() {
        return builderName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public String getOriginalUserName() {
        return originalUserName;
    }

    public String getEmergencyDegree() {
        return emergencyDegree;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceDisposalMethod() {
        return deviceDisposalMethod;
    }

    /**
     * Returns 0.0 when no score was ever set.
     */
    public double getScore() {
        return score;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getReportProcess() {
        return reportProcess;
    }

    public String getRoomPartName() {
        return roomPartName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getAddress() {
        return address;
    }

    public String getCurrentResponsible() {
        return currentResponsible;
    }

    public String getFollowTimeLimit() {
        return followTimeLimit;
    }

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public String getReplyCustomerDeadline() {
        return replyCustomerDeadline;
    }

    public String getReplyTimeLimit() {
        return replyTimeLimit;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    public String getBiProblemCategory() {
        return biProblemCategory;
    }

    public String getCheckItemName() {
        return checkItemName;
    }

    public String getDetail() {
        return detail;
    }

    public String getClassDetail() {
        return classDetail;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceQRCode() {
        return deviceQRCode;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns 0 when no version was ever set.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Returns the stored reference itself, or null if it was never set.
     */
    public StatisticRankingFactor getStatisticRankingFactor() {
        return statisticRankingFactor;
    }

    public PrimeOperateType getPrimeOperateType() {
        return primeOperateType;
    }

    public PrimeOperateStatus getPrimeOperateStatus() {
        return primeOperateStatus;
    }

    /**
     * Returns only contactName, with no fallback to contactsName.
     */
    public String getContactName() {
        return contactName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getTransferEstate() {
        return transferEstate;
    }

    public String getBookSource() {
        return bookSource;
    }

    public String getBookSourceName() {
        return bookSourceName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    /**
     * The accessor keeps the field's underscores, so callers must use this exact name.
     */
    public String getAbnormity_close_status() {
        return abnormity_close_status;
    }

    public String getEndDateline() {
        return endDateline;
    }

    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public String getTaskStage() {
        return taskStage;
    }

    public String getTaskSource() {
        return taskSource;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProblemTmpName() {
        return problemTmpName;
    }

    /**
     * Independent of getContactsPhone; each returns only its own field.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public String getFollowUpProcessor() {
        return followUpProcessor;
    }

    public WorkOrderType getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Setters overwrite the field with no checks, and passing null clears it. Nothing here records
     * changes, so updateBy and updateTime are not refreshed when other fields are set.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Stores the text as given, including an empty string; it is not parsed or checked as a time.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setQuesTaskId(String quesTaskId) {
        this.quesTaskId = quesTaskId;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setQuesTaskCode(String quesTaskCode) {
        this.quesTaskCode = quesTaskCode;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public void setQuesTaskState(String quesTaskState) {
        this.quesTaskState = quesTaskState;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public void setUrgenum(String urgenum) {
        this.urgenum = urgenum;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setOriginalUserName(String originalUserName) {
        this.originalUserName = originalUserName;
    }

    public void setEmergencyDegree(String emergencyDegree) {
        this.emergencyDegree = emergencyDegree;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceDisposalMethod(String deviceDisposalMethod) {
        this.deviceDisposalMethod = deviceDisposalMethod;
    }

    /**
     * Accepts any double, including negatives and NaN, since no range is enforced.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setReportProcess(String reportProcess) {
        this.reportProcess = reportProcess;
    }

    public void setRoomPartName(String roomPartName) {
        this.roomPartName = roomPartName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCurrentResponsible(String currentResponsible) {
        this.currentResponsible = currentResponsible;
    }

    public void setFollowTimeLimit(String followTimeLimit) {
        this.followTimeLimit = followTimeLimit;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public void setReplyCustomerDeadline(String replyCustomerDeadline) {
        this.replyCustomerDeadline = replyCustomerDeadline;
    }

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    public void setBiProblemCategory(String biProblemCategory) {
        this.biProblemCategory = biProblemCategory;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setClassDetail(String classDetail) {
        this.classDetail = classDetail;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceQRCode(String deviceQRCode) {
        this.deviceQRCode = deviceQRCode;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores the value as given; the class never increments or compares it.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Keeps the passed reference without copying it.
     */
    public void setStatisticRankingFactor(StatisticRankingFactor statisticRankingFactor) {
        this.statisticRankingFactor = statisticRankingFactor;
    }

    public void setPrimeOperateType(PrimeOperateType primeOperateType) {
        this.primeOperateType = primeOperateType;
    }

    public void setPrimeOperateStatus(PrimeOperateStatus primeOperateStatus) {
        this.primeOperateStatus = primeOperateStatus;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setTransferEstate(String transferEstate) {
        this.transferEstate = transferEstate;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Setter name mirrors the underscored field name.
     */
    public void setAbnormity_close_status(String abnormity_close_status) {
        this.abnormity_close_status = abnormity_close_status;
    }

    public void setEndDateline(String endDateline) {
        this.endDateline = endDateline;
    }

    public void setQuestionClassificationCode(String questionClassificationCode) {
        this.questionClassificationCode = questionClassificationCode;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    public void setTaskStage(String taskStage) {
        this.taskStage = taskStage;
    }

    public void setTaskSource(String taskSource) {
        this.taskSource = taskSource;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProblemTmpName(String problemTmpName) {
        this.problemTmpName = problemTmpName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setFollowUpProcessor(String followUpProcessor) {
        this.followUpProcessor = followUpProcessor;
    }

    /**
     * Stores the reference as given; null clears the work order type.
     */
    public void setWorkOrderType(WorkOrderType workOrderType) {
        this.workOrderType = workOrderType;
    }
}
