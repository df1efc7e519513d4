package com.galnodor.workorder.api.bean

import java.io.Serializable

/**
 * isWarranty is a String, not a Boolean. Each custList entry is itself Serializable, so the nested
 * customer list serializes along with this object.
 */
data class WorkOrderExtraInfoEntity(
    var orgId: String? = null,//orgId	组织id
    var orgName: String? = null,//orgName	组织名称
    var isWarranty: String? = null,//isWarranty	是否保内
    var projectId: String? = null,//projectId	项目id
    var areaId: String? = null,//areaId	区域id
    var areaName: String? = null,//areaName	区域名称
    var unitId: String? = null,//unitId	楼栋id
    var unitName: String? = null,//unitName	楼栋名称
    var gridId: String? = null,//gridId	网格id
    var gridName: String? = null,//gridName	网格名称
    var spaceId: String? = null,//spaceId	空间区域id
    var spaceName: String? = null,//spaceName	空间区域名称
    var custList: MutableList<WorkOrderCrCustomerInfoEntity>? = null,//custList	客户信息集合
) : Serializable
