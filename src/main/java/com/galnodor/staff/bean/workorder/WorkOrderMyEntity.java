/*
 * Carries work-order data beyond what WorkOrderBaseInfoEntity holds: contact details, area, grid
 * and room names, flags, time limits, a score and an operation type. Every setter stores its
 * argument as given, and every getter hands it back unchanged. Nothing here validates, converts or
 * derives a value, so any parsing or checking falls to the callers that fill or read the object.
 */
package com.galnodor.staff.bean.workorder;

/**
 * Fields come on top of those inherited from WorkOrderBaseInfoEntity. A field added here with the
 * same name as one declared there would hide it, so check the superclass before adding a property.
 */
public class WorkOrderMyEntity extends WorkOrderBaseInfoEntity {

    /**
     * The appointment time and the four *TimeLimit fields are held as raw strings with no format
     * enforced, so comparing or doing arithmetic on them needs parsing by the caller.
     */
    private String appointmentTime;
    private String areaName;
    private String assignedType;
    private String complainApproveFlow;
    private String completeMethod;
    private String contactsName;
    private String contactsPhone;
    private String currentResponsible;
    private String customerLevel;
    private String detail;
    private String dispatchTimeLimit;
    private String followTimeLimit;
    private String gridName;
    /**
     * isComplain and isDeal stay raw text. Unlike WorkOrderPoolEntity.getIsDeal, nothing here maps
     * them to a boolean, so callers compare the text themselves.
     */
    private String isComplain;
    private String isDeal;
    private String replyTimeLimit;
    private String roomName;
    /**
     * A primitive double, so a score that was never set reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    private double score;
    private String workOrderOwner;
    private String workOrderTimeLimit;
    private String workOrderSource;
    /**
     * Held by reference and null until setPrimeOperateType is called, so check it before reading
     * from it.
     */
    private PrimeOperateType primeOperateType;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public String getComplainApproveFlow() {
        return complainApproveFlow;
    }

    public String getCompleteMethod() {
        return completeMethod;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCurrentResponsible() {
        return currentResponsible;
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

    public String getGridName() {
        return gridName;
    }

    public String getIsComplain() {
        return isComplain;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public PrimeOperateType getPrimeOperateType() {
        return primeOperateType;
    }

    public String getReplyTimeLimit() {
        return replyTimeLimit;
    }

    public String getRoomName() {
        return roomName;
    }

    public double getScore() {
        return score;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    public String getWorkOrderSource() {
        return workOrderSource;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    /**
     * The setters below store the argument as passed, including null or empty text, with no
     * trimming or checks.
     */
    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public void setComplainApproveFlow(String complainApproveFlow) {
        this.complainApproveFlow = complainApproveFlow;
    }

    public void setCompleteMethod(String completeMethod) {
        this.completeMethod = completeMethod;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCurrentResponsible(String currentResponsible) {
        this.currentResponsible = currentResponsible;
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

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setIsComplain(String isComplain) {
        this.isComplain = isComplain;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setPrimeOperateType(PrimeOperateType primeOperateType) {
        this.primeOperateType = primeOperateType;
    }

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public void setWorkOrderSource(String workOrderSource) {
        this.workOrderSource = workOrderSource;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }
}
