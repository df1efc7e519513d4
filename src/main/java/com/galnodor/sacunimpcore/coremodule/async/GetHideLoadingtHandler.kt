/*
 * Dismisses any loading dialog held by LoadingDialogHelper, then reports success with no payload;
 * it is the counterpart of GetShowLoadingtHandler, and the params are not read.
 */
package com.galnodor.sacunimpcore.coremodule.async

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.LoadingDialogHelper

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetHideLoadingtHandler : AsyncBaseHandler {
    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        LoadingDialogHelper.dismissLoading()
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, callback = callback)
    }
}
