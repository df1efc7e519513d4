/*
 * Serializable request holder with the fields for submitting a visit application: the applicant
 * account, the auditor, the project, the visit start and end as strings, and the purpose as an
 * int. The setters store values unchecked, so nothing here enforces that the end comes after the
 * start or that any id is present.
 */
package com.calnonia.staff.visit.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SubmitApplyReq implements Serializable {

    /**
     * 申请人账号Id
     */
    private String accountId;

    /**
     * 审核人ID
     */
    private String auditorId;

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * 来访结束日期
     */
    private String visitEndTime;

    /**
     * 来访用途
     */
    private int visitPurpose;

    /**
     * 来访开始日期
     */
    private String visitStartTime;

    /**
     * The getters return the stored values as they are, so an id that was never set comes back as
     * null.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public int getVisitPurpose() {
        return visitPurpose;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    /**
     * A purpose that is never set stays 0 and cannot be told apart from an explicit 0.
     */
    public void setVisitPurpose(int visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

}
