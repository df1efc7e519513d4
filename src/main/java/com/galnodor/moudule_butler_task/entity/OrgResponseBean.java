/*
 * Holds one organization record as five fields with matching getters and setters; nothing is
 * validated or derived, and the fields carry no access modifier, so classes in the same package
 * can also write them directly without going through the setters.
 */
package com.galnodor.moudule_butler_task.entity;

public class OrgResponseBean {
    String orgCode;
    String orgId;
    /**
     * A primitive int, so a record whose level was never set reads as 0 rather than null.
     */
    int orgLevel;
    String orgName;
    String parentCode;

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
