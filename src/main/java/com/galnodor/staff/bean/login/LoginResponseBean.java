/*
 * Holds the result of a login: account strings, token, user id, avatar, a list of button strings,
 * organization name, a scope number and a logged-in flag. It has only getters and setters, which
 * store and return the given values unchanged.
 */
package com.galnodor.staff.bean.login;

import java.util.List;

/**
 * 登录返回结果
 */

public class LoginResponseBean {

    /**
     * Most strings start as the empty string, so reading one before its setter runs yields ""
     * instead of null. Avatar has no initializer and starts null.
     */
    private String loginPhone = "";
    private String userName = "";
    private String token = "";
    private String oaAccount = "";
    /**
     * userId and userScope are primitives and read as 0 until set.
     */
    private long userId;
    private String avatar;
    /**
     * buttons also starts null. getButtons and setButtons pass the same list reference through, so
     * a caller's later change to that list shows here.
     */
    private List<String> buttons;
    private String nickName = "";
    private String email = "";
    private String userPhone = "";
    private String orgName = "";
    private String staffSign = "";
    private int userScope;
    /**
     * A boxed Boolean that starts at false. setbLogined accepts null, after which getbLogined
     * returns null and unboxing it to boolean throws NullPointerException.
     */
    private Boolean bLogined = false;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getButtons() {
        return buttons;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStaffSign() {
        return staffSign;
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

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserScope() {
        return userScope;
    }

    public Boolean getbLogined() {
        return bLogined;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setStaffSign(String staffSign) {
        this.staffSign = staffSign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    public void setbLogined(Boolean bLogined) {
        this.bLogined = bLogined;
    }
}
