/*
 * Answers whether the current user holds one permission code. It reads permissionCode from the
 * caller's "params" JSON and returns it with a hasPermission flag, which is checked against
 * UserSession's permission list.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler

import app.util.UserSession

import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetUserPermissionHandler : AsyncBaseHandler {
    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        val permissions: List<String> = UserSession.getUserPermissions()
        val paramsJson = Gson().fromJson(params?.getString("params"), JSONObject::class.java)
        val permissionCode =  paramsJson.getString("permissionCode")
        val resultObj = JSONObject()
        resultObj.put("permissionCode", permissionCode)
        // The match is exact and case-sensitive: with permissions ["a.view"], the code "a.view"
        // gives true and "A.view" gives false.
        resultObj.put("hasPermission", permissions.contains(permissionCode))
        SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.success, resultObj, callback)
        Log.d("GetUserPermissionAsync", "GetUserPermissionAsync result: $resultObj")
    }
}
