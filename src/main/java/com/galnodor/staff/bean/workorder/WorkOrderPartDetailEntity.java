/*
 * Groups one part, a date entity and a price into a serializable record. Price stays text, so any
 * sum or comparison needs the caller to parse it.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

public class WorkOrderPartDetailEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    private WorkOrderDateTimeEntity date;
    private String price;

    public WorkOrderDateTimeEntity getDate() {
        return date;
    }

    public WorkOrderDvcPartEntity getPart() {
        return part;
    }

    public String getPrice() {
        return price;
    }

    public void setDate(WorkOrderDateTimeEntity date) {
        this.date = date;
    }

    public void setPart(WorkOrderDvcPartEntity part) {
        this.part = part;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
