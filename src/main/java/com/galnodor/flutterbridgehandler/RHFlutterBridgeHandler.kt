/*
 * Receives calls from the Flutter side through the bridge and answers them by opening native
 * screens, returning app and permission details, posting events, showing surveys or routing to
 * native or web pages. Calls that open another screen store the request and send their answer
 * later, when the host's activity results are passed to onActivityResult. flutterBridgeRequest
 * holds the most recent stored request. resultSubmitted ensures the edit result is answered at
 * most once per editImage or previewLiveVideo call. Scan results arrive through the same
 * onActivityResult entry point and are handled without answering any Flutter request.
 */
package com.galnodor.flutterbridgehandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridgeApi
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridgeHandler
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridgeInterface
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridgeRequest
import com.calnonia.guixin.flutter.sac_flutter_bridge.FlutterBridgeResponse
import com.galnodor.common.util.imgedit.ImageEditActivity
import com.galnodor.common.web.WebViewJSActivity
import com.galnodor.staff.FlutterMainActivity
import com.galnodor.staff.utils.jsbridge.AppInfoBridgeHandler
import app.util.AppUtils
import app.util.RequestBuilder2
import app.util.SurveyHelper
import app.util.UrlParser
import gb.Stats
import org.json.JSONObject

/**
 * Bound to one FlutterMainActivity, which is used as the launch context and as the page a scan
 * result finishes. Edit and scan results reach this handler only if that activity's results are
 * passed to onActivityResult.
 */
