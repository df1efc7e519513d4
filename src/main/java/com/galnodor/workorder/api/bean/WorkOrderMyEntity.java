/*
 * Holds one work order for the current user as a plain bean built on WorkOrderBaseInfoEntity. It
 * adds the owner and current handler, location names, contact details, flags and time limits, each
 * set and read through accessors with no checks. Flag fields such as isDeal and isAnonymity stay
 * as raw strings. The one piece of logic is needRequestPreFileProps, which combines two of those
 * flags with the inherited work order type to decide a single yes or no.
 */
package com.galnodor.workorder.api.bean;

/**
 * 我的工单
 */
public class WorkOrderMyEntity extends WorkOrderBaseInfoEntity {
    private String workOrderOwner;//工单拥有者
    private String currentResponsible;//工单当前受理人
    private PrimeOperateType primeOperateType;
    /**
     * The four time limits (follow, work order, reply, dispatch) are kept as strings, and nothing
     * here parses or compares them.
     */
    private String followTimeLimit;
    private String workOrderTimeLimit;
    private String areaName;
    private String gridName;
    private String roomName;
    private String detail;
    private String customerLevel;
    /**
     * A primitive double, so an unset score reads as 0.0 and cannot be told apart from a real
     * score of zero.
     */
    private double score;
    private String assignedType;
    private String contactsName;
    private String contactsPhone;
    /**
     * isDeal, isComplain and isAnonymity are raw strings. needRequestPreFileProps tests isDeal and
     * isAnonymity against the exact text "N", so "n", " N" or null do not match.
     */
    private String isDeal;
    private String isComplain;
    private String isAnonymity;
    private String completeMethod;//处理方式
    private String complainApproveFlow; //投诉审核流程
    /**
     * Plain string with no format check here.
     */
    private String appointmentTime;
    private String replyTimeLimit;
    private String dispatchTimeLimit;

    public PrimeOperateType getPrimeOperateType() {
        return primeOperateType;
    }

    public void setPrimeOperateType(PrimeOperateType primeOperateType) {
        this.primeOperateType = primeOperateType;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public String getComplainApproveFlow() {
        return complainApproveFlow;
    }

    public void setComplainApproveFlow(String complainApproveFlow) {
        this.complainApproveFlow = complainApproveFlow;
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

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public String getIsComplain() {
        return isComplain;
    }

    public void setIsComplain(String isComplain) {
        this.isComplain = isComplain;
    }

    public String getCompleteMethod() {
        return completeMethod;
    }

    public void setCompleteMethod(String completeMethod) {
        this.completeMethod = completeMethod;
    }

    public String getReplyTimeLimit() {
        return replyTimeLimit;
    }

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public String getCurrentResponsible() {
        return currentResponsible;
    }

    public void setCurrentResponsible(String currentResponsible) {
        this.currentResponsible = currentResponsible;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * True only when isAnonymity and isDeal are both exactly "N" and the inherited work order type
     * is set with code "G1". The literals sit on the left of equals, so a null flag or null code
     * gives false instead of throwing, and the null check on getWorkOrderType() must stay before
     * getCode(). Example: "N", "N" and code "G1" give true, but isDeal "Y" stops at the second
     * test and the type is never read. The primitive result is autoboxed, so the Boolean is never
     * null.
     */
    public Boolean needRequestPreFileProps() {
        return "N".equals(isAnonymity) && "N".equals(isDeal)
                && getWorkOrderType() != null
                && "G1".equals(getWorkOrderType().getCode());
    }
}
