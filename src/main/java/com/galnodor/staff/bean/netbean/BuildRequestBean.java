/*
 * Request body for the building list call in DocumentSubscribe, carrying a parent code and an org
 * level; orgLevel reads zero if never set.
 */
package com.galnodor.staff.bean.netbean;

public class BuildRequestBean {
    private String parentCode;
    private int orgLevel;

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
