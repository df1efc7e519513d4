/*
 * Describes one promotion slot: title, logo, linked product, and a link type and URL, with
 * null-safe string getters.
 */
package com.galnodor.staff.client.model;

public class PromotionModel {

    private String title = "";
    private String logo = "";
    private String productId = "";
    private String productName = "";
    private String linkType = "";
    private String linkUrl = "";

    public String getLinkType() {
        return linkType==null?"":linkType;
    }

    public String getLinkUrl() {
        return linkUrl==null?"":linkUrl;
    }

    public String getLogo() {
        return logo==null?"":logo;
    }

    /**
     * Unlike the other getters, this returns the field unchanged, so it can yield null.
     */
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }
}
