/*
 * Holds the full detail of one work order as plain mutable state on top of the fields inherited
 * from WorkOrderBaseInfoEntity: the problem text and photos, contacts, two lists of approval
 * records, several time limits, the current responsible person, and completion, confirmation and
 * assessment data, plus a score. Nothing here parses, validates or links the values; each setter
 * stores its argument and each getter returns it unchanged. Times, and the fields whose comments
 * mark them as yes/no questions, are kept as strings, so their format is whatever the producer
 * supplies. toString builds a text dump of most of this class's own fields.
 */
package com.galnodor.staff.bean.workorder;

import java.util.List;

public class WorkOrderDetailEntity extends WorkOrderBaseInfoEntity {

    /**
     * Stored as free text with no date type or format check, so a caller that compares or sorts
     * these times has to parse them itself.
     */
    private String appointmentTime;   /*预约时间*/

    /**
     * Stays null until setApproveLevelOne is called, so a reader cannot assume it holds an empty
     * list.
     */
    private List<ApproveLevelEntity> approveLevelOne;   /*审批信息*/

    /**
     * Kept fully apart from approveLevelOne; nothing here merges the two lists or checks their
     * order.
     */
    private List<ApproveLevelEntity> approveLevelTwo;   /*审批信息*/

    private String assessContent;   /*评价内容*/

    private String assessResult;  /*评价结果*/

    private String assessTime;   /*评价时间*/

    /**
     * Has no comment and no check, so setAssignedType accepts any value, including null.
     */
    private String assignedType;

    private String completeMethod;    /*完成方式*/

    private String completeTime;    /*完成时间*/

    /**
     * Held as a ConfirmMethod object rather than a string, so toString prints it through
     * ConfirmMethod's own toString.
     */
    private ConfirmMethod confirmMethod;    /*确认方式*/

    private String confirmTime;   /*确认时间*/

    private String contactsName;   /*联系人姓名*/

    private String contactsPhone;    /*联系人电话*/

    private String currentResponsibleAccount;   /*当前责任人账号*/

    private String currentResponsiblePerson;  /*当前责任人*/

    private String currentResponsiblePhone;  /*当前责任人电话*/

    /**
     * One of four separate time-limit strings, with followUpTimeLimit, replyTimeLimit and
     * workOrderTimeLimit; nothing here relates them or checks that they agree.
     */
    private String designateTimeLimit;   /*派单限时*/

    private String detail;     /*问题描述*/

    /**
     * Null until set, and toString then prints null for it.
     */
    private DetailOperateResult detailOperateResult;  /*详情中是否可有下一步的操作*/

    private String followUpTimeLimit;    /*跟进限时*/

    /**
     * Kept as a String, not a boolean, so whoever fills it decides how true and false are written;
     * toString also leaves it out.
     */
    private String isComplain;    /*是否是投诉工单*/

    /**
     * A String like isComplain, and also left out of toString.
     */
    private String isDeal;   /*是否处理过*/

    private String lastVisitTime;  /*末次到访时间 */

    /**
     * Left out of toString, so a dump gives no sign of its value.
     */
    private String complainApproveFlow; /*投诉审核流程*/

    private String replyTimeLimit;  /*回单限时*/

    /**
     * Stays null until setReportPhoto is called; toString prints the list through its elements'
     * own toString.
     */
    private List<ReportPhoto> reportPhoto;  /*报事图片*/

    private String roomName;   /*房间名称*/

    /**
     * A primitive long, so unlike the other fields it reads 0 rather than null when never set, and
     * a missing score cannot be told apart from a real zero.
     */
    private long score;  /*积分*/

    private String verifyDevice;  /*校验设备*/

    private String workOrderCompletePerson;  /*完成人*/

    private String workOrderOwner;      /*工单主人*/

    /**
     * Left out of toString, as are completeMethod, isComplain, isDeal and complainApproveFlow.
     */
    private String workOrderSource;     /*工单来源*/

    private String workOrderTimeLimit;  /*工单限时*/

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public List<ApproveLevelEntity> getApproveLevelOne() {
        return approveLevelOne;
    }

    public List<ApproveLevelEntity> getApproveLevelTwo() {
        return approveLevelTwo;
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

    public String getFollowUpTimeLimit() {
        return followUpTimeLimit;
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

    public String getWorkOrderSource() {
        return workOrderSource;
    }

    public String getWorkOrderTimeLimit() {
        return workOrderTimeLimit;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later adds or removes on that list
     * show through getApproveLevelOne; setApproveLevelTwo and setReportPhoto behave the same way.
     */
    public void setApproveLevelOne(List<ApproveLevelEntity> approveLevelOne) {
        this.approveLevelOne = approveLevelOne;
    }

    public void setApproveLevelTwo(List<ApproveLevelEntity> approveLevelTwo) {
        this.approveLevelTwo = approveLevelTwo;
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

    public void setFollowUpTimeLimit(String followUpTimeLimit) {
        this.followUpTimeLimit = followUpTimeLimit;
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

    public void setReplyTimeLimit(String replyTimeLimit) {
        this.replyTimeLimit = replyTimeLimit;
    }

    public void setReportPhoto(List<ReportPhoto> reportPhoto) {
        this.reportPhoto = reportPhoto;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Accepts any long, including a negative one; there is no range check.
     */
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

    public void setWorkOrderSource(String workOrderSource) {
        this.workOrderSource = workOrderSource;
    }

    public void setWorkOrderTimeLimit(String workOrderTimeLimit) {
        this.workOrderTimeLimit = workOrderTimeLimit;
    }

    @Override
    public String toString() {
        // Concatenates only this class's own fields, quoting string values in single quotes and
        // printing objects and lists through their own toString, with a null field shown as null.
        // completeMethod, isComplain, isDeal, complainApproveFlow, workOrderSource and every
        // inherited field are left out, so two different orders can print alike. Example: with
        // only detail set to leak and score 3, the result starts
        // WorkOrderDetailEntity{detail='leak', reportPhoto=null and ends score=3}.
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
