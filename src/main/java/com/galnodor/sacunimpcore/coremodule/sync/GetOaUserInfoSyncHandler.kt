/*
 * Returns the session's user info as a success result, and leaves the options and callback unread.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetOaUserInfoSyncHandler():SyncBaseHandler {
    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {
        val result = SACUnimpResult.nativeSyncResult(
            SACUnimpResult.Code.success,
            UserSession.buildUserInfo()
        )
        // The whole result, user info included, is written to the debug log.
        Log.d("OaUserInfoSync：", "GetOaUserInfoSync result: $result")
        return result
    }
}
