/*
 * Opens a loading dialog from the params in the options and returns success right away. Gson
 * parses the params string, and title and mask drive the dialog on the SDK instance's context.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.LoadingDialogHelper

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetShowLoadingSyncHandler(uniSDKInstance: AbsSDKInstance) :SyncBaseHandler{
    var mUniSDKInstance: AbsSDKInstance = uniSDKInstance

    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {

        val optionsString = options?.getString("params")
        // params must be a JSON object string such as {"title":"Loading","mask":true}. If params
        // is absent or a key is missing, the code throws instead of returning an error result.
        val obj = Gson().fromJson(optionsString, JsonObject::class.java)
        val title=obj["title"].asString
        val mask=obj["mask"].asBoolean
        val context: Context = mUniSDKInstance.context

        LoadingDialogHelper.showLoading(context, title,mask)


        Log.d("ShowToastSyncHandler：", "ShowToastSyncHandler options: $options")

        return SACUnimpResult.nativeSyncResult(SACUnimpResult.Code.success)
    }
}
