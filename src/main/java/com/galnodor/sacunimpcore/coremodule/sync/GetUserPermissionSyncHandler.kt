/*
 * Checks whether the session holds one permission code named in the options. It returns that code
 * with a true or false flag.
 */
package com.galnodor.sacunimpcore.coremodule.sync

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.SyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetUserPermissionSyncHandler() :SyncBaseHandler {
    override fun execute(options: JSONObject?, callback: UniJSCallback?): JSONObject? {
        val permissionCodes: List<String> = UserSession.getUserPermissions()
        val paramsStr = options?.getString("params")
        val gson = Gson()
        // Gson fills a fastjson JSONObject here so that getString can read it. If params is
        // absent, the lookup on the next line throws.
        val paramsJson = gson.fromJson(paramsStr, com.alibaba.fastjson.JSONObject::class.java)
        val code = paramsJson.getString("permissionCode")

        // 返回单个权限视图 { "permissionCode": "DJ", "hasPermission": true }
        val data = com.alibaba.fastjson.JSONObject().apply {
            put("permissionCode", code)
            // The code is matched as an exact string: with the list ["DJ"], "dj" gives false. A
            // missing permissionCode gives a null code and false.
            put("hasPermission", permissionCodes.contains(code))
        }
        val result = SACUnimpResult.nativeSyncResult(SACUnimpResult.Code.success, data)
        Log.d("UserPermissionSync:", "GetUserPermissionSync result: $result")
        return result
    }
}
