/*
 * Holds one product entry: ids, name, description, publicity, icon and thumbnail URLs, class id
 * and level, and a work date.
 */
package com.galnodor.staff.client.model;

public class InnerBean {
    private String id;

    private String productId;

    private String productName;

    private String productPublicityUrl;

    private String productDescribe;

    private String productIconUrl;

    private String productThumbnailUrl;

    private String productClassId;

    private String workDate;

    private String productClassLevel;
}
