/*
 * Saves a user info bean's button permissions: a non-empty list is comma-joined, stored in
 * LocationCache.latitude and the user_buttons_permission preference, a false is posted on
 * permission_receiver, and Bluetooth is marked permitted.
 */
package com.galnodor.staff.viewmodel

import app.util.LocationCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.staff.bean.login.UserInfoBean
import workbench.WorkbenchManager

internal object UserInfoPermissionConsumer: (UserInfoBean) -> Unit {
    override fun invoke(userInfo: UserInfoBean) {
        savePermissions(userInfo)
    }

    private  fun savePermissions(t: UserInfoBean?) {
        t?.apply {
            // With no buttons nothing is posted or stored, so any earlier stored values stay as
            // they were.
            if (buttons.isNotEmpty()) {
                // For example, buttons [3, 7] become the string "3,7".
                val buttonsList = buttons.joinToString(",")
                //将用户的权限枚举id存储起来备用
                LiveEventBus.get("permission_receiver", Boolean::class.java).post(false)

                LocationCache.latitude = buttonsList
                CacheUtils.putPreferences(
                    "user_buttons_permission",
                    buttonsList
                )
                WorkbenchManager.getInstance().setBluetoothPermitted(true)

            }
        }

    }

}
