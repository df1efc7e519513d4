/*
 * Holds a custName and custId pair, set together by the only constructor or one at a time by the
 * setters; both getters return an empty string instead of null.
 */
package com.galnodor.staff.bean.newpayment;

public class OwnerEntity {


    private String custName;
    private String custId;

    public OwnerEntity(String custName, String custId) {
        this.custName = custName;
        this.custId = custId;
    }


    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
