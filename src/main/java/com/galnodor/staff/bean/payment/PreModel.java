package com.galnodor.staff.bean.payment;

/**
 * A prepay choice of the reminder screen: a number of months, its price and whether it is the
 * chosen one (kept as "b", as PriceEntity keeps its choice).
 */
public class PreModel {
    private String s;
    private String unitPrice;
    private boolean b;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
