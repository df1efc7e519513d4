/*
 * Exposes native operations to page JavaScript: app name and version, member ID, user and
 * location-cache fields, closing the screen, a one-shot location fix, share dialogs and toasts.
 * Most handlers wrap the incoming string in a JsBridgeRequest, attach internalBridgeCore, build a
 * response with generateResponse, fill its content map and send it back. The share and toast
 * handlers send no reply. The shared `context` drives several handlers, and those that cast it to
 * BaseActivity need it set to an activity first. requestLocationByTencent has no
 * @JavascriptInterface annotation, so native code calls it, and its reply arrives later through a
 * listener on the main looper.
 */
package com.galnodor.common.web.jsbridge

import android.content.Context
import android.os.Looper
import android.webkit.JavascriptInterface
import com.galnodor.base.architecture.network.util.CacheUtils
import com.galnodor.common.oldarch.activity.BaseActivity
import com.galnodor.common.share.ShareBean
import com.galnodor.common.share.ShareEntity
import com.galnodor.common.share.ShareUtils
import com.galnodor.core.toast.toast.ToastUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.zallato.parkcontrol.manager.UserManager
import app.util.LocationCache
import app.util.LogUtils2
import app.util.UserInfoUtils
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

/**
 * 基础的
 */
open class BaseBridgeHandler : JsBridge.JsHandler, Serializable {
    /**
     * Nullable so the no-argument constructor works. Only getApp checks it for null; the casts in
     * navigateToBack and the share methods throw unless it holds a BaseActivity.
     */
    var context: Context? = null

    constructor()

    constructor(context: Context) {
        this.context = context
    }

