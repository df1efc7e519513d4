/*
 * Carries an int organisation level, 0 until set, and a pCodes string, null until set. The string
 * is read and written through getpCodes and setpCodes.
 */
package com.galnodor.moudule_butler_task.entity;

/**
 * 部门
 */
public class OrgRequestBean {
    private int orgLevel;//组织层级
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
