/*
 * Groups a user account, user id, push token and OS platform code, using plain getters and setters
 * with no checks, so every field is null until set.
 */
package com.galnodor.staff.bean.workorder;

public class WorkOrderBind {
    private String userAccount;
    private String userId;
    /**
     * Stored exactly as given; nothing here checks it against osPlatformCode.
     */
    private String pushToken;
    private String osPlatformCode;

    public String getOsPlatformCode() {
        return osPlatformCode;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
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
