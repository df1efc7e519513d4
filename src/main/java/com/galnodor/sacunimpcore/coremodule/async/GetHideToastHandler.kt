/*
 * Cancels the current toast through ToastHelper and reports success with no payload, pairing with
 * GetShowToastHandler; the incoming params are ignored.
 */
package com.galnodor.sacunimpcore.coremodule.async

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.ToastHelper

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetHideToastHandler : AsyncBaseHandler {
    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        ToastHelper.cancelToast()
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, callback = callback)
    }
}
