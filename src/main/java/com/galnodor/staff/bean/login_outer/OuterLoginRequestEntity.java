/*
 * Carries an account and a password, written by Gson under the keys account and password and set
 * through the constructor.
 */
package com.galnodor.staff.bean.login_outer;

import com.google.gson.annotations.SerializedName;

public class OuterLoginRequestEntity {

    @SerializedName("account")
    public String account;

    @SerializedName("password")
    public String password;

    public OuterLoginRequestEntity(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
