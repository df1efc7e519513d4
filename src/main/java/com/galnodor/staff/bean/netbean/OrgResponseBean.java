/*
 * One organization record with a code, an id, a name, a parent code and an integer level, held as
 * package-private fields with plain accessors. The string fields are null and orgLevel reads zero
 * until they are set.
 */
package com.galnodor.staff.bean.netbean;

public class OrgResponseBean {
    String orgCode;
    String orgId;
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
