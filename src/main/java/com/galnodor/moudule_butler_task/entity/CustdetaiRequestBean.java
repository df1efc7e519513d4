/*
 * Carries three request strings, custCode, custId and projectCode, each null until its setter
 * runs.
 */
package com.galnodor.moudule_butler_task.entity;

public class CustdetaiRequestBean {
    private String custCode;
    private String custId;
    private String projectCode;

    public String getCustCode() {
        return custCode;
    }

    public String getCustId() {
        return custId;
    }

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
