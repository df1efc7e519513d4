/*
 * Wraps the DCUniMPSDK mini-program runtime behind one shared helper. init configures and starts
 * the SDK, open launches a mini-program or brings a running one back, and releaseWgt unpacks a wgt
 * package for appId. Each IUniMP returned by openUniMP is kept in mUniMPCaches, keyed by appid.
 * The map is read by open, by the capsule close callback and by the close methods. The
 * enableBackground flag set in init decides whether a running mini-program is hidden and reused or
 * closed and dropped. Until init runs the flag is false, so open always starts a new instance.
 */
package com.galnodor.sacunimpcore.util

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.sdk.MenuActionSheetItem
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import org.json.JSONObject

class SACUnimpHelp private constructor() {

    private val TAG = "SACUnimapp"
    private val uiHandler = Handler(Looper.getMainLooper())
    private var enableBackground = false;


    companion object {
        @Volatile
        private var instance: SACUnimpHelp? = null
        fun getInstance(): SACUnimpHelp =
            instance ?: synchronized(this) {
                instance ?: SACUnimpHelp().also { instance = it }
            }
    }

    /**
     * Holds the latest IUniMP for each appid. open replaces the entry whenever it starts a new
     * instance, and only the capsule close callback removes entries.
     */
    var mUniMPCaches = HashMap<String, IUniMP>()


    /**
     * Stores the background flag, builds the SDK configuration with one extra menu item and
     * registers the close-button callback. The result of initialize is only logged, so callers are
     * not told whether startup succeeded.
     */
    fun init(context: Application, enableBackground: Boolean) {
        this.enableBackground = enableBackground;
        val items = listOf(
            MenuActionSheetItem(
                "关于",
                "gy"
            )
        )

        val initConfig: DCSDKInitConfig = DCSDKInitConfig.Builder()
            .setCapsule(true) //原生导航胶囊按钮样式
            .setMenuDefFontSize("16px") //原生导航栏菜单字体大小
            .setMenuDefFontColor("#FF333333") //原生导航栏菜单字体颜色
            .setMenuDefFontWeight("normal") //原生导航栏菜单字体粗细
            .setMenuActionSheetItems(items) //设置原生导航栏右上角菜单样式
            .setEnableBackground(enableBackground) //是否允许返回至后台
            .setUniMPFromRecents(true)
            .build()


        DCUniMPSDK.getInstance().initialize(
            context,
            initConfig,
            IDCUniMPPreInitCallback { success -> Log.d(TAG, "onInitFinished----" + success) }
        )

        //点击原生导航处的 X 时触发：允许后台时隐藏，否则关闭并移出缓存
        DCUniMPSDK.getInstance()
            .setCapsuleCloseButtonClickCallBack { appid ->
                if (mUniMPCaches.containsKey(appid)) {
                    val mUniMP = mUniMPCaches[appid]
                    // Nothing happens for an appid that is not cached or not running. When
                    // backgrounding is off the entry is also removed, so a later open starts a
                    // fresh instance.
                    if (mUniMP != null && mUniMP.isRuning) {
                        if (enableBackground) {
                            mUniMP.hideUniMP()
                        } else {
                            mUniMP.closeUniMP()
                            mUniMPCaches.remove(appid)
                        }
                    }
                }
            }

    }


    /**
     * Copies the SDK's version JSON for appId into Gson and returns the value at key as a string,
     * or an empty string when the key is absent. For example, {"code":100} read with key "code"
     * returns "100".
     */
    private fun getAppVersionInfo(appId: String, key: String): String {
        val appVersionInfo: JSONObject = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
        val jsonObject = Gson().fromJson(appVersionInfo.toString(), JsonObject::class.java)
        val versionCode = jsonObject?.let { it.get(key)?.asString }
        val value = versionCode ?: ""
        Log.e(TAG, "existsApp，${key}：" + value)
        return value

    }

    /**
     * @return 版本code
     */
    fun getAppVersionCode(appId: String) = getAppVersionInfo(appId, "code")

    /**
     * @return 版本name
     */
    fun getAppVersionName(appId: String) = getAppVersionInfo(appId, "name")


    fun isExistsApp(appId: String): Boolean {
        return DCUniMPSDK.getInstance().isExistsApp(appId)

    }


    /**
     * Leaves the open path unset when uniPath is empty, so the mini-program opens without a
     * specific page.
     */
    fun open(context: Context, appId: String, uniPath: String = "") {
        val openConfig = UniMPOpenConfiguration()
        if (uniPath.isNotEmpty()) {
            openConfig.path = uniPath
        }

        // With backgrounding on, a cached instance that is still running is shown again instead of
        // opened anew, and uniPath is ignored in that case.
        if (enableBackground) {
            if (mUniMPCaches.containsKey(appId)) {
                val uniMP = mUniMPCaches[appId]
                if (uniMP != null && uniMP.isRuning) {
                    val mUniMP = mUniMPCaches[appId]
                    mUniMP?.showUniMP(); // 将uniapp应用显示在前台
                    Log.d(TAG, "isRuning");
                    return
                }
            }
        }
        // Any other case opens a new instance, which replaces the cached entry for its appid.
        val uniMP = DCUniMPSDK.getInstance().openUniMP(context, appId, openConfig)
        mUniMPCaches.put(uniMP.appid, uniMP)
        Log.d(TAG, "noRuning");

    }

    /**
     * Closes the cached instance only if it is running. The entry stays in mUniMPCaches
     * afterwards.
     */
    fun closeUniappById(appId: String) {
        mUniMPCaches[appId]?.takeIf { it.isRuning }?.closeUniMP()
    }

    fun closeAllUniapp() {
        // Closes every cached instance that is running. No entries are removed from the map.
        mUniMPCaches.values.filter { it?.isRuning == true }.forEach(IUniMP::closeUniMP)
    }

    /**
     * Calls the listener with true only when the SDK reports code 1. A null listener is replaced
     * by one that does nothing, so the result is dropped.
     */
    fun releaseWgt(appId: String, wgtPath: String, listener: ((Boolean) -> Unit)? = null) {
        val onResult: (Boolean) -> Unit = listener ?: { }

        // The release runs from the main looper, so this method returns before the release starts
        // and the result always arrives later.
        uiHandler.post {
            val configuration = UniMPReleaseConfiguration  ()
            configuration.wgtPath = wgtPath

            try {
                DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration) { code, pArgs ->
                    onResult(code == 1)
                    Log.d(TAG, "releaseWgtToRunPath:" + code)
                }
            } catch (e: ClassNotFoundException) {
                // If starting the release throws, including when SDK classes are absent, the
                // callback receives false.
                Log.e(TAG, "ClassNotFoundException: ${e.message}")
                onResult(false)
            } catch (e: NoClassDefFoundError) {
                Log.e(TAG, "NoClassDefFoundError: ${e.message}")
                onResult(false)
            } catch (e: Exception) {
                Log.e(TAG, "Exception: ${e.message}")
                onResult(false)
            }
        }
    }


}
