/*
 * Carries one work order pool entry as a serializable bean: audit fields, codes with their display
 * names, contact and location text, time limits and a score. Every accessor stores or returns its
 * field unchanged except getIsDeal, which reduces the stored isDeal text to a Boolean. Nothing
 * here checks or links fields, so a code and its name, or the several time limits, agree only if
 * the caller sets them together.
 */
package com.galnodor.workorder.api.bean;

import app.util.StringUtils2;

import java.io.Serializable;

/**
 * 工单池
 */
public class WorkOrderPoolEntity implements Serializable {
    /**
     * Audit fields are plain strings; times are not parsed or formatted here.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * equals and hashCode are not overridden, so two entries with the same code are still
     * different objects in sets and in List.contains.
     */
    private String workOrderCode;
    /**
     * Each code has a matching name field further down (projectCode with projectName,
     * questionClassificationCode with questionClassificationName), and setting one does not update
     * the other.
     */
    private String projectCode;
    private String questionClassificationCode;
    /**
     * A plain String here, unlike the type object WorkOrderMyEntity reads through
     * getWorkOrderType().getCode().
     */
    private String workOrderType;
    private String detail;
    private String contactsName;
    private String contactsPhone;
    private String roomName;
    /**
     * Raw text that can be read back only through getIsDeal, as a Boolean.
     */
    private String isDeal;
    private String assignedType;
    private String appointmentTime;
    private StatisticRankingFactor statisticRankingFactor;
    private String customerLevel;
    /**
     * Three time limits held as strings; nothing here parses, orders or compares them.
     */
    private String dispatchTimeLimit;
    private String followTimeLimit;
    private String workOrderTimeLimit;
    private String locationName;
    private String projectName;
    private String questionClassificationName;
    /**
     * Primitive double, so an unset score reads as 0.0.
     */
    private double score;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public String getFollowTimeLimit() {
        return followTimeLimit;
    }

    public void setFollowTimeLimit(String followTimeLimit) {
        this.followTimeLimit = followTimeLimit;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    /**
     * When StringUtils2.isNullOrEmpty(isDeal) is true the result is false, and isDeal.equals is
     * not reached. Otherwise only the exact string "Y" gives true, so "Y" gives true and "N" or
     * "y" give false. The getter returns Boolean while the setter takes String, so the stored text
     * itself cannot be read back from this object.
     */
    public Boolean getIsDeal() {
        if (StringUtils2.isNullOrEmpty(isDeal)) {
            return false;
        }
        return isDeal.equals("Y");
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public void setQuestionClassificationCode(String questionClassificationCode) {
        this.questionClassificationCode = questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public StatisticRankingFactor getStatisticRankingFactor() {
        return statisticRankingFactor;
    }

    public void setStatisticRankingFactor(StatisticRankingFactor statisticRankingFactor) {
        this.statisticRankingFactor = statisticRankingFactor;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
