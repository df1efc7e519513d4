package com.aldevia.device_manage.ui.login.bean;

/**
 * The staff login's answer: its message, the token and the user it belongs to.
 */
public class LoginCalnoniaResponseBean {

    private String msg;
    private String token;
    private long userId;
    private String userName;
    private String orgName;
    private boolean bLogined;

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setbLogined(boolean bLogined) {
        this.bLogined = bLogined;
    }
}
