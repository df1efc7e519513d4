/*
 * Returns the session's app info to the caller, wrapped as a success result.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetAppSyncHandler() :SyncBaseHandler  {
    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {
        // Options and callback are never read, so the code is always success.
        val result = SACUnimpResult.nativeSyncResult(SACUnimpResult.Code.success, UserSession.buildAppInfo())
        Log.d("GetAppSync：", "GetAppSync result: $result")
        return result
    }
}
