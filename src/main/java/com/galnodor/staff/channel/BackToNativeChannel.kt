/*
 * Lets the Flutter side close the hosting native screen, optionally signing the user out first.
 * register captures the activity and binds a MethodChannel to the engine's messenger. Each
 * backToNative call then either finishes that activity or runs the logout sequence, which clears
 * stored session data and opens the login screen.
 */
package com.galnodor.staff.channel

import android.app.Activity
import android.content.Intent
import com.galnodor.feature_login.activity.LoginActivity
import com.galnodor.staff.CalnoniaApplication
import com.zallato.parkcontrol.manager.UserManager
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule
import app.dao.DatabaseManager
import app.util.BadgeUtil
import app.util.UserSession
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object BackToNativeChannel {
    
    private fun logout2(activity: Activity) {
        // An exception at any step skips the remaining steps, including opening the login screen,
        // and is only printed.
        try {
            UserSession.clearSession()
            DatabaseManager.getInstance().daoSession.recordDao.deleteAll()
            DatabaseManager.getInstance().daoSession.cacheDao.deleteAll()
            UserManager.getInstance().logout()
            // 子应用内部处理账号登出：
            CalnoniaSmartCommunityModule.getInstance().onLogout()
            //关闭服务端推送消息角标
            BadgeUtil.removeBadge(CalnoniaApplication.appContext)
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the back
            // button cannot return to signed-in screens; the login screen must start before
            // finish.
            val intent = Intent(activity, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun handleBackToNativeCall(activity: Activity, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "backToNative" -> {
                // A missing or non-Boolean isLogout argument counts as false, so the screen is
                // simply finished.
                val isLogout = call.argument<Boolean?>("isLogout") as? Boolean ?: false
                if (isLogout) {
                    logout2(activity)
                } else {
                    activity.finish()
                }
                // The reply is sent after either path, including when logout caught an exception.
                result.success("success")
            }
            else -> result.notImplemented()
        }
    }
    
    fun register(activity: Activity, flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        val backToNativeChannel = MethodChannel(messenger, "com.galnodor.staff/backToNative")
        backToNativeChannel.setMethodCallHandler { call, result ->
            handleBackToNativeCall(activity, call, result)
        }
    }
}
