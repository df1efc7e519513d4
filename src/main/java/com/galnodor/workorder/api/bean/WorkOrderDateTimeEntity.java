/*
 * Pairs two strings, realDateTime and textDateTime, set independently through plain accessors;
 * nothing here converts one into the other or checks that they agree.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class WorkOrderDateTimeEntity implements Serializable {
    private String realDateTime;
    private String textDateTime;

    public String getRealDateTime() {
        return this.realDateTime;
    }

    public String getTextDateTime() {
        return this.textDateTime;
    }

    public void setRealDateTime(String realDateTime) {
        this.realDateTime = realDateTime;
    }

    public void setTextDateTime(String textDateTime) {
        this.textDateTime = textDateTime;
    }
}
