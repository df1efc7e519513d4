package com.galnodor.common.oldarch.network.entity;

import java.util.List;

/** One page of a paged list query: the page's items and the total count across all pages. */
public class ResponsePageEntity<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
