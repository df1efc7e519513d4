/*
 * A dialable number with a flag marking it as commonly used. The flag starts false, and getNumber
 * returns "" when the number is null.
 */
package com.galnodor.staff.bean.newpayment;

public class DialEntity {
    private String number;
    private boolean isCommonlyUsed;

    public DialEntity(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public boolean isCommonlyUsed() {
        return isCommonlyUsed;
    }

    public void setCommonlyUsed(boolean commonlyUsed) {
        isCommonlyUsed = commonlyUsed;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
