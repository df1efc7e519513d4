/*
 * Launches OrganizeDialogActivity and passes on the caller's "params" string as an intent extra;
 * its result returns to the host activity tagged with SACUnimpCoreModule.REQUEST_CODE_ORGANIZE.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.app.Activity
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreModule
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler
import com.galnodor.sacunimpcore.organizetree.OrganizeDialogActivity

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetSelectOrganizationHandler : AsyncBaseHandler {
    /**
     * Source of the context used to build the intent and to start the activity.
     */
    private var mUniSDKInstance: AbsSDKInstance

    constructor(uniSDKInstance: AbsSDKInstance) {
        this.mUniSDKInstance = uniSDKInstance
    }


    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        // Only an Activity can start another for a result, so any other context leaves the call
        // without effect.
        if (mUniSDKInstance?.context is Activity) {
            val intent: Intent = Intent(mUniSDKInstance.context, OrganizeDialogActivity::class.java)
            intent.putExtra("params", params?.getString("params"))
            (mUniSDKInstance.context as Activity).startActivityForResult(
                intent,
                SACUnimpCoreModule.REQUEST_CODE_ORGANIZE
            )
        }
    }
}
