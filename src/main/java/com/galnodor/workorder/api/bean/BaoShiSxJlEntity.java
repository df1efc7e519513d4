/*
 * Holds one work-order record as a flat Serializable bean. Each field has one getter and one
 * setter that read or assign it directly, with no parsing, checks or derived values. Most fields
 * are strings, including dates, deadlines, time limits and status values. score is a double,
 * version is an int, and four fields hold nested objects whose types come from the same package.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class BaoShiSxJlEntity implements Serializable {

    /**
     * The only snake_case field name. A field-name mapper such as Gson looks for this exact key,
     * and its accessors keep the underscores as well.
     */
    private String abnormity_close_status;
    private String address;
    /**
     * Times like this are kept as raw strings, so their format is whatever the source supplied;
     * nothing here parses or orders them.
     */
    private String appointmentTime;
    private String areaName;
    private String assignedType;
    private String biProblemCategory;
    private String bookSource;
    private String bookSourceName;
    private String builderName;
    private String channel;
    private String checkItemName;
    private String classDetail;
    private String closeDate;
    /**
     * contactName/contactPhone and contactsName/contactsPhone are two separate pairs, and setting
     * one pair leaves the other untouched.
     */
    private String contactName;
    private String contactPhone;
    private String contactsName;
    private String contactsPhone;
    private String createBy;
    private String createTime;
    private String currentResponsible;
    private String customerLevel;
    private String dataFlag;
    private String detail;
    /**
     * deviceCode, deviceId and deviceQRCode are three independent strings; no accessor derives one
     * from another.
     */
    private String deviceCode;
    private String deviceDisposalMethod;
    private String deviceId;
    private String deviceLocation;
    private String deviceName;
    private String deviceQRCode;
    /**
     * Time limits and deadlines are strings too, so this class enforces no unit or number type; a
     * caller needing a number must parse it.
     */
    private String dispatchTimeLimit;
    private String emergencyDegree;
    private String endDateline;
    private String followTimeLimit;
    private String followUpProcessor;
    private String gridName;
    /**
     * isDeal is a String, not a boolean, so getIsDeal returns whatever text was set, or null.
     */
    private String isDeal;
    private String locationCode;
    private String locationName;
    private String originalUserName;
    /**
     * For Java serialization of this bean to succeed, each non-null nested object must itself be
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private PrimeOperateStatus primeOperateStatus;
    private PrimeOperateType primeOperateType;
    private String problemTmpName;
    private String projectCode;
    private String projectName;
    private String quesDesc;
    private String quesTaskCode;
    private String quesTaskId;
    private String quesTaskState;
    private String questionClassificationCode;
    private String questionClassificationName;
    private String replyCustomerDeadline;
    private String replyTimeLimit;
    private String reportProcess;
    private String roomName;
    private String roomPartName;
    private String roomTypeName;
    /**
     * A primitive double, so an unset score reads 0.0 and looks the same as a real zero.
     */
    private double score;
    private String startDate;
    /**
     * state, quesTaskState and taskStage are separate strings, and nothing here keeps them in
     * step.
     */
    private String state;
    /**
     * Held by reference; its getter hands out this same object, so changes made through it alter
     * this bean.
     */
    private StatisticRankingFactor statisticRankingFactor;
    private String taskLevel;
    private String taskSource;
    private String taskStage;
    private String transferEstate;
    private String unitCode;
    private String updateBy;
    private String updateTime;
    private String urgenum;
    /**
     * A primitive int that defaults to 0; only setVersion changes it.
     */
    private int version;
    private String workOrderCode;
    private String workOrderOwner;
    private String workOrderTimeLimit;
    /**
     * Last of the four nested-object fields, null until set.
     */
    private WorkOrderType workOrderType;

    /**
     * The accessor keeps the field's underscores, so tools that derive property names from getters
     * see the snake_case spelling.
     */
    public String getAbnormity_close_status() {
        return abnormity_close_status;
    }

    public String getAddress() {
        return address;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public String getBiProblemCategory() {
        return biProblemCategory;
    }

    public String getBookSource() {
        return bookSource;
    }

    public String getBookSourceName() {
        return bookSourceName;
    }

    public String getBuilderName() {
        return builderName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCheckItemName() {
        return checkItemName;
    }

    public String getClassDetail() {
        return classDetail;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentResponsible() {
        return currentResponsible;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceDisposalMethod() {
        return deviceDisposalMethod;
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

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public String getEmergencyDegree() {
        return emergencyDegree;
    }

    /**
     * Accessor and field both use the endDateline spelling as it stands, so any mapping by name
     * must match it exactly.
     */
    public String getEndDateline() {
        return endDateline;
    }

    public String getFollowTimeLimit() {
        return followTimeLimit;
    }

    public String getFollowUpProcessor() {
        return followUpProcessor;
    }

    public String getGridName() {
        return gridName;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getOriginalUserName() {
        return originalUserName;
    }

    /**
     * Returns null when no status object was set, so callers reading its members need a null check
     * first.
     */
    public PrimeOperateStatus getPrimeOperateStatus() {
        return primeOperateStatus;
    }

    public PrimeOperateType getPrimeOperateType() {
        return primeOperateType;
    }

    public String getProblemTmpName() {
        return problemTmpName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public String getQuesTaskCode() {
        return quesTaskCode;
    }

    public String getQuesTaskId() {
        return quesTaskId;
    }

    public String getQuesTaskState() {
        return quesTaskState;
    }

    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public String getReplyCustomerDeadline() {
        return replyCustomerDeadline;
    }

    public String getReplyTimeLimit() {
        return replyTimeLimit;
    }

    public String getReportProcess() {
        return reportProcess;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPartName() {
        return roomPartName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    /**
     * Returns the raw double with no rounding or formatting.
     */
    public double getScore() {
        return score;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the raw state text; no mapping to a stage or task state happens here.
     */
    public String getState() {
        return state;
    }

    /**
     * Returns the stored object itself, or null if none was set.
     */
    public StatisticRankingFactor getStatisticRankingFactor() {
        return statisticRankingFactor;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public String getTaskSource() {
        return taskSource;
    }

    public String getTaskStage() {
        return taskStage;
    }

    public String getTransferEstate() {
        return transferEstate;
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
     * Returns the stored urgenum string unchanged.
     */
    public String getUrgenum() {
        return urgenum;
    }

    /**
     * Returns 0 when the version was never set.
     */
    public int getVersion() {
        return version;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    /**
     * Returns the stored object itself, or null if unset.
     */
    public WorkOrderType getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Stores the value unchanged, null included, with no trimming or format check; every setter
     * below works the same way.
     */
    public void setAbnormity_close_status(String abnormity_close_status) {
        this.abnormity_close_status = abnormity_close_status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public void setBiProblemCategory(String biProblemCategory) {
        this.biProblemCategory = biProblemCategory;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCheckItemName(String checkItemName) {
        this.checkItemName = checkItemName;
    }

    public void setClassDetail(String classDetail) {
        this.classDetail = classDetail;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    /**
     * Sets only the second pair's phone; contactPhone keeps its own value.
     */
    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentResponsible(String currentResponsible) {
        this.currentResponsible = currentResponsible;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceDisposalMethod(String deviceDisposalMethod) {
        this.deviceDisposalMethod = deviceDisposalMethod;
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

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public void setEmergencyDegree(String emergencyDegree) {
        this.emergencyDegree = emergencyDegree;
    }

    /**
     * Nothing checks that this comes after startDate, since both are plain strings.
     */
    public void setEndDateline(String endDateline) {
        this.endDateline = endDateline;
    }

    public void setFollowTimeLimit(String followTimeLimit) {
        this.followTimeLimit = followTimeLimit;
    }

    public void setFollowUpProcessor(String followUpProcessor) {
        this.followUpProcessor = followUpProcessor;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setOriginalUserName(String originalUserName) {
        this.originalUserName = originalUserName;
    }

    /**
     * Keeps the caller's object by reference, so later changes the caller makes to it show up
     * here.
     */
    public void setPrimeOperateStatus(PrimeOperateStatus primeOperateStatus) {
        this.primeOperateStatus = primeOperateStatus;
    }

    public void setPrimeOperateType(PrimeOperateType primeOperateType) {
        this.primeOperateType = primeOperateType;
    }

    public void setProblemTmpName(String problemTmpName) {
        this.problemTmpName = problemTmpName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public void setQuesTaskCode(String quesTaskCode) {
        this.quesTaskCode = quesTaskCode;
    }

    public void setQuesTaskId(String quesTaskId) {
        this.quesTaskId = quesTaskId;
    }

    public void setQuesTaskState(String quesTaskState) {
        this.quesTaskState = quesTaskState;
    }

    public void setQuestionClassificationCode(String questionClassificationCode) {
        this.questionClassificationCode = questionClassificationCode;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    public void setReplyCustomerDeadline(String replyCustomerDeadline) {
        this.replyCustomerDeadline = replyCustomerDeadline;
    }

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public void setReportProcess(String reportProcess) {
        this.reportProcess = reportProcess;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPartName(String roomPartName) {
        this.roomPartName = roomPartName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stores the reference; passing null clears the ranking object.
     */
    public void setStatisticRankingFactor(StatisticRankingFactor statisticRankingFactor) {
        this.statisticRankingFactor = statisticRankingFactor;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public void setTaskSource(String taskSource) {
        this.taskSource = taskSource;
    }

    public void setTaskStage(String taskStage) {
        this.taskStage = taskStage;
    }

    public void setTransferEstate(String transferEstate) {
        this.transferEstate = transferEstate;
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

    public void setUrgenum(String urgenum) {
        this.urgenum = urgenum;
    }

    /**
     * Overwrites the version directly, without comparing it to the stored one.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    /**
     * Last setter; like the others it accepts null, after which getWorkOrderType returns null.
     */
    public void setWorkOrderType(WorkOrderType workOrderType) {
        this.workOrderType = workOrderType;
    }
}
