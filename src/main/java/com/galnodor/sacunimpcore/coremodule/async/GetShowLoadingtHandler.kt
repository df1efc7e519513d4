/*
 * Parses the caller's "params" JSON string with Gson and shows a loading dialog with its title and
 * mask flag, then reports success at once without waiting for the dialog.
 */
package com.galnodor.sacunimpcore.coremodule.async

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.LoadingDialogHelper

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetShowLoadingtHandler : AsyncBaseHandler {
    private var mUniSDKInstance: AbsSDKInstance

    constructor(uniSDKInstance: AbsSDKInstance) {
        this.mUniSDKInstance = uniSDKInstance
    }

    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        val paramsStr = params?.getString("params")
        val paramsJson = Gson().fromJson(paramsStr, JsonObject::class.java)
        val title = paramsJson.get("title").asString
        // mask is optional and defaults to false, so {"title":"Saving"} shows an unmasked dialog;
        // title has no default and must be present.
        val mask = paramsJson.get("mask")?.asBoolean ?: false

        LoadingDialogHelper.showLoading(mUniSDKInstance.context, title, mask)
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, callback = callback)
    }
}
