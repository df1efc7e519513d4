/*
 * Carries one paged keyword search: the account, the page number, the page size and the keyword.
 * All four are stored with no validation, and @Keep shields the class from removal or renaming by
 * shrinking.
 */
package com.norbelia.sunacnode.entry.request;

import androidx.annotation.Keep;

/**
 * @Description: 搜索请求
 */
@Keep
public class ProjectSearchRequestDTO {

    /**
     * 用户账号ID
     */
    private String accountId;
    /**
     * 第几页
     */
    private int pageNo;
    /**
     * 每页数量
     */
    private int pageSize;
    /**
     * 搜索的关键字
     */
    private String queryName;


    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A zero or negative page size is accepted unchanged.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

}
