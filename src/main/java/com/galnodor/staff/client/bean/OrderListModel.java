/*
 * Holds one page of orders with total, size, current page and page count. pages defaults to 1, and
 * records defaults to null, which getRecords turns into a new empty list.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListModel {

    private int total = 0;
    private int size = 0;
    private int current = 0;
    /**
     * Starts at 1, so an instance whose pages is never filled still reports one page.
     */
    private int pages = 1;
    private List<OrderModel> records = null;

    public int getPages() {
        return pages;
    }

    public List<OrderModel> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getTotal() {
        return total;
    }
}
