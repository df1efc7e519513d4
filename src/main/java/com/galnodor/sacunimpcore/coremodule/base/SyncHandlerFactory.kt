/*
 * Picks a synchronous handler by function name and builds a new instance on every call, so no
 * state carries over between calls.
 */
package com.galnodor.sacunimpcore.coremodule.base

import com.galnodor.sacunimpcore.coremodule.sync.GetAppSyncHandler
import com.galnodor.sacunimpcore.coremodule.sync.GetHideLoadingSyncHandler
import com.galnodor.sacunimpcore.coremodule.sync.GetOaUserInfoSyncHandler
import com.galnodor.sacunimpcore.coremodule.sync.GetShowLoadingSyncHandler
import com.galnodor.sacunimpcore.coremodule.sync.GetShowToastSyncHandler
import com.galnodor.sacunimpcore.coremodule.sync.GetUserPermissionSyncHandler

import io.dcloud.feature.uniapp.AbsSDKInstance

/**
 * 同步类接口简单工厂类
 */
object SyncHandlerFactory {
    /**
     * Unknown names give null, and several names end in Sync, so "getApp" is not found here while
     * "getAppSync" is.
     */
    fun create(functionName: String, mUniSDKInstance: AbsSDKInstance): SyncBaseHandler? {
        // showToast, hideLoading and showLoading share their names with the asynchronous factory,
        // so the caller decides which factory to ask.
        return when (functionName) {
            "showToast" -> GetShowToastSyncHandler(mUniSDKInstance)
            "getUserPermissionSync" -> GetUserPermissionSyncHandler()
            "hideLoading" -> GetHideLoadingSyncHandler(mUniSDKInstance)
            "getAppSync" -> GetAppSyncHandler()
            "getOaUserInfoSync" -> GetOaUserInfoSyncHandler()
            "showLoading" -> GetShowLoadingSyncHandler(mUniSDKInstance)
            else -> null
        }
    }
}
