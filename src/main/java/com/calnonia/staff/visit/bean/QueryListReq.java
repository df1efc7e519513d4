/*
 * Serializable query request carrying the same account, paging, project, query name and record id
 * fields as the cancel request, plus separate applicant and auditor ids. Every field is a plain
 * getter and setter pair with no validation, so the holder enforces no combination of filters.
 */
package com.calnonia.staff.visit.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class QueryListReq implements Serializable {
    /**
     * 账号id
     */
    private String accountId;

    /**
     * 申请人id
     */
    private String applicantId;

    /**
     * 审核人id
     */
    private String auditorId;

    /**
     *  页码
     */
    private int pageNo;

    /**
     *  每页条数
     */
    private int pageSize;

    /**
     * 项目id
     */
    private String projectId;

    /**
     *  查询名称
     */
    private String queryName;

    /**
     *  申请记录的id
     */
    private String recordId;

    public String getAccountId() {
        return accountId;
    }

    /**
     * applicantId and auditorId are independent nullable strings; nothing here requires one of
     * them or stops both from being set at once.
     */
    public String getApplicantId() {
        return applicantId;
    }

    public String getAuditorId() {
        return auditorId;
    }

    /**
     * Both paging ints default to 0 and are passed through as given, with no check that the page
     * size is positive.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getQueryName() {
        return queryName;
    }

    public String getRecordId() {
        return recordId;
    }


    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
