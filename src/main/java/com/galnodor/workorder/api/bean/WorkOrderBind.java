/*
 * Groups a user's account and id with a push token and an OS platform code, as four strings kept
 * by plain getters and setters with no checks; unlike the other beans in this package it does not
 * implement Serializable.
 */
package com.galnodor.workorder.api.bean;

public class WorkOrderBind {
    private String osPlatformCode;
    private String pushToken;
    private String userAccount;
    private String userId;

    public String getOsPlatformCode() {
        return this.osPlatformCode;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setOsPlatformCode(String osPlatformCode) {
        this.osPlatformCode = osPlatformCode;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
