/*
 * Closes the loading dialog and reports success, without reading the options or the callback.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.LoadingDialogHelper

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * The factory passes the SDK instance in, but execute never reads it.
 */
class GetHideLoadingSyncHandler(uniSDKInstance:AbsSDKInstance) :SyncBaseHandler{
    var mUniSDKInstance: AbsSDKInstance = uniSDKInstance

    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {

        LoadingDialogHelper.dismissLoading()
        // Success is returned without checking whether a dialog was open.
        return SACUnimpResult.nativeSyncResult(SACUnimpResult.Code.success)
    }
}
