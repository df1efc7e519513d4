/*
 * Serializable request holder carrying an account id, paging values, a project id, a query name
 * and the id of the record to act on. Each field has a plain getter and setter, and none of them
 * validates its value.
 */
package com.calnonia.staff.visit.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 撤销申请请求
 */
@Keep
public class CancelReq implements Serializable {
    /**
     *  账号id
     */
    private String accountId;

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
     * pageNo and pageSize stay 0 until set; no lower bound and no page-numbering base is enforced
     * here.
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

    /**
     * recordId is null until set, and this class does not require it to be present before the
     * request is used.
     */
    public String getRecordId() {
        return recordId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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
