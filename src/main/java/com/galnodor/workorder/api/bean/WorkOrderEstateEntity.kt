package com.galnodor.workorder.api.bean

import java.io.Serializable

/**
 * Holds only audit fields; all default to null, so an empty instance is allowed.
 */
data class WorkOrderEstateEntity(
    var createTime: String? = null,//createTime	创建时间
    var createBy: String? = null,//createBy	创建人
    var updateTime: String? = null,//updateTime	更新时间
    var updateBy: String? = null,//updateBy	更新人
    var version: String? = null,//version	版本号
) : Serializable
