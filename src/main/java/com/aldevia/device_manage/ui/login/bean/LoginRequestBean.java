package com.aldevia.device_manage.ui.login.bean;

/**
 * The body of the staff login: the account, its password and the calling client's source code.
 */
public class LoginRequestBean {

    private String account;
    private String password;
    private String source;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
