/*
 * Holds the fields of a login response, with snake_case token fields and camelCase user fields.
 * Every string starts as "". Getters exist only for the share URL, access token, user id and
 * mobile, and each maps null to "".
 */
package com.galnodor.staff.client.bean;

public class DJLoginModel {

    private String access_token = "";
    private String token_type = "";
    private String refresh_token = "";
    private String expires_in = "";
    private String scope = "";
    private String userMobile = "";
    private String name = "";
    private String userType = "";
    private String userRegFlag = "";
    private String userId = "";
    private String tenantIds = "";
    private String userShareUrl = "";

    public String getUserShareUrl() {
        return userShareUrl == null ? "" : userShareUrl;
    }

    /**
     * The field is access_token and the getter is camelCase; with no setters, the field is filled
     * only by reflection.
     */
    public String getAccessToken() {
        return access_token == null ? "" : access_token;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserMobile() {
        return userMobile == null ? "" : userMobile;
    }
}
