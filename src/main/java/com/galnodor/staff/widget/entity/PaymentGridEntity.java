package com.galnodor.staff.widget.entity;

/**
 * A plain holder for one payment grid cell, made of a title plus a left and a right content
 * string. Fill it either through the no-argument constructor and the setters, or through the
 * three-argument constructor; every field stays null until set.
 */
public class PaymentGridEntity {
    private String title;

    private String contentLeft;

    private String contentRight;

    public PaymentGridEntity(){}


    public String getContentLeft() {
        return contentLeft;
    }

    public String getContentRight() {
        return contentRight;
    }

    public String getTitle() {
        return title;
    }

    public void setContentLeft(String contentLeft) {
        this.contentLeft = contentLeft;
    }

    public void setContentRight(String contentRight) {
        this.contentRight = contentRight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PaymentGridEntity(String title, String contentLeft, String contentRight) {
        this.title = title;
        this.contentLeft = contentLeft;
        this.contentRight = contentRight;
    }
}
