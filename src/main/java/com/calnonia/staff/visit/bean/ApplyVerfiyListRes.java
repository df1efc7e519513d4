/*
 * One page from the server: pageNo and pageSize describe this page, total counts records across
 * all pages, and list holds this page's items. There are no setters, so only reflection, such as a
 * JSON parser, fills the fields, and list can be null.
 */
package com.calnonia.staff.visit.bean;

import java.util.List;

/**
 * 来访申请（或待审核）列表的一页
 */
public class ApplyVerfiyListRes {
    private int pageNo;
    private int pageSize;
    private int total;
    private List<ApplyVerifyBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<ApplyVerifyBean> getList() {
        return list;
    }
}
