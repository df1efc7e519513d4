/*
 * Carries an int organisation level, 0 until set, and a parent code string, null until set,
 * through plain getters and setters.
 */
package com.galnodor.moudule_butler_task.entity;

public class BuildRequestBean {
    private int orgLevel;
    private String parentCode;

    public int getOrgLevel() {
        return orgLevel;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

}
