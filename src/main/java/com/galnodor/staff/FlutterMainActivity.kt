/*
 * Hosts Flutter pages on fresh engines for the staff app, and links each engine to native code
 * through method and message channels. Companion helpers build each page's initial route from
 * arguments, stored settings or cached permissions, then start this activity with that route.
 * configureFlutterEngine registers the channels for each new engine. onStart attaches a bridge and
 * its handler, which onActivityResult then forwards to. Location requests from Flutter go to the
 * Tencent location SDK, and each fix is pushed back as a JSON string on the message channel.
 * onResume and onDestroy keep the shared MethodChannel pointed at the page in front.
 */
package com.galnodor.staff

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridge
import com.galnodor.common.oldarch.network.entity.LocationObject
import com.galnodor.flutterbridgehandler.RHFlutterBridgeHandler
import com.galnodor.staff.channel.BackToNativeChannel
import com.galnodor.staff.channel.FlavorInfoChannel
import com.galnodor.staff.channel.LegacyWorkUserInfoChannel
import com.galnodor.staff.channel.NativeNavigationChannel
import com.galnodor.staff.channel.Ocr7Channel
import com.galnodor.staff.channel.OcrChannel
import com.galnodor.staff.channel.UserInfoChannel
import com.galnodor.staff.channel.WorkOrderApproveChannel
import com.galnodor.staff.channel.WorkUserInfoChannel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import app.util.LocationCache
import app.util.LocationUtils
import app.util.SpUtils
import app.util.ToastUtils2
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONException
import org.json.JSONObject
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import app.imagepicker.WorkOrderCache
import app.imagepicker.WorkorderPermissions
import java.net.URLEncoder

/**
 * One activity instance backs each opened Flutter page. It implements TencentLocationListener so
 * that it can receive the location requests it makes itself.
 */
class FlutterMainActivity : FlutterFragmentActivity(), TencentLocationListener {

