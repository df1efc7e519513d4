/*
 * Gson target for the outer login reply, mapping snake_case keys to fields. `outerLogin` reads
 * only `accessToken` and treats a null value as failure.
 */
package com.aldevia.device_manage.ui.login.bean;

import com.google.gson.annotations.SerializedName;

public class OuterLoginResponseBean {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expire_in")
    public int expireIn;
    @SerializedName("role_type")
    public int role_type;
    @SerializedName("member_id")
    public String member_id;
    @SerializedName("corp_id")
    public String corp_id;
}
