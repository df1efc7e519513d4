/*
 * Carries one page of results of any record type, together with the counters current, size, pages
 * and total and the keyword string.
 */
package com.calnonia.firecontrol.bean;

import java.util.ArrayList;
import java.util.List;

public class PageListEntity<T> {

    private int current;
    private String keyword;
    private int pages;
    private int size;
    private int total;
    private List<T> records;

    public int getCurrent() {
        return current;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public int getPages() {
        return pages;
    }

    /**
     * A null record list yields a new empty list on each call without storing it. Callers can
     * iterate at once, but anything added to that list is dropped.
     */
    public List<T> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
