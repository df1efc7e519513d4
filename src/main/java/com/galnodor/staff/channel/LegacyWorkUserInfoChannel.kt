/*
 * Answers getWorkUserInfo calls from Flutter with the signed-in worker's account, member ID, name,
 * phone and project codes as one JSON string. register binds a new handler to the engine's
 * messenger. The channel name is the same one WorkUserInfoChannel uses, so on a shared engine
 * whichever registration runs last receives the calls.
 */
package com.galnodor.staff.channel

import com.galnodor.common.oldarch.constant.BaseConstant
import com.zallato.parkcontrol.manager.UserManager
import app.util.UserInfoUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject

object LegacyWorkUserInfoChannel {
    
    /**
     * Holds no state: every call reads current values from UserInfoUtils, UserManager and
     * BaseConstant, so the reply reflects the latest login.
     */
    class LegacyWorkUserInfoCallHandler : MethodChannel.MethodCallHandler {
        override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
            when (call.method) {
                "getWorkUserInfo" -> {
                    // Keys whose value is null are left out, because JSONObject.put with a null
                    // value removes the key.
                    val jsonObject = JSONObject()
                    jsonObject.put("createBy", UserInfoUtils.getUserAccount())
                    jsonObject.put("currentUserAccount", UserInfoUtils.getUserAccount())
                    jsonObject.put("currentUserMemberId", UserManager.getInstance().uid)
                    jsonObject.put("currentUserName", UserInfoUtils.getUserName())
                    // currentUserPhone is the login phone when the user phone is empty or contains
                    // '*', and the user phone otherwise.
                    if (UserInfoUtils.getUserPhone() != null && UserInfoUtils.getUserPhone().isNotEmpty()) {
                        jsonObject.put("currentUserPhone", UserInfoUtils.getUserPhone())
                        if (UserInfoUtils.getUserPhone().indexOf('*') != -1) {
                            jsonObject.put("currentUserPhone", UserInfoUtils.getLoginPhone())
                        }
                    } else {
                        jsonObject.put("currentUserPhone", UserInfoUtils.getLoginPhone())
                    }
                    jsonObject.put("projectCodes", JSONArray(BaseConstant.lstProject))
                    result.success(jsonObject.toString())
                }
            }
        }
    }
    
    fun register(flutterEngine: FlutterEngine) {
        val channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.galnodor.staff/getWorkUserInfo"
        )
        channel.setMethodCallHandler(LegacyWorkUserInfoCallHandler())
    }
}
