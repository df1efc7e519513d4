/*
 * Holds the full detail of one work order on top of the base info inherited from
 * WorkOrderBaseInfoEntity. That detail covers the report text and attachments, three
 * approval-level lists, contacts, time-limit strings and the current responsible party. It also
 * covers completion, confirmation and assessment data, several flag strings and two operation
 * results. Setters store values exactly as given, with no parsing or checking. The only derived
 * answer, needRequestPreFileProps, reads isAnonymity and isDeal from this class together with the
 * work order type from the base class, so all three must be set before it is asked. toString
 * prints most, but not all, of the fields.
 */
package com.galnodor.workorder.api.bean;

import java.util.List;

/**
 * Inherits the work order type from WorkOrderBaseInfoEntity; needRequestPreFileProps reads it
 * through getWorkOrderType() and its getCode().
 */
public class WorkOrderDetailEntity extends WorkOrderBaseInfoEntity {

    private String detail;                      // 报修内容
    private List<ReportPhoto> reportPhoto;    // 报修附件
    /**
     * The three approval levels are independent lists, each with its own accessors; nothing here
     * links one level to another or requires them to be filled in order.
     */
    private List<ApproveLevelEntity> approveLevelOne;   // 受理审批
    private List<ApproveLevelEntity> approveLevelTwo;
    private List<ApproveLevelEntity> approveLevelThree;
    /**
     * Contact name and phone are free strings; the setters accept null or empty values without
     * complaint.
     */
    private String contactsName;
    private String contactsPhone;
    private String roomName;
    /**
     * Appointment, time-limit and other time values are kept as strings, so their format is
     * whatever the caller supplies, and this class never parses, compares or adds them.
     */
    private String appointmentTime;
    private String designateTimeLimit;
    private String dispatchTimeLimit;
    private String followUpTimeLimit;   //跟进耗时
    private String workOrderTimeLimit;  //工单处理耗时
    private String replyTimeLimit;      //客户响应耗时
    /**
     * Account, name and phone of the current responsible party are three separate fields set one
     * by one, and nothing here keeps them in step.
     */
    private String currentResponsibleAccount;
    private String currentResponsiblePerson;
    private String currentResponsiblePhone;
    private String workOrderCompletePerson;
    private String completeTime;
    private String confirmTime;
    private ConfirmMethod confirmMethod;
    private String assessTime;
    private String assessResult;
    private String assessContent;       //评价内容
    private String lastVisitTime;       //回访时间
    private String assignedType;
    private String verifyDevice;

    /**
     * 是否是匿名单, N: 不是, Y: 是
     */
    private String isAnonymity;

    /**
     * 是否是私密工单 N: 不是, Y: 是
     */
    private String isDeal;
    /**
     * Unlike isAnonymity and isDeal, this flag plays no part in needRequestPreFileProps.
     */
    private String isComplain;
    /**
     * 工单创建人
     */
    private String workOrderOwner;
    /**
     * The detail and approve operation results share one type but are separate fields, each read
     * and written through its own accessor.
     */
    private DetailOperateResult detailOperateResult;
    private DetailOperateResult approveOperateResult;
    /**
     * A primitive long, so it reads 0 when setScore was never called, while the reference fields
     * stay null.
     */
    private long score;     //获得积分值

    /**
     * completeMethod and nature are plain strings; no fixed set of values is enforced in this
     * class.
     */
    private String completeMethod;// 完成方式
    private String nature;

    /**
     * Stored and returned by reference through its accessors, so a caller that later edits the
     * list it passed in, or the list it got back, changes what this object holds.
     */
    private List<String> relationCodes; // 关联工单id

    private String accountAbility;

    private String complainApproveFlow;

