/*
 * Holds a price and a subject name as strings, plus the boolean b with isB and setB accessors;
 * nothing here parses or checks the price, and unset strings read null.
 */
package com.galnodor.staff.bean.payment;

public class PriceEntity {

    private String price;
    private String subjectName;
    private boolean b;

    public String getPrice() {
        return price;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
