/*
 * Answers getUserInfo calls from Flutter with the current access token, member ID, OA account,
 * user name and login phone as a JSON string; the values are read fresh on every call.
 */
package com.galnodor.staff.channel

import com.zallato.parkcontrol.manager.UserManager
import app.util.UserInfoUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object UserInfoChannel {
    
    private fun handleGetUserInfoCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getUserInfo" -> {
                // A null value drops its key, since JSONObject.put with null removes the mapping,
                // so the Dart side must allow for missing fields.
                val resultJSON = JSONObject()
                resultJSON.put("accessToken", UserManager.getInstance().accessToken)
                resultJSON.put("memberId", UserManager.getInstance().uid)
                resultJSON.put("oaAccount", UserInfoUtils.getOaAccount())
                resultJSON.put("userName", UserInfoUtils.getUserName())
                resultJSON.put("loginPhone", UserInfoUtils.getLoginPhone())
                result.success(resultJSON.toString())
            }
            else -> result.notImplemented()
        }
    }
    
    /**
     * Registering again on the same engine replaces the earlier handler for this channel name.
     */
    fun register(flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        val getUserInfoChannel = MethodChannel(messenger, "com.galnodor.staff/getUserInfo")
        getUserInfoChannel.setMethodCallHandler { call, result ->
            handleGetUserInfoCall(call, result)
        }
    }
}
