/*
 * Carries an ok flag and an int value, which read false and 0 until set; the boolean getter is
 * named isOk.
 */
package com.galnodor.staff.bean.payment;

public class OaUnReadEntity {

    /**
     * ok : true
     * value : 0
     */

    private boolean ok;
    private int value;

    public int getValue() {
        return value;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
