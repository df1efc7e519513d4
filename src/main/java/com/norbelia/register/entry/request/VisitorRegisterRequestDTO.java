/*
 * Request body for registering one visitor: the account, project and person the request is made
 * under, the visitor's name and phone, and the visit reason as an int. Every field has a plain
 * getter and setter with no checks, so unset strings stay null.
 */
package com.norbelia.register.entry.request;

/**
 * 访客登记
 */
public class VisitorRegisterRequestDTO {
    /**
     * Like projectId and personId, this is sent exactly as the caller set it.
     */
    private String accountId;
    private String projectId;
    private String personId;
    private String visitorName;
    private String phone;
    /**
     * 来访事由（PurposeBean 的数值）
     */
    private int reason;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getReason() {
        return reason;
    }

    /**
     * Takes a PurposeBean's getValue. If this is never called, the reason stays 0.
     */
    public void setReason(int reason) {
        this.reason = reason;
    }
}
