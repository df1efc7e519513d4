/*
 * Plain serializable data holder for one visit application record: the owning organisation and
 * project, the applicant's user name, the requested visit start and end and purpose, application
 * and audit status codes with their times, a rejection reason, a revocation time and a QR code
 * value. Every field is private and has a direct getter and setter with no validation, so values
 * come back exactly as they were set. Int fields start at 0 and String fields start at null until
 * they are assigned.
 */
package com.calnonia.staff.visit.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ApplyVerifyBean implements Serializable {

    /**
     * 申请状态
     */
    private int applicatinStatus;

    /**
     * 申请时间
     */
    private String applyTime;

    /**
     * 审核状态
     */
    private int auditStatus;

    /**
     * 审核时间
     */
    private String auditTime;

    /**
     * 申请ID
     */
    private String id;

    /**
     * 所属组织id
     */
    private String orgId;

    /**
     * 所属组织名称
     */
    private String orgName;

    /**
     * 所属组织名称路径
     */
    private String orgNamePath;

    /**
     * 所属组织父级id
     */
    private String orgParentId;

    /**
     *  所属组织路径
     */
    private String orgPath;

    /**
     *  项目id
     */
    private String projectId;

    /**
     *  项目名称
     */
    private String projectName;

    /**
     *  二维码
     */
    private String qrCode;

    /**
     *  拒绝原因
     */
    private String rejectReason;

    /**
     *  撤销时间
     */
    private String revocationTime;

    /**
     *  用户名
     */
    private String userName;

    /**
     *  来访结束日期
     */
    private String visitEndTime;

    /**
     *  来访用途
     */
    private int visitPurpose;

    /**
     *  来访开始日期
     */
    private String visitStartTime;

    /**
     * Status codes are raw ints, so an unset status and an explicit 0 look the same to a caller.
     */
    public int getApplicatinStatus() {
        return applicatinStatus;
    }

    /**
     * Times are held as strings and never parsed here, so their format is whatever the supplier
     * wrote.
     */
    public String getApplyTime() {
        return applyTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNamePath() {
        return orgNamePath;
    }

    public String getOrgParentId() {
        return orgParentId;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * The QR code string is returned unchanged; this class neither builds nor checks it.
     */
    public String getQrCode() {
        return qrCode;
    }

    /**
     * The rejection reason is null unless set, and nothing here ties it to the audit status value.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public String getRevocationTime() {
        return revocationTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    /**
     * The visit purpose is an int code with no range check, and it defaults to 0 when never set.
     */
    public int getVisitPurpose() {
        return visitPurpose;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    /**
     * Every setter assigns its argument directly, with no null guard, trimming or range check;
     * callers must supply consistent values themselves.
     */
    public void setApplicatinStatus(int applicatinStatus) {
        this.applicatinStatus = applicatinStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgNamePath(String orgNamePath) {
        this.orgNamePath = orgNamePath;
    }

    public void setOrgParentId(String orgParentId) {
        this.orgParentId = orgParentId;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRevocationTime(String revocationTime) {
        this.revocationTime = revocationTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public void setVisitPurpose(int visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

}