    /**
     * Every open helper here follows the same pattern: build a new-engine intent with a route,
     * retarget it to this class, then start it from the calling activity.
     */
    companion object {
        /**
         * The field lives in the companion, so it is shared by every instance. Each call to
         * setupChannels overwrites it, a resumed page points it back at its own channel, and a
         * destroyed page clears it if it is still its own.
         */
        private var channel: MethodChannel? = null

        /**
         * Returns the channel of whichever page last set it. It is null before any engine is
         * configured, and again once that page is destroyed while still owning it.
         */
        fun getChannel(): MethodChannel? {
            return channel
        }

        /** Escapes only what ends or alters a route's query value: '%', '+', '&' and '#'. */
        private fun queryValue(value: String): String =
            value.replace("%", "%25").replace("+", "%2B").replace("&", "%26").replace("#", "%23")

        /**
         * 进页面
         */
        fun openPage(activity: Activity, path: String) {
            // withNewEngine gives each page its own engine, so channels registered in
            // configureFlutterEngine are set up again for every page. The path is used verbatim,
            // so the caller must supply a route that is already encoded.
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute(path)
                .build(activity)
            // The builder targets FlutterFragmentActivity itself. Without setClass, the page would
            // not get this class's channels, bridge or location handling.
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 投诉
         */
        fun openComplaintPage(activity: Activity) {
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/worker/complain")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 能耗首页
         */
        fun openEbaHomePage(activity: Activity) {
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/eba/home")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * 能耗告警
         */
        fun openEbaAlarmPage(activity: Activity, projectId:String) {
            // projectId is inserted without escaping, so it must already be valid inside a query
            // value.
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/eba/alarm?id=$projectId")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 能源采集
         */
        fun openEnergyHomePage(activity: Activity) {
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/energy/home")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * 能源采集扫码
         */
        fun openEnergyScanPage(activity: Activity, qrCodeContent: String) {
            // queryValue replaces '%' first so the later escapes are not encoded twice. For
            // example, "a&b#1%" becomes "a%26b%231%25". '=' and spaces pass through unchanged.
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/energy/scan?qrCodeContent=${queryValue(qrCodeContent)}")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * 能源采集详情
         */
        @Throws(JSONException::class)
        fun openEnergyDetailPage(activity: Activity, jsonStr: String) {
            // Text that is not valid JSON throws JSONException to the caller. optString returns an
            // empty string for missing keys, so an absent field still yields its parameter name
            // with no value.
            val jsonObject = JSONObject(jsonStr)
            val id = jsonObject.optString("id")
            val powerDeviceType = jsonObject.optString("powerDeviceType")
            val title = jsonObject.optString("title")
            val projectId = jsonObject.optString("projectId")
            val enclosureId = jsonObject.optString("enclosureId")
            // Each value goes through queryValue. For example, title "A&B" becomes title=A%26B, so
            // it cannot split into a separate parameter.
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/energy/detail?id=${queryValue(id)}&powerDeviceType=${queryValue(powerDeviceType)}&title=${queryValue(title)}&projectId=${queryValue(projectId)}&enclosureId=${queryValue(enclosureId)}")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 知识库审核
         */
        fun openKnowledgeAuditPage(activity: Activity) {
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/worker/knowledgeAudit")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 巡检首页
         */
        fun openReviewHomePage(activity: Activity) {
            // Each flag is true only if the permission list contains that exact code. A null list
            // makes every flag false.
            val permissionList = getPermissionList()
            val camera = permissionList?.contains("mobile:smartCommunity:review:camera") ?: false
            val plan = permissionList?.contains("mobile:smartCommunity:review:plan") ?: false
            val offline = permissionList?.contains("mobile:smartCommunity:review:offline") ?: false
            val problem = permissionList?.contains("mobile:smartCommunity:review:problem") ?: false
            val previewShow =permissionList?.contains("mobile:smartCommunity:review:preview") ?: false
            // The stored tabs string goes into the route unescaped, so any '&' or '#' inside it
            // would change how the route is parsed.
            val tabsJson = SpUtils.getStringOrDefault("flutter_tabs_json", "")
            // For example, with only the camera and plan codes granted, the route is
            // /review/home?camera=true&plan=true&offline=false&problem=false&tabsJson=…&preview=false.
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/review/home?camera=$camera&plan=$plan&offline=$offline&problem=$problem&tabsJson=$tabsJson&preview=$previewShow")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 现场检查计划列表
         */
        fun openReviewOfflinePlanListPage(activity: Activity) {
            val permissionList = getPermissionList()
            val isPreviewShow = permissionList?.contains("mobile:smartCommunity:review:preview") ?: false
            // This logs at error level on every call, whether or not the page then opens.
            Log.e("Flutter注入","openFlutterRouteToReviewOfflinePlanList: isPreviewShow $isPreviewShow")

            val isShowOffline = permissionList?.contains("mobile:smartCommunity:review:offline") ?: false
            // The page opens only with the offline permission. Otherwise a toast is shown and
            // nothing starts. The preview flag only changes a route parameter.
            if (isShowOffline) {
                val intent = FlutterFragmentActivity.withNewEngine()
                    .initialRoute("/review/offline/list?type=1&preview=$isPreviewShow&requestId=")
                    .build(activity)
                intent.setClass(activity, FlutterMainActivity::class.java)
                activity.startActivity(intent)
            } else {
                ToastUtils2.showShortToast("您没有'融慧 - 现场检查'权限")
            }
        }

        /**
         * 现场检查计划列表（带参数）
         */
        @Throws(JSONException::class)
        fun openReviewOfflinePlanListFromPayload(activity: Activity, payload: String) {
            val permissionList = getPermissionList()
            val isPreviewShow = permissionList?.contains("mobile:smartCommunity:review:preview") ?: false

            val isShowOffline = permissionList?.contains("mobile:smartCommunity:review:offline") ?: false
            if (isShowOffline) {
                // The payload is parsed only after the permission check passes, so a malformed
                // payload throws only for permitted users.
                val json = JSONObject(payload)
                // The payload key "questId" fills the route's requestId parameter.
                val requestId = json.optString("questId")
                val taskId = json.optString("taskId")
                json.optString("memberId")
                val type = json.optString("type")

                // requestId, type and taskId are inserted without escaping.
                val intent = FlutterFragmentActivity.withNewEngine()
                    .initialRoute("/review/offline/list?requestId=$requestId&type=$type&preview=$isPreviewShow&taskId=$taskId")
                    .build(activity)
                intent.setClass(activity, FlutterMainActivity::class.java)
                activity.startActivity(intent)
            } else {
                ToastUtils2.showShortToast("您没有'融慧 - 现场检查'权限")
            }
        }

        /**
         * 巡检计划详情
         */
        fun openReviewPlanDetailPage(activity: Activity, planId: String, parament: String, checker: String) {
            // All three values are joined unescaped into the query string.
            val params = "planId=$planId&parament=$parament&checker=$checker"
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/review/plan/detail/info?$params")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 远程巡检计划列表
         */
        fun openReviewPlanListPage(activity: Activity) {
            val permissionList = getPermissionList()
            val isShowPlan = permissionList?.contains("mobile:smartCommunity:review:plan") ?: false
            // Without the plan permission, a toast is shown and no activity starts.
            if (isShowPlan) {
                val intent = FlutterFragmentActivity.withNewEngine()
                    .initialRoute("/review/plan/list?type=1")
                    .build(activity)
                intent.setClass(activity, FlutterMainActivity::class.java)
                activity.startActivity(intent)
            } else {
                ToastUtils2.showShortToast("您没有'融慧 - 远程巡检'权限")
            }
        }

        /**
         * 远程巡检计划列表（带参数）
         */
        @Throws(JSONException::class)
        fun openReviewPlanListFromPayload(activity: Activity, payload: String) {
            val permissionList = getPermissionList()
            val isShowPlan = permissionList?.contains("mobile:smartCommunity:review:plan") ?: false
            if (isShowPlan) {
                val json = JSONObject(payload)
                // questId becomes requestId, and taskId is passed in the checker parameter.
                val requestId = json.optString("questId")
                val taskId = json.optString("taskId")

                val intent = FlutterFragmentActivity.withNewEngine()
                    .initialRoute("/review/plan/detail/list?requestId=$requestId&checker=$taskId")
                    .build(activity)
                intent.setClass(activity, FlutterMainActivity::class.java)
                activity.startActivity(intent)
            } else {
                ToastUtils2.showShortToast("您没有'融慧 - 远程巡检'权限")
            }
        }

        // 权限缓存为空时重新加载
        fun getPermissionList(): List<String>? {
            // A null or empty cache is refilled from WorkOrderCache.getUiList(). If that reload is
            // also empty, the next call reloads again.
            if (WorkorderPermissions.getPermissionCache() == null || WorkorderPermissions.getPermissionCache().size == 0) {
                WorkorderPermissions.setPermissionCache(WorkOrderCache.getUiList())
            }
            return WorkorderPermissions.getPermissionCache()
        }

        /**
         * 访客首页
         */
        fun openVisitorHomePage(activity: Activity) {
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/visitor/home")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 访客验证
         */
        fun openVisitorVerifyPage(activity: Activity, result: String) {
            // URLEncoder applies form encoding. For example, "a b&c" becomes "a+b%26c", so spaces
            // arrive as '+' rather than %20.
            val visitorId = URLEncoder.encode(result, "UTF-8") // 对结果进行 URL 编码
            val intent = FlutterFragmentActivity.withNewEngine()
                .initialRoute("/visitor/result?visitorId=$visitorId")
                .build(activity)
            intent.setClass(activity, FlutterMainActivity::class.java)
            activity.startActivity(intent)
        }

        /******** 业务方调用入口【进入 flutter 页面】 ********/
        @JvmStatic
        fun openFlutterPage(activity: Activity, path: String) = openPage(activity, path)

        @JvmStatic
        fun openFlutterRouteToComplete(activity: Activity) = openComplaintPage(activity)
        @JvmStatic
        fun openFlutterRouteToEBAHome(activity: Activity) = openEbaHomePage(activity)
        @JvmStatic
        fun openFlutterRouteToEBAlarm(activity: Activity,projectId:String) = openEbaAlarmPage(activity,projectId)
        @JvmStatic
        fun openFlutterRouteToEnergyCollection(activity: Activity) = openEnergyHomePage(activity)
        @JvmStatic
        fun openFlutterRouteToEnergyScan(activity: Activity, qrCodeContent: String) = openEnergyScanPage(activity, qrCodeContent)
        @JvmStatic
        @Throws(JSONException::class)
        fun openFlutterRouteToEneygy(activity: Activity, jsonStr: String) = openEnergyDetailPage(activity, jsonStr)
        @JvmStatic
        fun openFlutterRouteToKonledge(activity: Activity) = openKnowledgeAuditPage(activity)
        @JvmStatic
        fun openFlutterRouteToReviewHome(activity: Activity) = openReviewHomePage(activity)

        @JvmStatic
        fun openFlutterRouteToReviewOfflinePlanList(activity: Activity) = openReviewOfflinePlanListPage(activity)
        /**
         * This overload shares its name with the no-payload version. Only the payload argument
         * decides which helper runs and which route it builds.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun openFlutterRouteToReviewOfflinePlanList(activity: Activity, payload: String) =
            openReviewOfflinePlanListFromPayload(activity, payload)
        @JvmStatic
        fun openFlutterRouteToReviewPlanDetail(activity: Activity, planId: String, parament: String, checker: String) =
            openReviewPlanDetailPage(activity, planId, parament, checker)
        @JvmStatic
        fun openFlutterRouteToReviewPlanList(activity: Activity) = openReviewPlanListPage(activity)

        @JvmStatic
        @Throws(JSONException::class)
        fun openFlutterRouteToReviewPlanList(activity: Activity, payload: String) =
            openReviewPlanListFromPayload(activity, payload)
        @JvmStatic
        fun openFlutterRouteToVisitorHome(activity: Activity) = openVisitorHomePage(activity)
        @JvmStatic
        fun openFlutterRouteToVisitorVerify(activity: Activity, result: String) = openVisitorVerifyPage(activity, result)
    }

    /**
     * Only a successful onLocationChanged sets this, and pushLocationInfo reads it. It stays null
     * until the first good fix on this page.
     */
    private var lastLocation: LocationObject? = null

    /**
     * Holds the channel this instance created. onResume can put it back into the shared field, and
     * onDestroy can tell whether the shared field still belongs to this page.
     */
    private var ownChannel: MethodChannel? = null

    /**
     * Flutter receives every location JSON string on "serialLocationMessage", for single as well
     * as serial requests.
     */
    private var ownMessageChannel: BasicMessageChannel<Any>? = null

    /**
     * Each new engine gets fresh channels on its own messenger, and the shared field is
     * overwritten right away. An earlier page stays unaffected until it resumes and restores its
     * own.
     */
    private fun setupChannels(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "com.galnodor.staff/nativeCallFlutter")
        ownMessageChannel = BasicMessageChannel<Any>(messenger, "serialLocationMessage", StandardMessageCodec.INSTANCE)
        ownChannel = channel
    }

    /**
     * Stays null until onStart finds an engine. getFlutterBridge throws while it is null.
     */
    private var flutterBridge: FlutterBridge? = null
    /**
     * Created once per activity in onStart. onActivityResult reads it.
     */
    private lateinit var rHFlutterBridgeHandler: RHFlutterBridgeHandler

    /**
     * setupChannels runs first so the channels point at this engine's messenger. The
     * location channel is set up last, and locationManager is only initialised there, which is why
     * onDestroy checks isInitialized.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Runs the base setup before any channel registration.
        super.configureFlutterEngine(flutterEngine)

        val messenger = flutterEngine.dartExecutor.binaryMessenger

        setupChannels(messenger)

        // back to native
        BackToNativeChannel.register(this, flutterEngine)

        // nativeNavigation
        NativeNavigationChannel.register(this, flutterEngine)
        // 用户信息
        UserInfoChannel.register(flutterEngine)
        //获取渠道配置
        FlavorInfoChannel.register(flutterEngine)
        // WorkUserInfo
        WorkUserInfoChannel.register(flutterEngine)
        // UserInfo
        LegacyWorkUserInfoChannel.register(flutterEngine)
        // WorkOrderApproveChannel
        WorkOrderApproveChannel().register(this, flutterEngine)
        // OCR
        OcrChannel.register(this, flutterEngine)
        // Both OCR channels are registered on the same engine, each with this activity.
        Ocr7Channel.register(this, flutterEngine)

        // 原生定位使用
        setupLocationChannel(flutterEngine)
    }

    /**
     * Fails loudly instead of returning null, so callers can rely on a non-null bridge.
     */
    fun getFlutterBridge(): FlutterBridge =
        flutterBridge ?: throw UninitializedPropertyAccessException("flutterBridge")

    fun setFlutterBridge(bridge: FlutterBridge) {
        flutterBridge = bridge
    }

    /**
     * The three checks are independent. With RESULT_OK and request code 4113, the handler gets
     * both onActivityResult and handleScanQRCodeResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("HELL", "onActivityResult: rHFlutterBridgeHandler $rHFlutterBridgeHandler")
        if(resultCode == RESULT_OK) {
            rHFlutterBridgeHandler.onActivityResult(requestCode, resultCode, data)
        }

        // 如果是二维码扫码的回调，直接调用
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            rHFlutterBridgeHandler.handleScanQRCodeResult(resultCode, data)
        }

        // 扫码取消时finish()
        if (resultCode == RESULT_CANCELED && requestCode == 4112) {
            val isScanCancel = data?.getBooleanExtra("isScanCancel", false) ?: false
            // A cancel for 4112 finishes the page when the extra is true or when there is no
            // Intent at all. A cancel whose Intent lacks the extra leaves the page open.
            if (isScanCancel || data == null) {
                finish()
            }
        }
    }

    /******** 原生定位使用 start ********/

    // 腾讯定位管理器
    private lateinit var locationManager: TencentLocationManager

    // 腾讯定位参数对象
    private var locationRequest = TencentLocationRequest.create()

    /**
     * Set by startSerialLocation and cleared by stopSerialLocation. onLocationChanged reads it to
     * decide whether to keep listening after a good fix.
     */
    private var serialLocationActive = false

    /**
     * The manager must exist before the handler can run, because every location method uses it.
     */
    private fun setupLocationChannel(flutterEngine: FlutterEngine) {
        // 初始化定位管理类
        initLocationManager()
        // 监听来自flutter的消息
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.galnodor.staff/locationFlavorInfo").setMethodCallHandler { call, result ->

            setupLocationChannel(call, result)
        }
    }

    /**
     * Each request reuses locationRequest, so these settings apply to both single and serial
     * locating.
     */
    private fun initLocationManager() {

        // 获取腾讯定位管理器实例
        locationManager = TencentLocationManager.getInstance(this)

        // 创建定位参数
        locationRequest = TencentLocationRequest.create().apply {
            interval = 10000  // 设置定位间隔为10秒
            requestLevel = 3
        }
    }

    private fun setupLocationChannel(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "openLocationFunction" -> {
                // 跳转到手机系统的地址服务页面
                var locationIntent = Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // The call returns success right away, without waiting for the settings screen.
                // That screen's result comes back to onActivityResult under request code 0x377.
                startActivityForResult(locationIntent, 0x377);
                result.success(null)
            }
            "isLocationEnabled" -> {
                result.success(LocationUtils.isLocationEnabled(this));
            }
            "startSingleLocation" -> { // 单次定位
                // Cached or last-known data is pushed at once. A fresh fix then arrives through
                // onLocationChanged, which pushes again, so Flutter may get two messages for one
                // request.
                pushLocationInfo();
                locationManager?.requestSingleFreshLocation(
                    locationRequest,
                    this,
                    Looper.getMainLooper()
                );
                result.success("success")
            }
            "startSerialLocation" -> { // 连续定位
                pushLocationInfo();
                // The flag is set before requesting updates, so the first good fix does not remove
                // them.
                serialLocationActive = true
                // Updates continue until stopSerialLocation removes them.
                locationManager?.requestLocationUpdates(
                    locationRequest,
                    this,
                    Looper.getMainLooper()
                );
                result.success("success")
            }
            "stopSerialLocation" -> { // 结束连续定位
                serialLocationActive = false
                // Clearing the flag and removing the listener means any later single request stops
                // after its first good fix.
                locationManager?.removeUpdates(this);
                result.success("success")
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * Chooses what to send. If no fix has arrived, the shared cache is used. If the last fix has a
     * non-empty name, it is stored into the cache and sent. Otherwise the cache is sent. For
     * example, a fix with an empty name leaves the cache as it was and sends the cached location.
     */
    private fun pushLocationInfo() {
        val locationInfo = JSONObject()
        val currentLocation: LocationObject? = if (lastLocation == null) {
            LocationCache.location
        } else if (lastLocation?.name != null && lastLocation!!.name?.length!! > 0) {
            LocationCache.location = lastLocation
            lastLocation
        } else {
            LocationCache.location
        }
        // isSuccess only reports whether a location object was found. An old cached one also
        // counts as success.
        locationInfo.put("isSuccess", (currentLocation != null))
        if (currentLocation != null) {
            locationInfo.put("locationName", currentLocation!!.name)
            locationInfo.put("locationAddress", currentLocation!!.address)
            locationInfo.put("locationLongitude", currentLocation!!.longitude)
            locationInfo.put("locationLatitude", currentLocation!!.latitude)
            locationInfo.put("locationNation", currentLocation!!.nation)
            locationInfo.put("locationProvince", currentLocation!!.province)
            locationInfo.put("locationCity", currentLocation!!.city)
            locationInfo.put("locationDistrict", currentLocation!!.district)
            locationInfo.put("locationStreet", currentLocation!!.street)
            locationInfo.put("locationStreetNo", currentLocation!!.streetNo)
            locationInfo.put("locationTown", currentLocation!!.town)
            locationInfo.put("locationVillage", currentLocation!!.village)
        }
        // Sends on the main thread, where Flutter platform messages are expected. A null message
        // channel means nothing is sent.
        runOnUiThread {
            ownMessageChannel?.send(locationInfo.toString())
        }
    }

    // 定位结果回调
    override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
        // A failed fix leaves lastLocation as it was, and the push below then resends the previous
        // or cached data.
        if (error == TencentLocation.ERROR_OK) {
            lastLocation = LocationObject(
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
                name = location.name,
                address = location.address,
                nation = location.nation,
                province = location.province,
                city = location.city,
                district = location.district,
                street = location.street,
                streetNo = location.streetNo,
                town = location.town,
                village = location.village,
            )
            // Stops single requests after the first good fix; serial requests keep running.
            if (!serialLocationActive) {
                // A single request is cancelled only after a successful fix. Errors do not remove
                // it here.
                locationManager?.removeUpdates(this)
            }
        }
        // Flutter gets a message on every callback, whether the fix succeeded or failed.
        pushLocationInfo()
    }

    /**
     * Status changes from the SDK are ignored.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}

    /**
     * Each onStart before a bridge exists creates one for the current engine. The handler is
     * created and added only once per activity, so repeated starts do not add duplicate handlers.
     */
    override fun onStart() {
        super.onStart()
        if (flutterEngine != null) {
            if (flutterBridge == null || getFlutterBridge() == null) {
                setFlutterBridge(FlutterBridge(flutterEngine!!))
                if (!this::rHFlutterBridgeHandler.isInitialized) {
                    rHFlutterBridgeHandler = RHFlutterBridgeHandler(this)
                    Log.d("HELL", "onStart: rHFlutterBridgeHandler $rHFlutterBridgeHandler")
                    getFlutterBridge().addHandler(rHFlutterBridgeHandler)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once this page is back in front, getChannel again returns its channel rather than one
        // from a page opened later.
        if (ownChannel != null) {
            channel = ownChannel
        }
    }

    // 销毁时移除定位监听
    override fun onDestroy() {
        // If configureFlutterEngine never ran, locationManager was never assigned, and reading it
        // would throw.
        if (this::locationManager.isInitialized) {
            locationManager?.removeUpdates(this)
        }
        // An identity check, so a newer page's channel is not cleared when an older page is
        // destroyed.
        if (channel === ownChannel) {
            channel = null
        }
        super.onDestroy()
    }
}
