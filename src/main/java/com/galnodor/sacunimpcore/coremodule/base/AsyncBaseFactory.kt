/*
 * Maps a function name from the uni-app side to a new asynchronous handler on every call. Handlers
 * that need the SDK instance get it through their constructor, and the rest ignore it.
 */
package com.galnodor.sacunimpcore.coremodule.base

import com.galnodor.sacunimpcore.coremodule.async.GetAppHandler
import com.galnodor.sacunimpcore.coremodule.async.GetChooseFileHandler
import com.galnodor.sacunimpcore.coremodule.async.GetHideLoadingtHandler
import com.galnodor.sacunimpcore.coremodule.async.GetHideToastHandler
import com.galnodor.sacunimpcore.coremodule.async.GetOaUserInfoHandler
import com.galnodor.sacunimpcore.coremodule.async.GetSelectOrganizationHandler
import com.galnodor.sacunimpcore.coremodule.async.GetShowLoadingtHandler
import com.galnodor.sacunimpcore.coremodule.async.GetShowToastHandler
import com.galnodor.sacunimpcore.coremodule.async.GetUploadFileHandler
import com.galnodor.sacunimpcore.coremodule.async.GetUserPermissionHandler

import io.dcloud.feature.uniapp.AbsSDKInstance

/**
 * 异步类接口简单工厂类
 */
object AsyncBaseFactory {
    /**
     * Matching is exact and case-sensitive, and any name not listed returns null, so "ShowToast"
     * yields null and the caller must handle the unknown function itself.
     */
    fun create(functionName: String, mUniSDKInstance: AbsSDKInstance): AsyncBaseHandler? {
        // Names differ from the synchronous factory: getApp here, getAppSync there.
        return when (functionName) {
            "showToast" -> GetShowToastHandler(mUniSDKInstance)
            "getApp" -> GetAppHandler()
            "uploadFile" -> GetUploadFileHandler(mUniSDKInstance)
            "getOaUserInfo" -> GetOaUserInfoHandler()
            "getUserPermission" -> GetUserPermissionHandler()
            "hideLoading" -> GetHideLoadingtHandler()
            "showLoading" -> GetShowLoadingtHandler(mUniSDKInstance)
            "hideToast" -> GetHideToastHandler()
            "chooseFile"-> GetChooseFileHandler(mUniSDKInstance)
            "selectOrganization" -> GetSelectOrganizationHandler(mUniSDKInstance)
            else -> null
        }
    }
}
