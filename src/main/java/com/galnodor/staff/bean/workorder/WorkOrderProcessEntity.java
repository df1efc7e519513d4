/*
 * Carries one processing record of a work order: who acted and their phone, when, what was
 * written, the outcome, attached photos, field-change logs, involved users and part changes. Each
 * property is a plain stored reference with a getter and setter, and no field is derived from
 * another. The four list fields stay null until a setter supplies them.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;

public class WorkOrderProcessEntity implements Serializable {

    /**
     * Reasons come in pairs, a code and a matching *Name field, for abnormalClosedReason,
     * failureReasonCode and timeoutReason. Each half has its own setter, and nothing here keeps a
     * pair in step, so callers set both.
     */
    private String abnormalClosedReason;
    private String abnormalClosedReasonName;
    private String contentDetail;
    private String createTime;
    /**
     * The outcome object is null until setDetailOperateResult is called.
     */
    private DetailOperateResult detailOperateResult;
    private String failureReasonCode;
    private String failureReasonName;
    /**
     * List fields keep whatever list reference the caller passes, without copying it, so changes
     * made to that list afterwards appear here too. Expect null rather than an empty list when
     * nothing was set.
     */
    private List<FieldChangesLog> fieldChangesLogs;
    private List<ReportPhoto> files;
    private String operateName;
    private String operatePhone;
    private List<OperateUser> operateUsers;
    /**
     * The same PrimeOperateType type used by WorkOrderMyEntity, held by reference.
     */
    private PrimeOperateType primeOperateType;
    private String timeoutReason;
    private String timeoutReasonName;
    private List<PartChangeList> partChangeList;

    public String getAbnormalClosedReason() {
        return abnormalClosedReason;
    }

    public String getAbnormalClosedReasonName() {
        return abnormalClosedReasonName;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DetailOperateResult getDetailOperateResult() {
        return detailOperateResult;
    }

    public String getFailureReasonCode() {
        return failureReasonCode;
    }

    public String getFailureReasonName() {
        return failureReasonName;
    }

    public List<FieldChangesLog> getFieldChangesLogs() {
        return fieldChangesLogs;
    }

    public List<ReportPhoto> getFiles() {
        return files;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getOperatePhone() {
        return operatePhone;
    }

    public List<OperateUser> getOperateUsers() {
        return operateUsers;
    }

    public List<PartChangeList> getPartChangeList() {
        return partChangeList;
    }

    public PrimeOperateType getPrimeOperateType() {
        return primeOperateType;
    }

    public String getTimeoutReason() {
        return timeoutReason;
    }

    public String getTimeoutReasonName() {
        return timeoutReasonName;
    }

    public void setAbnormalClosedReason(String abnormalClosedReason) {
        this.abnormalClosedReason = abnormalClosedReason;
    }

    public void setAbnormalClosedReasonName(String abnormalClosedReasonName) {
        this.abnormalClosedReasonName = abnormalClosedReasonName;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailOperateResult(DetailOperateResult detailOperateResult) {
        this.detailOperateResult = detailOperateResult;
    }

    public void setFailureReasonCode(String failureReasonCode) {
        this.failureReasonCode = failureReasonCode;
    }

    public void setFailureReasonName(String failureReasonName) {
        this.failureReasonName = failureReasonName;
    }

    public void setFieldChangesLogs(List<FieldChangesLog> fieldChangesLogs) {
        this.fieldChangesLogs = fieldChangesLogs;
    }

    public void setFiles(List<ReportPhoto> files) {
        this.files = files;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setOperatePhone(String operatePhone) {
        this.operatePhone = operatePhone;
    }

    public void setOperateUsers(List<OperateUser> operateUsers) {
        this.operateUsers = operateUsers;
    }

    public void setPartChangeList(List<PartChangeList> partChangeList) {
        this.partChangeList = partChangeList;
    }

    public void setPrimeOperateType(PrimeOperateType primeOperateType) {
        this.primeOperateType = primeOperateType;
    }

    public void setTimeoutReason(String timeoutReason) {
        this.timeoutReason = timeoutReason;
    }

    public void setTimeoutReasonName(String timeoutReasonName) {
        this.timeoutReasonName = timeoutReasonName;
    }
}
