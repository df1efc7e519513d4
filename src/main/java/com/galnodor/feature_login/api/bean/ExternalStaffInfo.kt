/*
 * Response body of getExternalStaffInfo; fields typed Any accept whatever JSON shape arrives, so
 * callers must check their runtime type before use.
 */
package com.galnodor.feature_login.api.bean

import java.io.Serializable

data class ExternalStaffInfo constructor(
    val corpMemberId: Any,
    val maintenanceId: Any,
    val maintenanceMemberExtendId: Any,
    val maintenanceMemberId: String,
    val maintenanceMemberName: String,
    val maintenanceName: String,
    val needUpdatePwd: Boolean,
    val refMaintenanceIds: Any,
    val refMaintenanceNames: Any,
    val status: Int,
    val type: Int
):Serializable
