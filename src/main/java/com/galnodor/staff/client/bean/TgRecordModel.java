/*
 * Holds one order record with buyer, product, contact and money details. String getters return ""
 * for null, and orderMoney is a double that reads 0.0 when absent, while the coupon and recharge
 * amounts are strings.
 */
package com.galnodor.staff.client.bean;

public class TgRecordModel {

    private String id;
    private String userName;
    private String ownerId;
    private String orderId;
    private String orderNo;
    private String productName;
    private double orderMoney;
    private String orderServiceLinkMan;
    private String orderServiceMobile;
    private String createDate;
    private String nickName;
    private String visitType;
    private String extensionId;
    private String managerId;
    private String orderCouponMoney;
    private String orderRechargeMoney;
    /**
     * orderActualMoney is a double here but a string in SubmitOrderModel's request data.
     */
    private double orderActualMoney;
    private String shareTime;

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getOrderServiceLinkMan() {
        return orderServiceLinkMan == null ? "" : orderServiceLinkMan;
    }

    public String getOrderServiceMobile() {
        return orderServiceMobile == null ? "" : orderServiceMobile;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }
}
