/*
 * Returns the user info that UserSession builds on each call to the async caller with a success
 * code, then logs that payload under the OaUserInfoAsync tag; request params are not read.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetOaUserInfoHandler : AsyncBaseHandler {
    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        val userInfo = UserSession.buildUserInfo()
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, userInfo, callback)
        Log.d("OaUserInfoAsync", "GetOaUserInfoAsync result: $userInfo")
    }
}
