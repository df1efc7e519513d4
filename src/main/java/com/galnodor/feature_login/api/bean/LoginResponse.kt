/*
 * Holds a signed-in user's account details, organisation, permissions and session token as one
 * immutable value, which Java serialization can write out whole.
 */
package com.galnodor.feature_login.api.bean

import java.io.Serializable

/**
 * The generated equality, hash code, toString and copy cover every listed property. Serialization
 * succeeds only if each value held at runtime is itself serializable, including the Any-typed ones
 * and the nested Org and ParamsX objects; otherwise it throws NotSerializableException.
 */
data class LoginResponse(
    val accountEffectTime: Any,
    val accountExpireTime: String,
    val admin: Boolean,
    val avatar: String,
    val beginTime: Any,
    val buttons: List<String>,
    val createBy: Any,
    val createTime: Any,
    val delFlag: String,
    val email: String,
    val endTime: Any,
    val grid: Any,
    val idmUpdateTime: Any,
    val loginDate: String,
    val loginIp: String,
    val loginName: String,
    val loginPhone: String,
    val nickName: Any,
    val oaAccount: String,
    val userScope: Int,
    val org: Org,
    val orgCode: Any,
    val pageNum: Any,
    val pageSize: Any,
    val params: ParamsX,
    val password: Any,
    val postIds: Any,
    val remark: Any,
    val roleIds: List<Any>,
    val roles: List<Any>,
    val salt: Any,
    val searchValue: Any,
    val sex: String,
    val staffSign: String,
    val status: String,
    val token: String,
    val updateBy: Any,
    val updateTime: Any,
    val userBeginTime: Any,
    val userCardNo: Any,
    val userCode: Any,
    val userEndTime: Any,
    val userId: Int,
    val userName: String,
    val userPhone: String,
    val userStatus: Any,
    val orgName: String
) : Serializable
