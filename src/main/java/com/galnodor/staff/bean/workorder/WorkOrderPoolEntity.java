/*
 * Holds one work-order entry: codes, names, contact and location text, creation and update stamps,
 * time limits, a score and a ranking-factor object. Most accessors pass their field through
 * unchanged. The exception is the isDeal property, whose setter takes raw text and whose getter
 * turns it into a Boolean. No value is derived from another field.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

import util.StringUtils2;

public class WorkOrderPoolEntity implements Serializable {

    private String appointmentTime;
    private String assignedType;
    private String contactsName;
    private String contactsPhone;
    /**
     * The creator, creation time, updater and update time are free-form strings, and no time
     * format is checked here.
     */
    private String createBy;
    private String createTime;
    private String customerLevel;
    private String detail;
    private String dispatchTimeLimit;
    private String followTimeLimit;
    /**
     * There is no String getter for this field. getIsDeal is the only way to read it, and it
     * returns a converted Boolean.
     */
    private String isDeal;
    private String locationName;
    private String projectCode;
    private String projectName;
    private String questionClassificationCode;
    private String questionClassificationName;
    private String roomName;
    /**
     * A primitive double, so it reads as 0.0 when never set.
     */
    private double score;
    /**
     * Held by reference and null unless setStatisticRankingFactor has been called.
     */
    private StatisticRankingFactor statisticRankingFactor;
    private String updateBy;
    private String updateTime;
    private String workOrderCode;
    private String workOrderTimeLimit;
    private String workOrderType;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAssignedType() {
        return assignedType;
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

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getDetail() {
        return detail;
    }

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public String getFollowTimeLimit() {
        return followTimeLimit;
    }

    /**
     * Returns true only when the stored text is exactly "Y", which is case-sensitive. "Y" gives
     * true, while "y", "N" or "yes" give false. Text that StringUtils2.isEmpty reports as empty
     * returns false early. The return type is a boxed Boolean, but this code never returns null.
     * Because the setter takes a String and this getter returns Boolean, the original text cannot
     * be read back through the property.
     */
    public Boolean getIsDeal() {
        if (StringUtils2.isEmpty(isDeal)) {
            return false;
        }
        return isDeal.equals("Y");
    }

    public String getLocationName() {
        return locationName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public String getRoomName() {
        return roomName;
    }

    public double getScore() {
        return score;
    }

    public StatisticRankingFactor getStatisticRankingFactor() {
        return statisticRankingFactor;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public void setFollowTimeLimit(String followTimeLimit) {
        this.followTimeLimit = followTimeLimit;
    }

    /**
     * Stores the text unchanged. Any value other than exactly "Y", including "true" or "1", later
     * reads as false through getIsDeal.
     */
    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Keeps the passed object by reference with no copy.
     */
    public void setStatisticRankingFactor(StatisticRankingFactor statisticRankingFactor) {
        this.statisticRankingFactor = statisticRankingFactor;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
