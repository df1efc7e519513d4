package com.galnodor.workorder.api.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a no-argument instance is valid. Serializing a non-empty phone
 * list also requires CrTelephoneOutVO to be Serializable.
 */
data class WorkOrderCrCustomerInfoEntity(
    var custId: String? = null,//custId	客户ID
    var name: String? = null,//name	姓名
    var idenTypeCd: String? = null,//idenTypeCd	证件类型代码
    var idenNum: String? = null,//idenNum	证件号码
    var genderCd: String? = null,//genderCd	性别代码
    var listCrTelephoneOutVO: MutableList<CrTelephoneOutVO>? = null,//listCrTelephoneOutVO	联系电话列表
    var createTime: String? = null,//createTime	创建时间
    var createBy: String? = null,//createBy	创建人
    var updateTime: String? = null,//updateTime	更新时间
    var updateBy: String? = null,//updateBy	更新人
    var version: String? = null,//version	版本号
) : Serializable
