/*
 * Receives a login reply: Gson maps snake_case keys such as access_token and expire_in onto these
 * public fields. Absent keys leave strings null and ints zero.
 */
package com.galnodor.staff.bean.login_outer;

import com.google.gson.annotations.SerializedName;

public class OuterLoginResponseBean {
    @SerializedName("access_token")  public  String accessToken;
    @SerializedName("refresh_token") public  String refreshToken;
    @SerializedName("corp_id") public  String corp_id; // 公司id
    @SerializedName("member_id") public  String member_id; // 成员id
    @SerializedName("expire_in") public  int expireIn; // 有效时间
    @SerializedName("role_type") public  int role_type; // 角色 ID
}