    /**
     * 获取App名称和版本
     *
     * @param text 文本
     */
    @JavascriptInterface
    open fun getApp(text: String?) {
        // With no context the reply carries code "300", errorCode "native_error" and a fixed
        // two-entry map. Otherwise it is a Success reply with appName and appVersion.
        val jsBridgeRequest = JsBridgeRequest(text)
        jsBridgeRequest.setJsBridgeCore(internalBridgeCore)
        if (context == null) {
            val response = jsBridgeRequest.generateResponse()
            response?.apply {
                code = "300"
                errorCode="native_error"
                message = "显示toast失败"
                val map = HashMap<String, Any>()
                map["aa"] = "aa"
                map["bb"] = false
                setContent(map as Map<String, Any>?)
                jsBridgeRequest.sendResponse(this)
            }
        } else {
            jsBridgeRequest.params?.let {
                JsBridgeUtils.json2Map(it)
            }
            val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.Success)
            response?.apply {
                errorCode="success"
                message = "显示toast成功"
                // Falls back to an empty string when nothing is stored under "app_version".
                val appVersion = CacheUtils.getPreferences("app_version", "");
                val map = HashMap<String, Any?>()
                map["appName"] = "ZhenXin"
                map["appVersion"] = appVersion
                setContent(map as Map<String, Any>?)
                jsBridgeRequest.sendResponse(this)
            }
        }

    }

    /**
     * js调用原生方法
     * 获取memberID
     *
     * @param str 字符串
     */
    @JavascriptInterface
    fun getMemberID(str: String?) {
        val jsBridgeRequest = JsBridgeRequest(str)
        jsBridgeRequest.setJsBridgeCore(internalBridgeCore)
        // The `!!` below throws when uid is null, so a user must be known before the page calls
        // this.
        val uid = UserManager.getInstance().uid
        val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.Success)
        val map: MutableMap<String, Any?> = HashMap()
        map["memberID"] = uid!!
        // Content is assigned directly here rather than through setContent as the other handlers
        // do. The uid is logged only after the reply has been sent.
        response.content = map as Map<String, Any?>
        jsBridgeRequest.sendResponse(response)
        LogUtils2.log("getMemberID:",uid);
    }

    /**
     * js调用原生方法获取用户信息
     *
     * @param json json文件
     */
    @JavascriptInterface
    fun getOaUserInfo(json: String?) {
        val jsBridgeRequest = JsBridgeRequest(json)
        jsBridgeRequest.setJsBridgeCore(internalBridgeCore)
        jsBridgeRequest.params
        val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.Success)
        response?.apply {
            errorCode="success"
            message = "getUserInfo"
            val map = HashMap<String, Any?>()
            // The fields below are copied from UserManager, UserInfoUtils and LocationCache
            // exactly as the code pairs them, without any conversion.
            map["accesstoken"] = UserManager.getInstance().accessToken
            map["oaAccount"] =
                UserInfoUtils.getUserAccount().uppercase(Locale.getDefault())
            val locationCache = LocationCache
            map["userId"] = locationCache.town
            map["memberID"] = UserManager.getInstance().uid
            map["userName"] = locationCache.detail
            map["userPhone"] = locationCache.coordType
            map["loginPhone"] = locationCache.countryCode
            map["isExternalUser"] = UserInfoUtils.isLoggedIn()
            map["orgName"] = UserInfoUtils.getUserEmail()
            map["deptName"] = UserInfoUtils.getDeptName()
            // The "deptName" put above is overwritten here. A null or blank department name (for
            // example "  ") falls back to the "crop_org_name" preference, or to an empty string.
            var valueForkey = UserInfoUtils.getDeptName()
            if (valueForkey == null) {
                valueForkey = CacheUtils.getPreferences("crop_org_name", "");
            } else {
                valueForkey = valueForkey.takeIf { it.isNotBlank() }?: CacheUtils.getPreferences("crop_org_name", "");
            }
            map["deptName"] = valueForkey
            var projectStr = "";
            // The list's toString is stripped of its brackets. For example, [12, 34] becomes "12,
            // 34". A null or empty list leaves projectIds as an empty string.
            if (UserInfoUtils.getProjectList() != null && UserInfoUtils.getProjectList().size > 0) {
                val projectListStr = UserInfoUtils.getProjectList().toString()
                // 去掉列表字符串首尾的括号
                if (projectListStr.length > 2) {
                    projectStr = projectListStr.substring(1, projectListStr.length - 1);
                }
            }
            map["projectIds"] = projectStr;
            setContent(map as Map<String, Any?>?)
            jsBridgeRequest.sendResponse(this)
        }
    }

    @JavascriptInterface
    fun navigateToBack(json: String?) {
        val jsBridgeRequest = JsBridgeRequest(json)
        jsBridgeRequest.setJsBridgeCore(internalBridgeCore)

        // The success reply is sent before finish(), so it is dispatched while the page is still
        // alive. The cast below throws unless context is a BaseActivity.
        jsBridgeRequest.sendResponse(jsBridgeRequest.generateResponse(JsBridgeResponseCode.Success))

        (context as BaseActivity).finish()

    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onChooseImageResult() {}

    /**
     * location by tencent.
     *
     * @param needLocation need location.
     */
    fun requestLocationByTencent(json: String, needLocation: Boolean) {
        // When needLocation is false, no fix is requested and the reply is NoPermission with
        // message "定位失败".
        val jsBridgeRequest = JsBridgeRequest(json)
        jsBridgeRequest.setJsBridgeCore(internalBridgeCore)
        if (needLocation) {
            // 位置信息改变的回调
            val locationListener: TencentLocationListener = object : TencentLocationListener {
                override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String) {
                    // Only ERROR_OK yields coordinates, with accuracy sent as horizontalAccuracy.
                    // Any other error code gets a NativeError reply with no content.
                    if (error == TencentLocation.ERROR_OK) {
                        val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.Success)
                        response?.apply {
                            message = "getLocation"
                            val map = HashMap<String, Any?>()
                            map["latitude"] = tencentLocation.latitude
                            map["longitude"] = tencentLocation.longitude
                            map["altitude"] = tencentLocation.altitude
                            map["horizontalAccuracy"] = tencentLocation.accuracy
                            setContent(map as Map<String, Any>?)
                            jsBridgeRequest.sendResponse(this)
                        }
                    } else {
                        val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.NativeError)
                        response?.let {
                            it.message = "定位失败"
                            jsBridgeRequest.sendResponse(it)
                        }
                    }
                }

                override fun onStatusUpdate(name: String, status: Int, desc: String) {}
            }

            // Requests a single fresh fix, and the listener is invoked on the main looper. The
            // JsBridgeRequest captured by the listener stays alive until that callback fires.
            val mLocationManager = TencentLocationManager.getInstance(context)
            val request = TencentLocationRequest.create()
            request.setRequestLevel(4)
            mLocationManager.requestSingleFreshLocation(request, locationListener, Looper.getMainLooper())
        } else {
            val response = jsBridgeRequest.generateResponse(JsBridgeResponseCode.NoPermission)
            response?.let {
                it.message = "定位失败"
                jsBridgeRequest.sendResponse(it)
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param json
     */
    @JavascriptInterface
    fun share(json: String?) {
        // No bridge core is attached and no reply is sent. The JSON is only converted to a
        // ShareEntity and handed to ShareUtils.
        val jsBridgeRequest = JsBridgeRequest(json)
        val entity = jsBridgeRequest.converter(ShareEntity::class.java)
        ShareUtils.getInstance().shareWithWeChat((context as BaseActivity?),entity)
    }

    /**
     * 分享到微信
     *
     * @param json
     */
    @JavascriptInterface
    fun shareWebToWeChat(json: String?) {
        val entity = JsBridgeRequest(json).converter(ShareEntity::class.java)
        val bean = ShareBean()
        bean.image = entity.image
        bean.webUrl = entity.webUrl
        // Only targetPlatform "1" sends both title and desc through shareWithWeChat. Any other
        // value, including null, uses shareWithWeChatCircle with desc as the title.
        if (entity.targetPlatform == "1"){
            bean.desc = entity.desc
            bean.title = entity.title
            ShareUtils.getInstance().shareWithWeChat((context as BaseActivity?),bean)
        }else{
            bean.title = entity.desc
            ShareUtils.getInstance().shareWithWeChatCircle((context as BaseActivity?),bean)
        }

    }

    /**
     * 显示Toast
     *
     * @param text
     */
    @JavascriptInterface
    fun showToast(text: String?) {
        // The raw string is shown as is: it is not parsed as a bridge request and no reply is
        // sent.
        ToastUtil.showCenter(text)
    }

    /**
     * js调用原生方法
     */
    @JavascriptInterface
    fun navigateToBack() {
        (context as BaseActivity).finish()

    }
}
