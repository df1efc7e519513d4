/*
 * Holds one scheduled service within a meal order: ids, a start date, a status code, a service
 * number and an edit cutoff time.
 */
package com.galnodor.staff.client.bean;

public class MealService {
    private String serviceId = "";
    private String startDate = "";
    private String id = "";
    private int orderServiceStatus;
    /**
     * Starts as null, unlike the other strings, and its getter returns it unchanged.
     */
    private String orderServiceNo;
    private String unAllowedEditTime = "";

    public String getId() {
        return id;
    }

    public String getOrderServiceNo() {
        return orderServiceNo;
    }

    public int getOrderServiceStatus() {
        return orderServiceStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Can be set but has no getter here.
     */
    public void setUnAllowedEditTime(String unAllowedEditTime) {
        this.unAllowedEditTime = unAllowedEditTime;
    }
}
