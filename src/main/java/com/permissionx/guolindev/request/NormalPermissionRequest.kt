/*
 * Requests ordinary runtime permissions. Permissions that are already granted are recorded in
 * grantedPermissions, and if any remain, the request either shows the user a rationale first or
 * asks the system directly. onRequestConfirmed then asks for the confirmed permissions together
 * with those granted earlier.
 */
package com.permissionx.guolindev.request

import app.permission2.PermissionHelper2

/**
 * 普通权限请求，支持请求一个或多个权限。
 */
class NormalPermissionRequest(permissionBuilder: PermissionBuilder) : BasePermissionRequest(permissionBuilder) {

    override fun request() {
        // Only ungranted permissions go into the rationale, while the direct request below passes
        // the full requested list.
        val specialRequests = mutableListOf<String>()
        permissionBuilder.requestedPermissions.forEach { permission ->
            if (PermissionHelper2.hasPermission(permissionBuilder.context, permission)) {
                // 如果权限早已经授权了, 添加此权限到已授权组中
                permissionBuilder.grantedPermissions.add(permission)
            } else {
                specialRequests.add(permission)
            }
        }

        // 授权早已全部成功, 这里直接调用finish回调
        if (specialRequests.isEmpty()) {
            finish()
            return
        }

        // 开始请求权限了, 判断是否需要先回调提示用户弹弹窗去申请权限
        if (permissionBuilder.canShowRationale && (permissionBuilder.simpleRationaleCallback != null || permissionBuilder.rationaleCallback != null)) {
            // 用户弹出自定义弹窗开始请求权限后, 将不再canShowRationale此功能, 直接请求权限即可
            permissionBuilder.canShowRationale = false
            permissionBuilder.pendingRationalePermissions.addAll(specialRequests)  // 准备显示弹窗说明原因的权限
            // rationaleCallback is preferred, and simpleRationaleCallback is used only when it is
            // null, which the check above guarantees is then set.
            permissionBuilder.rationaleCallback?.showRationale(chainTask, specialRequests, true)
                ?: permissionBuilder.simpleRationaleCallback!!.showRationale(chainTask, specialRequests)
        } else {
            // 不需要提示用户, 直接申请权限
            permissionBuilder.requestPermissions(permissionBuilder.requestedPermissions, this)
        }
    }

    override fun onRequestConfirmed(permissions: MutableList<String>) {
        // 将核心之前已经授过的权限加上
        val permissionSet = mutableSetOf<String>().apply {
            // The set removes duplicates, e.g. granted {CAMERA} plus confirmed [CAMERA, LOCATION]
            // requests {CAMERA, LOCATION}.
            addAll(permissionBuilder.grantedPermissions)
            addAll(permissions)
        }
        if (permissionSet.isNotEmpty()) {
            permissionBuilder.requestPermissions(permissionSet, this)
        } else {
            finish()
        }
    }
}
