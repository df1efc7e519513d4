/*
 * Pairs a title string with an int recourceId, set through the constructor or the setters;
 * getTitle turns a null title into an empty string.
 */
package com.galnodor.staff.bean.newpayment;

public class OpertionEntity {


    private String title;
    private int recourceId;

    public OpertionEntity(String title, int recourceId) {
        this.title = title;
        this.recourceId = recourceId;
    }


    public int getRecourceId() {
        return recourceId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setRecourceId(int recourceId) {
        this.recourceId = recourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
