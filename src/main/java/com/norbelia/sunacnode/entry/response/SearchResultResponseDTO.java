/*
 * Holder for one page of search results: page number, page size, total count and a NodeInfoBean
 * list. The fields have no setters and no initializers, so any left unfilled stay 0 or null.
 */
package com.norbelia.sunacnode.entry.response;

import com.norbelia.sunacnode.entry.bean.NodeInfoBean;

import java.util.List;

/**
 * 人员搜索的一页结果
 */
public class SearchResultResponseDTO {
    private int pageNo;
    private int pageSize;
    private int total;
    private List<NodeInfoBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<NodeInfoBean> getList() {
        return list;
    }
}
