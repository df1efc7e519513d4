/*
 * Shows a toast from the params in the options and returns success without waiting for the toast.
 * Gson parses the params string into title, icon, mask and duration. The toast is shown only when
 * the SDK instance has a context.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.ToastHelper

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetShowToastSyncHandler(uniSDKInstance: AbsSDKInstance) :SyncBaseHandler {
    var mUniSDKInstance: AbsSDKInstance = uniSDKInstance

    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {

        val optionsString = options?.getString("params")
        val obj = Gson().fromJson(optionsString, JsonObject::class.java)
        val title=obj["title"].asString
        val icon=obj["icon"].asString
        val mask=obj["mask"].asBoolean
        // All four keys are required, and a missing key or absent params throws. The duration
        // value must be readable as an Int.
        val duration=obj["duration"].asInt
        val context: Context? = mUniSDKInstance.context

        if (context != null) {
            ToastHelper.showToast(context, title, icon, mask, duration)
        }


        Log.d("ShowToastSyncHandler：", "ShowToastSyncHandler options: $options")

        return SACUnimpResult.nativeSyncResult(SACUnimpResult.Code.success)
    }
}