    public String getAccountAbility() {
        return accountAbility;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public List<ApproveLevelEntity> getApproveLevelOne() {
        return approveLevelOne;
    }

    public List<ApproveLevelEntity> getApproveLevelThree() {
        return approveLevelThree;
    }

    public List<ApproveLevelEntity> getApproveLevelTwo() {
        return approveLevelTwo;
    }

    public DetailOperateResult getApproveOperateResult() {
        return approveOperateResult;
    }

    public String getAssessContent() {
        return assessContent;
    }

    public String getAssessResult() {
        return assessResult;
    }

    public String getAssessTime() {
        return assessTime;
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

    public String getCompleteTime() {
        return completeTime;
    }

    public ConfirmMethod getConfirmMethod() {
        return confirmMethod;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCurrentResponsibleAccount() {
        return currentResponsibleAccount;
    }

    public String getCurrentResponsiblePerson() {
        return currentResponsiblePerson;
    }

    public String getCurrentResponsiblePhone() {
        return currentResponsiblePhone;
    }

    public String getDesignateTimeLimit() {
        return designateTimeLimit;
    }

    public String getDetail() {
        return detail;
    }

    public DetailOperateResult getDetailOperateResult() {
        return detailOperateResult;
    }

    public String getDispatchTimeLimit() {
        return dispatchTimeLimit;
    }

    public String getFollowUpTimeLimit() {
        return followUpTimeLimit;
    }

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public String getIsComplain() {
        return isComplain;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public String getNature() {
        return nature;
    }

    public List<String> getRelationCodes() {
        return relationCodes;
    }

    public String getReplyTimeLimit() {
        return replyTimeLimit;
    }

    public List<ReportPhoto> getReportPhoto() {
        return reportPhoto;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getScore() {
        return score;
    }

    public String getVerifyDevice() {
        return verifyDevice;
    }

    public String getWorkOrderCompletePerson() {
        return workOrderCompletePerson;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    /**
     * Returns true only when isAnonymity is exactly "N", isDeal is exactly "N", and the inherited
     * work order type is present with code "G1"; every other case gives false. For example, "N",
     * "N" and a type with code "G1" give true, while "N" with isDeal "Y" or null gives false. The
     * result is a boxed Boolean but is never null.
     */
    public Boolean needRequestPreFileProps() {
        // The literals are the receivers of equals, so a null flag yields false instead of
        // throwing. The match is case-sensitive, so "n" does not count.
        if ("N".equals(isAnonymity) && "N".equals(isDeal)
                && getWorkOrderType() != null && "G1".equals(getWorkOrderType().getCode())) {
            return true;
        }
        // Reached for every other combination, including a null type or either flag never having
        // been set.
        return false;
    }

    public void setAccountAbility(String accountAbility) {
        this.accountAbility = accountAbility;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Keeps the caller's list itself rather than a copy; the same holds for the other list
     * setters.
     */
    public void setApproveLevelOne(List<ApproveLevelEntity> approveLevelOne) {
        this.approveLevelOne = approveLevelOne;
    }

    public void setApproveLevelThree(List<ApproveLevelEntity> approveLevelThree) {
        this.approveLevelThree = approveLevelThree;
    }

    public void setApproveLevelTwo(List<ApproveLevelEntity> approveLevelTwo) {
        this.approveLevelTwo = approveLevelTwo;
    }

    public void setApproveOperateResult(DetailOperateResult approveOperateResult) {
        this.approveOperateResult = approveOperateResult;
    }

    public void setAssessContent(String assessContent) {
        this.assessContent = assessContent;
    }

    public void setAssessResult(String assessResult) {
        this.assessResult = assessResult;
    }

    public void setAssessTime(String assessTime) {
        this.assessTime = assessTime;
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

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConfirmMethod(ConfirmMethod confirmMethod) {
        this.confirmMethod = confirmMethod;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCurrentResponsibleAccount(String currentResponsibleAccount) {
        this.currentResponsibleAccount = currentResponsibleAccount;
    }

    public void setCurrentResponsiblePerson(String currentResponsiblePerson) {
        this.currentResponsiblePerson = currentResponsiblePerson;
    }

    public void setCurrentResponsiblePhone(String currentResponsiblePhone) {
        this.currentResponsiblePhone = currentResponsiblePhone;
    }

    public void setDesignateTimeLimit(String designateTimeLimit) {
        this.designateTimeLimit = designateTimeLimit;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailOperateResult(DetailOperateResult detailOperateResult) {
        this.detailOperateResult = detailOperateResult;
    }

    public void setDispatchTimeLimit(String dispatchTimeLimit) {
        this.dispatchTimeLimit = dispatchTimeLimit;
    }

    public void setFollowUpTimeLimit(String followUpTimeLimit) {
        this.followUpTimeLimit = followUpTimeLimit;
    }

    /**
     * needRequestPreFileProps treats only the exact string "N" as a pass for this flag; any other
     * value, null included, makes it return false.
     */
    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsComplain(String isComplain) {
        this.isComplain = isComplain;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setRelationCodes(List<String> relationCodes) {
        this.relationCodes = relationCodes;
    }

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public void setReportPhoto(List<ReportPhoto> reportPhoto) {
        this.reportPhoto = reportPhoto;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setVerifyDevice(String verifyDevice) {
        this.verifyDevice = verifyDevice;
    }

    public void setWorkOrderCompletePerson(String workOrderCompletePerson) {
        this.workOrderCompletePerson = workOrderCompletePerson;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    @Override
    public String toString() {
        // Leaves out approveLevelThree, dispatchTimeLimit, the isAnonymity, isDeal and isComplain
        // flags, approveOperateResult, completeMethod, nature, relationCodes, accountAbility,
        // complainApproveFlow and all base-class fields. List and object fields print through
        // their own toString, and null fields print as "null".
        return "WorkOrderDetailEntity{" +
                "detail='" + detail + '\'' +
                ", reportPhoto=" + reportPhoto +
                ", approveLevelOne=" + approveLevelOne +
                ", approveLevelTwo=" + approveLevelTwo +
                ", contactsName='" + contactsName + '\'' +
                ", contactsPhone='" + contactsPhone + '\'' +
                ", roomName='" + roomName + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", designateTimeLimit='" + designateTimeLimit + '\'' +
                ", followUpTimeLimit='" + followUpTimeLimit + '\'' +
                ", workOrderTimeLimit='" + workOrderTimeLimit + '\'' +
                ", replyTimeLimit='" + replyTimeLimit + '\'' +
                ", currentResponsibleAccount='" + currentResponsibleAccount + '\'' +
                ", currentResponsiblePerson='" + currentResponsiblePerson + '\'' +
                ", currentResponsiblePhone='" + currentResponsiblePhone + '\'' +
                ", workOrderCompletePerson='" + workOrderCompletePerson + '\'' +
                ", completeTime='" + completeTime + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", confirmMethod=" + confirmMethod +
                ", assessTime='" + assessTime + '\'' +
                ", assessResult='" + assessResult + '\'' +
                ", assessContent='" + assessContent + '\'' +
                ", lastVisitTime='" + lastVisitTime + '\'' +
                ", assignedType='" + assignedType + '\'' +
                ", verifyDevice='" + verifyDevice + '\'' +
                ", workOrderOwner='" + workOrderOwner + '\'' +
                ", detailOperateResult=" + detailOperateResult +
                ", score=" + score +
                '}';
    }
}
