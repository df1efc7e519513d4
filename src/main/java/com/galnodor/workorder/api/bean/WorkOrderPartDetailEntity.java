/*
 * Pairs one WorkOrderDvcPartEntity with a WorkOrderDateTimeEntity and a price, each stored and
 * returned as given.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 故障件日期类型
 */
public class WorkOrderPartDetailEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    private WorkOrderDateTimeEntity date;
    /**
     * The price is text, not a number, so nothing here rounds or parses it.
     */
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
