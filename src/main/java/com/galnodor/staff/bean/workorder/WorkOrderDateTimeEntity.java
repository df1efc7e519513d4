/*
 * Pairs two date-time strings, realDateTime and textDateTime, that are set independently; nothing
 * converts between them, so updating one leaves the other stale.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

public class WorkOrderDateTimeEntity implements Serializable {
   private String realDateTime;
   private String textDateTime;

    public String getRealDateTime() {
        return realDateTime;
    }

    public String getTextDateTime() {
        return textDateTime;
    }

    public void setRealDateTime(String realDateTime) {
        this.realDateTime = realDateTime;
    }

    public void setTextDateTime(String textDateTime) {
        this.textDateTime = textDateTime;
    }
}
