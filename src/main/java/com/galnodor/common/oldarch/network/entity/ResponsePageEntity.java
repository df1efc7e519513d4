package com.galnodor.common.oldarch.network.entity;

import java.util.List;

/** One page of a paged answer, carried inside ResponseObjectEntity (written from its callers). */
public class ResponsePageEntity<T> {
    public List<T> list;
    public int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
