/*
 * Request body for the customer detail call, carrying project code, customer code and customer id
 * as strings that stay null until set.
 */
package com.galnodor.staff.bean.netbean;

public class CustdetaiRequestBean {
    private String projectCode;
    private String custCode;

    public String getCustCode() {
        return custCode;
    }

    public String getCustId() {
        return custId;
    }

    /**
     * Declared after its getter, which Java allows because member order does not affect field
     * access.
     */
    private String custId;

    public String getProjectCode() {
        return projectCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
