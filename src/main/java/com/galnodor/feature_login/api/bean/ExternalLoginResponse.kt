/*
 * Response body of externalLogin: tokens, their expiry, member, corp and role.
 */
package com.galnodor.feature_login.api.bean

import java.io.Serializable

data class ExternalLoginResponse constructor(
    val access_token: String,
    val corp_id: String,
    val expire_in: Int,
    val member_id: String,
    val refresh_token: String,
    val role_type: Int
) :Serializable
