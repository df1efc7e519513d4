/*
 * Carries the two inputs of a room request, an organization level and a parent code, set and read
 * through plain accessors with no logic.
 */
package com.galnodor.moudule_butler_task.entity;

/**
 * Description: 项目楼栋房间request
 */

public class RoomRequestBean {
    /**
     * 当前房间对应的组织层级
     */
    private int orgLevel;
    /**
     * 父级编码
     */
    private String parentCode;

    /**
     * A primitive int, so an unset level reads as 0.
     */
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
