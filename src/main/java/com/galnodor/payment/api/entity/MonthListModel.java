package com.galnodor.payment.api.entity;

import java.io.Serializable;

/**
 * The months of a project's bill status: the bill screen lists its bills by these months.
 */
public class MonthListModel implements Serializable {

    private String months;

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }
}
