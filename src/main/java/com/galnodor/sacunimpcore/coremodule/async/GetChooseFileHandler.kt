/*
 * Opens ChooseFileActivity so a file can be picked, passing on the caller's "params" string as an
 * intent extra; the pick returns to the host activity tagged with
 * SACUnimpCoreModule.REQUEST_CODE_CHOOSE_FILE.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.app.Activity
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.choosefile.ChooseFileActivity
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreModule
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetChooseFileHandler : AsyncBaseHandler {

    /**
     * The uni SDK instance whose context must be an Activity for the picker to launch.
     */
    private var mUniSDKInstance: AbsSDKInstance

    constructor(uniSDKInstance: AbsSDKInstance) {
        this.mUniSDKInstance = uniSDKInstance
    }


    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        val params = params?.getString("params")
        // startActivityForResult needs an Activity, so with any other context the call does
        // nothing.
        if (mUniSDKInstance?.context is Activity) {
            val intent: Intent = Intent(mUniSDKInstance.context, ChooseFileActivity::class.java)
            intent.putExtra("params", params)
            (mUniSDKInstance.context as Activity).startActivityForResult(intent, SACUnimpCoreModule.REQUEST_CODE_CHOOSE_FILE)
        }
    }
}
