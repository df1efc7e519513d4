/*
 * Holds one organisation record as an immutable data class, whose generated equals, hashCode,
 * toString and copy cover every constructor property. It implements java.io.Serializable.
 */
package com.galnodor.feature_login.api.bean

import java.io.Serializable

/**
 * Only params and status have specific types. Every other property takes any non-null value, since
 * Kotlin's Any excludes null.
 */
data class Org (
 val  ancestors:Any,
val    beginTime :Any,
val    createBy :Any,
val    createTime:Any,
val    delFlag: Any,
val    email:Any,
val    endTime: Any,
val    leader: Any,
val    orderNum: Any,
val    orgCode: Any,
val    orgCodes: Any,
val    orgId:  Any,
val    orgLevel: Any,
val    orgName: Any,
val    pageNum: Any,
val    pageSize: Any,
val    params:  ParamsX,
val    parentCode: Any,
val    parentId: Any,
val    parentName: Any,
val    pdCode: Any,
val    pdName: Any,
val    phone: Any ,
val    remark: Any,
val    searchValue: Any,
val    status: String,
val    updateBy: Any,
val    updateTime: Any,
val    yrCode: Any
):  Serializable
