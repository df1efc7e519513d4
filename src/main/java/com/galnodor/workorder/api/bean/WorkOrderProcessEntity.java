/*
 * Describes one entry in a work order's process history as a serializable bean. It holds the
 * primeOperateType and detailOperateResult values, who acted and when, the content text, and any
 * field changes, part changes, files, and failure, timeout or abnormal-close reasons. Every
 * accessor stores or returns its field as given, with no checks or defaults.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单流转记录
 */
public class WorkOrderProcessEntity implements Serializable {

    private DetailOperateResult detailOperateResult;
    private PrimeOperateType primeOperateType;
    /**
     * The four list fields (fieldChangesLogs, operateUsers, partChangeList, files) start null, not
     * empty, so loops over a getter result need a null check.
     */
    private List<FieldChangesLog> fieldChangesLogs;
    private List<OperateUser> operateUsers;
    private List<PartChangeList> partChangeList;
    /**
     * Each reason is stored as a code plus a separate display name (abnormalClosedReason with
     * abnormalClosedReasonName, failureReasonCode with failureReasonName, timeoutReason with
     * timeoutReasonName). Each setter updates only its own side, so callers set both.
     */
    private String abnormalClosedReason;
    private String abnormalClosedReasonName;
    /**
     * A string with no parsing or format check here.
     */
    private String createTime;
    private String contentDetail;
    /**
     * operateName and operatePhone are single strings kept beside the operateUsers list, and
     * nothing keeps them in step.
     */
    private String operateName;
    private String operatePhone;
    /**
     * Holds ReportPhoto entries, stored by reference like the other lists.
     */
    private List<ReportPhoto> files;
    private String failureReasonCode;
    private String failureReasonName;
    private String timeoutReason;
    private String timeoutReasonName;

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
        // Returns the stored list itself, not a copy, so edits by the caller change this record.
        return this.partChangeList;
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
