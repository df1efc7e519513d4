package com.galnodor.sacunimpcore.api.model

import java.io.Serializable

/**
 * Serializable so an instance can be passed as an Intent or Bundle extra.
 */
data class UniUpdateEntity(
    //应用id
    val appId: String,
    //是否最新版本
    val isLatest: Boolean,
    //名称
    val name: String,
    //版本logo地址
    val logo: String,
    //版本名称
    val versionName: String,
    //版本号
    val versionCode: String,
    //wgt包地址
    val wgtUrl: String,
    //版本类型
    val versionType: String
):Serializable
