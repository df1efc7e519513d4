/*
 * Holds a name and a count whose fields are upper case but whose accessors are getName and
 * getCountNum; setName and getName both turn null into an empty string, and the getter covers a
 * name that was never set.
 */
package com.galnodor.staff.bean.payment;

public class TodoEntity {

    /**
     * NAME : 缴费套餐
     * COUNTNUM : 1
     */

    private String NAME;
    private int COUNTNUM;

    public int getCountNum() {
        return COUNTNUM;
    }

    public String getName() {
        return NAME == null ? "" : NAME;
    }

    public void setCountNum(int COUNTNUM) {
        this.COUNTNUM = COUNTNUM;
    }

    public void setName(String NAME) {
        this.NAME = NAME == null ? "" : NAME;
    }
}
