/*
 * Pairs a title with an int recourceId; both are set in the constructor and can be changed
 * afterward.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class OpertionEntity implements Serializable {

    private String title;
    private int recourceId;
    public OpertionEntity(String title, int recourceId) {
        this.title = title;
        this.recourceId = recourceId;
    }

    public int getRecourceId() {
        return recourceId;
    }

    /**
     * Returns "" instead of null, so the title can be shown or compared directly.
     */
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
