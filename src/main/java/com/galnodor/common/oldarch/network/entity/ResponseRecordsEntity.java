package com.galnodor.common.oldarch.network.entity;

import java.util.List;

/** A page of records, as the old-architecture services answer a list query. */
public class ResponseRecordsEntity<T> {
    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
