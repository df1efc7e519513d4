/*
 * Handles the notification permission step. It finishes at once when the permission is not needed
 * or notifications are already enabled. Otherwise it needs a rationale callback, and without one
 * it finishes without asking.
 */
package com.permissionx.guolindev.request

import android.Manifest
import app.permission2.PermissionHelper2

/**
 * 通知权限请求，支持Android 13及以上添加的通知权限请求。
 */
class NotificationPermissionRequest(permissionBuilder: PermissionBuilder) : BasePermissionRequest(permissionBuilder) {

    override fun request() {
        if (!permissionBuilder.needsNotificationPermission()) {
            finish()
            return
        }
        // 判断通知是否允许
        if (PermissionHelper2.isNotificationEnabled(permissionBuilder.context)) {
            finish()
        } else {
            if (permissionBuilder.simpleRationaleCallback != null || permissionBuilder.rationaleCallback != null) {
                // The rationale names only POST_NOTIFICATIONS.
                val notificationPermissions = mutableListOf(Manifest.permission.POST_NOTIFICATIONS)
                permissionBuilder.rationaleCallback?.showRationale(chainTask, notificationPermissions, true)
                    ?: permissionBuilder.simpleRationaleCallback!!.showRationale(chainTask, notificationPermissions)
            } else {
                finish()
            }
        }
    }

    override fun onRequestConfirmed(permissions: MutableList<String>) {
        // The confirmed list is ignored; only the notification permission is requested.
        permissionBuilder.requestNotificationPermission(this)
    }
}