@FlutterBridgeInterface
class RHFlutterBridgeHandler(
    val mActivity: FlutterMainActivity
) : FlutterBridgeHandler {

    /**
     * Reset to false by editImage and previewLiveVideo and set true after the edit result is sent,
     * so a repeated result for the same call is dropped.
     */
    private var resultSubmitted = false
    private val TAG = "RHFlutterBridgeHandler"
    /**
     * Overwritten by editImage, previewLiveVideo, getAPPInfo, getUserPermission and nativeRoute,
     * so a late edit result answers whichever of these calls came last.
     */
    private var flutterBridgeRequest: FlutterBridgeRequest? = null
    /**
     * Used both for the image editor and for the player page, so both kinds of result go to the
     * edit-image path in onActivityResult.
     */
    val editImageRequestCode = 10001

    private fun handleEditImgActivityResult(data: Intent) {
        if (resultSubmitted) return
        val isEdited = data.getBooleanExtra("isEdited", false)
        val imgSrc = data.getStringExtra("filePath") ?: ""
        val drawPaths = data.getSerializableExtra("drawPaths")
        val operationType = data.getIntExtra("operationType", 0)
        Log.d("onActivityResult:", "$imgSrc,,,$isEdited")
        // 没有点的路径不回传
        val drawPathsMap: List<Map<String, Any?>> = (drawPaths as? List<Stats>)?.mapNotNull {
            // A path is kept even without a canvas size, with null width and height.
            val canvasSize = mapOf(
                "width" to it.canvasSize()?.width(),
                "height" to it.canvasSize()?.height()
            )
            it.points()?.map { p ->
                mapOf(
                    "x" to p.x(),
                    "y" to p.y()
                )
            }?.let { points ->
                mapOf(
                    "type" to it.type(),
                    "canvasSize" to canvasSize,
                    "points" to points
                )
            }
        } ?: listOf<Map<String, Any?>>()
        val res = FlutterBridgeResponse.okResponse()
        res.data = mapOf(
            "isEdited" to isEdited,
            "filePath" to imgSrc,
            "drawPaths" to drawPathsMap,
            "operationType" to operationType
        )
        // With no stored request nothing is sent and resultSubmitted stays false, so a later
        // result can still be delivered.
        this.flutterBridgeRequest?.let {
            it.result?.success(res.resultMap())
            resultSubmitted = true
            Log.d(TAG, "flutterBridgeRequestisInitialized")
        }
    }

    private fun toJump(params: Map<String, Any?>?) {
        Log.d(TAG, "$params,1111,,")
        // Nothing is launched without params or without a String "src"; isOverwrite falls back to
        // false when absent or not a Boolean.
        params ?: return
        val src = params["src"] as? String
        val isOverwrite = params["isOverwrite"] as? Boolean ?: false
        src?.run {
            val intent = Intent(
                mActivity, ImageEditActivity::class.java
            ).putExtra("EXTRA_IS_OVERWRITE", isOverwrite)
                .putExtra(
                    "IMAGE_SAVE_PATH",
                    this
                )
            // Started for a result so the editor's answer comes back to onActivityResult under
            // editImageRequestCode.
            ActivityCompat.startActivityForResult(
                mActivity,
                intent, editImageRequestCode, null
            )
        }
    }

    /**
     * The three strings may be null and are passed on as null, but each of the four flags must be
     * present as a Boolean.
     */
    private fun toJumpPlayerPage(params: Map<String, Any?>?) {
        params ?: return
        val pkdn = params["pkdn"] as? String
        val projectId = params["projectId"] as? String
        val name = params["cameraName"] as? String
        val isVideoPlaybackEnable = params["isVideoPlaybackEnable"] as? Boolean
        val isReportEnable = params["isReportEnable"] as? Boolean
        val isRejectEnable = params["isRejectEnable"] as? Boolean
        val isApproveEnable = params["isApproveEnable"] as? Boolean
        // Navigates with editImageRequestCode, so the player page's result is parsed as an
        // image-edit result and answers the stored request.
        ARouter.getInstance().build("/review/review-player")
            .withString("pkdn", pkdn)
            .withString("project_id", projectId)
            .withString("name", name)
            .withBoolean("isVideoPlaybackEnable", isVideoPlaybackEnable!!)
            .withBoolean("isReportEnable", isReportEnable!!)
            .withBoolean("isRejectEnable", isRejectEnable!!)
            .withBoolean("isApproveEnable", isApproveEnable!!)
            .navigation(mActivity, editImageRequestCode)
    }

    /**
     * Stores the request and answers nothing here; the reply is sent once the editor returns
     * RESULT_OK with data.
     */
    @FlutterBridgeApi
    fun editImage(request: FlutterBridgeRequest) {
        resultSubmitted = false
        this.flutterBridgeRequest = request
        val params = request.params
        Log.d(TAG, params.toString())
        params?.let {
            toJump(it)
        }
    }

    /**
     * Same answer path as editImage: the reply comes from the player page's activity result.
     */
    @FlutterBridgeApi
    fun previewLiveVideo(request: FlutterBridgeRequest) {
        resultSubmitted = false
        this.flutterBridgeRequest = request
        val params = request.params
        Log.d(TAG, params.toString())
        params?.let {
            toJumpPlayerPage(it)
        }
    }

    @FlutterBridgeApi
    fun getAPPInfo(request: FlutterBridgeRequest) {
        this.flutterBridgeRequest = request
        // Answered at once with fixed values that are not read from the installed package.
        val res = FlutterBridgeResponse.okResponse()
        res.data = mapOf(
            "appName" to "\u81fb\u5fc3", "appId" to "com.galnodor.staff",
            "appVersion" to "1.9.57", "appBuildVersion" to "157",
            "appBuildType" to "release"
        )
        this.flutterBridgeRequest?.let {
            it.result?.success(res.resultMap())
        }
    }

    @FlutterBridgeApi
    fun getUserPermission(request: FlutterBridgeRequest) {
        this.flutterBridgeRequest = request
        val params = request.params
        params?.let {
            val permissionCode = it["permissionCode"] as? String ?: ""
            // True only when the permission list is non-null and contains the code; a missing code
            // is looked up as "".
            val hasPermission = FlutterMainActivity.getPermissionList()?.contains(permissionCode) == true
            val res = FlutterBridgeResponse.okResponse()
            // hasPermission is sent as the text "true" or "false", not as a Boolean.
            res.data = mapOf(
                "permissionCode" to permissionCode,
                "hasPermission" to "$hasPermission"
            )
            this.flutterBridgeRequest?.let {
                it.result?.success(res.resultMap())
            }
        }
    }

    /**
     * Sends no reply to Flutter; eventId falls back to "nhcb_enter", and projectName and
     * encloseName must be Strings.
     */
    @FlutterBridgeApi
    fun setEnergyEvent(request: FlutterBridgeRequest) {
        val params = request.params
        Log.d(TAG, params.toString())
        params?.let {
            val eventId = it["eventId"]?.toString() ?: "nhcb_enter"
            val projectName = it["projectName"] as String
            val encloseName = it["encloseName"] as String
            RequestBuilder2().setKey(eventId).put("project_name", projectName)
                .put("enclose_name", encloseName).post()
        }
    }

    /**
     * Sends no reply to Flutter; both ids must be Strings.
     */
    @FlutterBridgeApi
    fun showQuestionnaire(request: FlutterBridgeRequest) {
        val params = request.params
        Log.d(TAG, params.toString())
        params?.let {
            val hySurveyId = it["hySurveyId"] as String
            val channelId = it["channelId"] as String
            SurveyHelper.showSurveyIfAlive(mActivity, hySurveyId, channelId)
        }
    }

    @FlutterBridgeApi
    fun nativeRoute(request: FlutterBridgeRequest) {
        this.flutterBridgeRequest = request
        val params = request.params
        params?.let {
            // 跳转类型（1：本地页面，2：外联链接）
            val redirectType = (it["redirectType"] as? String)?.toIntOrNull() ?: 0
            val redirectUrl = it["redirectUrl"] as? String ?: ""
            val miniProgramType = (it["miniProgramType"] as? String)?.toIntOrNull() ?: 0
            // The title falls back to "0" when userInfo or displayTitle is missing.
            val mUserInfo = it["userInfo"] as? Map<String?, Any?>?
            val title = (mUserInfo?.get("displayTitle") as? String) ?: "0"
            appletJump(mActivity, redirectType, redirectUrl, miniProgramType, title)
        }
    }

    /**
     * 小程序跳转
     *
     * @redirectType 跳转类型（1：本地页面，2：外联链接，5：小程序）
     */
    fun appletJump(
        context: Context,
        redirectType: Int,
        redirectUrl: String,
        miniProgramType: Int,
        displayTitle: String
    ) {
        val mRedirectUrl = redirectUrl
        if (TextUtils.isEmpty(mRedirectUrl)) return
        // For local pages, the query is cut from the route path only when UrlParser finds params.
        // Each param becomes a String extra, so if "/a/b?x=1" parses to x=1, it builds "/a/b" with
        // x set to "1".
        if (redirectType == 1 && !TextUtils.isEmpty(mRedirectUrl)) {
            var path = mRedirectUrl
            val urlParser = UrlParser.parse(mRedirectUrl)
            val params = urlParser.params
            if (params != null && params.isNotEmpty()) {
                if (mRedirectUrl.contains("?")) {
                    path = mRedirectUrl.substring(0, mRedirectUrl.indexOf("?"))
                }
                val builder = ARouter.getInstance().build(path)
                for ((key, value) in params.entries) {
                    builder.withString(key, value)
                }
                builder.navigation()
            } else {
                ARouter.getInstance().build(path).navigation()
            }
        } else if (redirectType == 2) {
            // Opens the web page with AppInfoBridgeHandler's class name, so the web view is given
            // that handler for its JS calls.
            val intent = Intent(
                context, WebViewJSActivity::class.java
            )
            intent.putExtra("jump_url", mRedirectUrl)
            intent.putExtra("jump_title", displayTitle)
            intent.putExtra("bridge_handler", AppInfoBridgeHandler::class.java.name)
            context.startActivity(intent)
        } else if (redirectType == 4) {
            // 类型4不做处理
        } else if (redirectType == 5) {
            // Type 5 passes the full redirectUrl, project part included, to handleToApplet.
            handleToApplet(context, redirectUrl)
        }
    }

    /**
     * 解析小程序地址
     * urlInfo {项目信息,pagepath?param1=value&param2=value}
     */
    fun handleToApplet(context: Context?, urlInfo: String) {
        var projectInfo = ""
        var urlQueryStr = ""
        // Splits only at the first comma. For example, "p1,pages/index?a=1" gives projectInfo
        // "p1", path "pages/index" and query "a=1". Without a comma urlQueryStr stays empty and
        // the method returns.
        if (urlInfo.contains(",")) {
            projectInfo = urlInfo.substring(0, urlInfo.indexOf(","))
            urlQueryStr = urlInfo.substring(urlInfo.indexOf(",") + 1)
        }
        if (TextUtils.isEmpty(urlQueryStr)) return

        val params = HashMap<String, String>()
        if (urlQueryStr.contains("?")) {
            val path = urlQueryStr.substring(0, urlQueryStr.indexOf("?"))
            val query = urlQueryStr.substring(urlQueryStr.indexOf("?") + 1)
            // An empty path or query is left out of the map, so "p1,?a=1" stores only query "a=1".
            if (!TextUtils.isEmpty(path)) params["path"] = path
            if (!TextUtils.isEmpty(query)) params["query"] = query
        } else {
            params["path"] = urlQueryStr
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled; other request codes are ignored.
        if (requestCode == editImageRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { handleEditImgActivityResult(it) }
            }
        } else if (requestCode == 4112) { // 扫码返回
            if (resultCode == Activity.RESULT_OK) {
                mActivity.finish()
                data?.let { handleScanQRCodeResult(resultCode, it) }
            }
        }
    }

    /**
     * 处理扫码信息
     */
    fun handleScanQRCodeResult(resultCode: Int, data: Intent?) {
        // Two formats are accepted: a braced comma list such as "{energy, a, b, c}", or Base64
        // text holding JSON.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                val base64 = data.getStringExtra("data")

                if (base64.isNullOrEmpty()) {
                    Log.e("@@@@@@@@@", "base64 input null")
                    return
                }
                try {
                    // The length check rejects a bare "{}". The check only needs both braces
                    // somewhere in the text, and removeSurrounding strips them only when they are
                    // the first and last characters.
                    if (base64.contains("{") && base64.contains("}") && base64.length > 2) {
                        val resList =
                            base64.removeSurrounding("{", "}").trim().split(",")
                                .map { it.trim() }
                        // Fewer than four items shows the invalid-code notice. A list of four or
                        // more whose first item is not "energy" ends without any action.
                        if (resList.size < 4) {
                            AppUtils.showNotice("该二维码不合法，请重新扫描", mActivity)
                            return
                        }
                        if (resList[0] == "energy") {
                            // The energy scan page receives the raw scanned text, braces included.
                            FlutterMainActivity.openEnergyScanPage(mActivity, base64)
                            return
                        }
                    } else {
                        Log.e("@@@@@@@@@", "base64 $base64")
                        // Decoding as Base64, then UTF-8 text, then JSON with "URL" and "PARAM". A
                        // failure at any step lands in the catch block and shows the same
                        // invalid-code notice.
                        val decodeBase64 = Base64.decode(base64, Base64.DEFAULT)
                        val content = String(decodeBase64, Charsets.UTF_8)
                        val jsonObject = JSONObject(content)
                        val url = jsonObject.getString("URL")
                        val param = jsonObject.getString("PARAM")
                        // PARAM is passed whole as the "params" String extra of the route named by
                        // URL.
                        ARouter.getInstance().build(url).withString("params", param).navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showNotice("该二维码不合法，请重新扫描", mActivity)
                }
            }
        }
    }

}
