/*
 * Answers an async bridge call with the app info from UserSession, always reporting success
 * through the callback and logging the result afterwards.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetAppHandler : AsyncBaseHandler {
    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        // Built fresh on each call; the handler caches nothing.
        val result = UserSession.buildAppInfo()
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, result, callback)
        Log.d("GetAppAsync", "GetAppAsync result: $result")
    }
}
