/*
 * Serializable record of a staff member: account, company, organization, contact details, job and
 * maintenance fields, an order count and a version, all kept as strings. Identity is the pair of
 * name and phone, since equals compares both and hashCode mixes the same two. So two records with
 * different account or memberId but equal name and phone count as the same member in sets and
 * maps. toString prints only account, name and phone.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class WorkOrderMemberEntity implements Serializable {

    private String account;
    private String corpId;
    private String createDate;
    private String email;
    private String jobStatus;
    private String maintenanceFlag;
    private String maintenanceId;
    private String memberId;
    private String name;
    /**
     * Held as text rather than a number; this class does no conversion.
     */
    private String orderCount;
    private String orgId;
    private String orgName;
    private String phone;
    private String status;
    /**
     * userPhone is separate from phone, and only phone takes part in equals and hashCode.
     */
    private String userPhone;
    private String version;

    /**
     * Returns false for null. Otherwise both name and phone must match, and a difference in either
     * one gives false; userPhone, account and memberId are not consulted.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WorkOrderMemberEntity that = (WorkOrderMemberEntity) o;
        if(!name.equals(that.getName())||!phone.equals(that.getPhone())){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Combines the two fields as 31 * hash(name) + hash(phone), counting a null field as 0. For
     * example, name "a" (hash 97) with a null phone gives 31 * 97 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    public String getAccount() {
        return account;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmail() {
        return email;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getMaintenanceFlag() {
        return maintenanceFlag;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVersion() {
        return version;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setMaintenanceFlag(String maintenanceFlag) {
        this.maintenanceFlag = maintenanceFlag;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints account, name and phone only; ids, organization and status fields are left out.
     */
    @Override
    public String toString() {
        return "WorkOrderMemberEntity{" +
                "account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
