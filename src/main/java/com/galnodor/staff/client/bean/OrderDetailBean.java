/*
 * Holds an id and an order id, each read back as "" when null.
 */
package com.galnodor.staff.client.bean;

public class OrderDetailBean {

    private String id;
    private String orderId;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }
}
