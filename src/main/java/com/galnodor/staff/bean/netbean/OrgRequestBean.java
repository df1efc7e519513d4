/*
 * Request body holding an org level and a pCodes string; the accessors keep the field's lowercase
 * p, as getpCodes and setpCodes.
 */
package com.galnodor.staff.bean.netbean;

public class OrgRequestBean {
    private int orgLevel ;
    private String pCodes;

    public int getOrgLevel() {
        return orgLevel;
    }

    public String getpCodes() {
        return pCodes;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setpCodes(String pCodes) {
        this.pCodes = pCodes;
    }
}
