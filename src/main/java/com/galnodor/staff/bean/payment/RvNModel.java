package com.galnodor.staff.bean.payment;

import java.io.Serializable;

/**
 * A fee subject picked for a payment reminder: its name and amount (handed to the reminder screen
 * in the intent).
 */
public class RvNModel implements Serializable {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
