/*
 * Holds one order row: ids, product name, service time, address, contact, flag and visit type as
 * strings, plus ints for remaining count, payment, order status and refund state. Strings start as
 * "" and their getters map null to "". The ints default to 0 and have no setters.
 */
package com.galnodor.staff.client.bean;

public class OrderModel {
    private String id = "";
    private String orderNo = "";
    private String productId = "";
    private String productName = "";
    private String orderServiceTime = "";
    private String orderServiceFullAddress = "";
    /**
     * Has no getter here, and its capital M spelling differs from the orderServiceLinkman field in
     * MealInfoModel.
     */
    private String orderServiceLinkMan = "";
    private String orderServiceMobile = "";
    private String flag = "";
    private int surplusNum;
    /**
     * An int rather than a boolean, so callers compare it to a number.
     */
    private int isPay;
    private String visitType = "";
    /**
     * An int here, whereas MealModel keeps orderStatus as a string.
     */
    private int orderStatus;
    private int refundState;
    private String serviceValue = "";

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getOrderServiceFullAddress() {
        return orderServiceFullAddress == null ? "" : orderServiceFullAddress;
    }

    public String getOrderServiceMobile() {
        return orderServiceMobile == null ? "" : orderServiceMobile;
    }

    public String getOrderServiceTime() {
        return orderServiceTime == null ? "" : orderServiceTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getServiceValue() {
        return serviceValue == null ? "" : serviceValue;
    }

    public int getSurplusNum() {
        return surplusNum;
    }
}
