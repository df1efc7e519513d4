/*
 * Holds one meal package summary as a Serializable bean: order and product ids, names and image
 * URLs, spec and class, total and remaining counts, and service info. Strings start as "" and
 * getters map null to "", except getTotalNum, which maps null to "0". The few setters store values
 * unchanged, including null.
 */
package com.galnodor.staff.client.bean;

import java.io.Serializable;

public class MealModel implements Serializable {
    private String id = "";
    private String orderNo = "";
    private String orderStatus = "";
    private String productId = "";
    private String productName = "";
    private String productPublicityUrl = "";
    private String productThumbnailUrl = "";
    private String productIconUrl = "";
    private String productSpecId = "";
    private String productSpecName = "";
    private String productClassId = "";
    private String productClassName = "";
    private String totalNum = "";
    private String serverAvatar = "";
    /**
     * The remaining count is an int while totalNum is a string, so comparing the two requires
     * parsing totalNum.
     */
    private int surplusNum;
    private String visitType = "";
    private String serviceValue = "";

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderStatus() {
        return orderStatus == null ? "" : orderStatus;
    }

    public String getProductClassName() {
        return productClassName == null ? "" : productClassName;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getProductSpecName() {
        return productSpecName == null ? "" : productSpecName;
    }

    public String getProductThumbnailUrl() {
        return productThumbnailUrl == null ? "" : productThumbnailUrl;
    }

    public String getServiceValue() {
        return serviceValue == null ? "" : serviceValue;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    /**
     * Only a null becomes "0". The default "" is returned as "", so on a new instance this getter
     * yields "" rather than "0".
     */
    public String getTotalNum() {
        return totalNum == null ? "0" : totalNum;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProductClassName(String productClassName) {
        this.productClassName = productClassName;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    /**
     * Storing null here makes getTotalNum return "0".
     */
    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
