/*
 * Holds an order's id and number, each read back as an empty string when unset.
 */
package com.galnodor.staff.client.bean;

public class OrderSubmitModel {
    private String id;
    private String orderNo;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }
}
