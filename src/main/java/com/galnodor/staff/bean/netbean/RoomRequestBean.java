/*
 * Request body for the room list call with the same shape as BuildRequestBean: a parent code and
 * an org level that reads zero if never set.
 */
package com.galnodor.staff.bean.netbean;

public class RoomRequestBean {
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
