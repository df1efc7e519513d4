/*
 * Models the outer login request body for Gson. It holds an action string (`ACTION_LOGIN` is
 * "login") and a payload whose LOGIN key holds the credentials. The fields serialize under the
 * upper-case keys USERNAME, PASSWORD, SOURCE and SCOPE. SOURCE defaults to 3 and SCOPE to 1 unless
 * they are changed after construction. `Logout` carries the same USERNAME and SCOPE keys without a
 * password.
 */
package com.aldevia.device_manage.ui.login.bean;

import com.google.gson.annotations.SerializedName;

public class OuterLoginRequestBean {
    public static final String ACTION_LOGIN = "login";
    public String action;
    public Payload payload;

    public OuterLoginRequestBean(String action, Payload payload){
        this.action = action;
        this.payload = payload;
    }
    public static class Payload{
        @SerializedName("LOGIN")
        public Login login;
        public Payload(Login login){
            this.login = login;
        }
    }
    public static class Logout{
        @SerializedName("USERNAME")
        public String account;

        @SerializedName("SCOPE")
        public int scope = 1;
        public Logout(String account){
            this.account = account;
        }
    }
    public static class Login{
        @SerializedName("USERNAME")
        public String account;
        @SerializedName("PASSWORD")
        public String password;
        @SerializedName("SOURCE")
        public int source = 3;
        @SerializedName("SCOPE")
        public int scope = 1;
        public Login(String account, String password){
            this.account = account;
            this.password = password;
        }
    }
}
