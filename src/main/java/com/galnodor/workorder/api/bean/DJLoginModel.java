/*
 * Holds the values from a login result as plain strings: the token fields (access_token,
 * token_type, refresh_token, expires_in, scope) and user details such as mobile, name, type,
 * registration flag, id, tenant ids and a share URL. Every field starts as an empty string, and
 * every getter turns a stored null back into an empty string, so readers never get null.
 */
package com.galnodor.workorder.api.bean;

/**
 * 登录
 */


public class DJLoginModel {
    /**
     * An instance whose setters were never called reads as all empty strings rather than nulls.
     */
    private String access_token = "";
    private String token_type = "";
    private String refresh_token = "";
    /**
     * expires_in is kept as text, not a number, so a caller needing a duration must parse it and
     * allow for the empty default.
     */
    private String expires_in = "";
    private String scope = "";
    private String userMobile = "";
    private String name = "";
    private String userType = "";
    private String userRegFlag = "";
    private String userId = "";
    private String tenantIds = "";
    private String userShareUrl = "";

    /**
     * The setters store whatever they receive, including null, so each getter repeats this null
     * check to keep the no-null rule when a field is read.
     */
    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public String getExpires_in() {
        return expires_in == null ? "" : expires_in;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public String getTenantIds() {
        return tenantIds == null ? "" : tenantIds;
    }

    public String getToken_type() {
        return token_type == null ? "" : token_type;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserMobile() {
        return userMobile == null ? "" : userMobile;
    }

    public String getUserRegFlag() {
        return userRegFlag == null ? "" : userRegFlag;
    }

    public String getUserShareUrl() {
        return userShareUrl == null ? "" : userShareUrl;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    /**
     * Setters assign without trimming or checking, so a stored null is hidden only by the matching
     * getter.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTenantIds(String tenantIds) {
        this.tenantIds = tenantIds;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserRegFlag(String userRegFlag) {
        this.userRegFlag = userRegFlag;
    }

    public void setUserShareUrl(String userShareUrl) {
        this.userShareUrl = userShareUrl;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
