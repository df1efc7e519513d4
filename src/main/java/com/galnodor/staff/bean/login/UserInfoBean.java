/*
 * Keeps the signed-in user's profile: the same account, token, id, avatar, button list,
 * organization name, scope and logged-in fields as the login result, plus an Org object. Values go
 * in and out unchanged through accessors, and toString prints every field for inspection.
 */
package com.galnodor.staff.bean.login;

import java.util.List;

public class UserInfoBean {
    /**
     * Org is an inner, non-static class, so each Org needs an enclosing UserInfoBean and is
     * created as info.new Org(). Its public orgName can be read or set directly as well as through
     * the accessors.
     */
    public class Org{
        public String orgName;

        public Org() {
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }

    @Override
    public String toString() {
        // Strings are quoted; numbers and the flag are not, and null fields print as the word
        // null. buttons prints through the list's toString. org prints through Org, which has no
        // toString of its own, so it shows a class name and hash rather than orgName. The output
        // includes token.
        return "UserInfoBean{" +
                "bLogined=" + bLogined +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", email='" + email + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", loginPhone='" + loginPhone + '\'' +
                ", token='" + token + '\'' +
                ", oaAccount='" + oaAccount + '\'' +
                ", userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", buttons=" + buttons +
                ", orgName='" + orgName + '\'' +
                ", staffSign='" + staffSign + '\'' +
                ", userScope=" + userScope +
                ", org=" + org +
                '}';
    }

    /**
     * Boxed and starting at false. setbLogined can store null, which would make unboxing
     * getbLogined throw.
     */
    private Boolean bLogined = false;

    private String userName = "";
    private String nickName = "";
    private String email = "";

    private String userPhone = "";
    private String loginPhone = "";
    private String token = "";
    private String oaAccount = "";
    private String staffSign = "";



    /**
     * userId and userScope are primitives that read 0 until set. avatar and buttons start null,
     * while the other strings start empty.
     */
    private long userId;
    private String avatar;
    private List<String> buttons;//按钮权限
    /**
     * orgName here and org.orgName are separate values; setting one does not update the other.
     */
    private String orgName = "";//所属机构

    private int userScope;//员工角色类型
    /**
     * org starts null, and toString prints null for it until setOrg is called.
     */
    private Org org;

    public UserInfoBean() {
    }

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

    public Org getOrg() {
        return org;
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

    public void setOrg(Org org) {
        this.org = org;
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
