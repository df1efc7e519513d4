/*
 * Describes one product; its string fields start as "", and the getters shown still map null to
 * "".
 */
package com.galnodor.staff.client.model;

public class ProductModel {

    private String id = "";
    private String productClassId = "";
    private String productIconUrl = "";
    private String productId = "";
    private String productName = "";
    private String productPublicityUrl = "";
    private String productThumbnailUrl = "";
    private String test = "";

    public String getId() {
        return id==null?"":id;
    }

    public String getProductIconUrl() {
        return productIconUrl==null?"":productIconUrl;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    /**
     * Setters store whatever they receive, null included, which is why the getters above still
     * guard against null.
     */
    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

}
