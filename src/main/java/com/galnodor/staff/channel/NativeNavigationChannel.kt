/*
 * Answers Flutter calls on the goToNative channel by opening native screens or saving data,
 * dispatching on the method name inside one handler. The handler captures the given activity and
 * uses it for the survey, the main-page intent and both scan requests. Every handled method
 * replies "success" except startNativeScanAndClose, which sends no reply, and unknown names get
 * notImplemented.
 */
package com.galnodor.staff.channel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.util.QrScanNavigator
import app.util.SpUtils
import app.util.SurveyHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.staff.home.activity.MainActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter→原生 页面跳转 MethodChannel（com.galnodor.staff/goToNative）的处理集合。
 *
 * 处理 Flutter 侧主动发起的原生页面跳转请求：NPS 问卷、保存 Tabs 缓存、回放、
 * 切到原生 MainActivity、打开原生扫码。
 */
object NativeNavigationChannel {

    fun register(activity: FragmentActivity, flutterEngine: FlutterEngine) {
        // Setting a handler on the engine's messenger replaces any handler set earlier for this
        // channel name, so a later register call rebinds the handler to the newer activity.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.galnodor.staff/goToNative")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "goToNativeNPSM" -> {
                        val questionnaireId = call.argument<String>("questionnaireID")
                        val anonymous = call.argument<Boolean>("anonymous")

                        val questionnaireId13Default = AppConfig.SURVEY_RH_HOME_PAGE_SID
                        val questionnaireId14Default = AppConfig.SURVEY_RH_HOME_PAGE_CID

                        // The survey always uses the two ids configured in AppConfig, and the
                        // "success" reply follows at once whether or not a survey is shown.
                        SurveyHelper.showSurveyIfAlive(
                            activity,
                            questionnaireId13Default,
                            questionnaireId14Default
                        )
                        result.success("success")
                    }
                    "goToNativeTabs" -> {
                        val tabsJson = call.argument<String>("tabsJson")
                        // The JSON string is stored unparsed under the key flutter_tabs_json, and
                        // an absent argument reaches this call as null.
                        SpUtils.putString("flutter_tabs_json", tabsJson)
                        result.success("success")
                    }
                    "goToNativePlayBackPage" -> {
                        val pkdn = call.argument<String>("pkdn")
                        val projectId = call.argument<String>("projectId")
                        val name = call.argument<String>("name")
                        val type = call.argument<Int>("type")
                        val isPlayBack = call.argument<Boolean>("isPlayBack")
                        // Arguments are forwarded under the route's own keys, so projectId is sent
                        // as project_id, and a missing type is sent as 0.
                        ARouter
                            .getInstance()
                            .build("/review/playback")
                            .withString("pkdn", pkdn)
                            .withString("project_id", projectId)
                            .withString("name", name)
                            .withInt("type", type ?: 0)
                            .navigation()
                        result.success("success")
                    }
                    "goToNativeMainPage" -> {
                        val intent = Intent(activity, MainActivity::class.java)
                        // Assigning flags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK
                        // alone, and the current activity is not finished here.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                        result.success("success")
                    }
                    "startNativeScanAndClose" -> {
                        // 触发原生扫码，不回复 result
                        QrScanNavigator.navigateToQrScan(
                            activity,
                            4112
                        )
                    }
                    "startNativeScanInPlace" -> {
                        // 触发原生扫码并立即回复 result
                        QrScanNavigator.navigateToQrScan(
                            activity,
                            4113
                        )
                        // The reply goes out as soon as navigation starts, before any scan result
                        // exists; this branch and the previous one differ only in the request
                        // number and in this reply.
                        result.success("success")
                    }
                    else -> result.notImplemented()
                }
            }
    }
}
