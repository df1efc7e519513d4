/*
 * Builds a request body made of an action string plus a Payload carrying a Login or a Logout part.
 * Gson annotations set the uppercase JSON keys such as LOGIN, USERNAME and SCOPE.
 */
package com.galnodor.staff.bean.login_outer;

import com.google.gson.annotations.SerializedName;

/***
 * 登录 请求实体
 */

public class OuterLoginRequestBean {

    public String action;
    public Payload payload;

    public OuterLoginRequestBean(String action, Payload payload) {
        this.action = action;
        this.payload = payload;
    }

    public static class Payload {
        /**
         * Each constructor sets only one of login and logout; the other stays null.
         */
        @SerializedName("LOGIN")
        public Login login;
        public Payload(Login login) {
             this.login = login;
        }

        @SerializedName("LOGOUT")
        public Logout logout;
        public Payload(Logout logout) {
            this.logout = logout;
        }


    }

    // Login 登录
    public static class Login {
        @SerializedName("USERNAME") public String account;
        @SerializedName("PASSWORD") public String password;
        /**
         * source and scope take these fixed starting values in every Login. Because the fields are
         * public, they can be reassigned after construction.
         */
        @SerializedName("SOURCE")   public int source = 3;
        @SerializedName("SCOPE")    public int scope  = 1;
        public Login(String account, String password) {
            this.account = account;
            this.password = password;
        }
    }

    // Logout 登出
    public static class Logout {
        @SerializedName("USERNAME") public String account;
        @SerializedName("SCOPE") public int scope = 1;
        public Logout(String account) {
            this.account = account;
        }
    }


    // action
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_LOGOut = "logout";

}
