/*
 * Routes uni-app JavaScript calls to native handlers chosen by the functionName option. callNative
 * dispatches through AsyncBaseFactory and stores its callback in a field. onActivityResult later
 * uses that callback to send results from activities launched with the two request codes.
 * syncCallNative goes through SyncHandlerFactory and returns the handler's JSON directly.
 */
package com.galnodor.sacunimpcore.coremodule

import android.content.Intent
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseFactory
import com.galnodor.sacunimpcore.coremodule.base.SyncHandlerFactory
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

open class SACUnimpCoreModule : UniModule() {

    companion object {
        /**
         * onActivityResult only forwards results for these request codes, so launched activities
         * must use them.
         */
        val REQUEST_CODE_ORGANIZE = 10001
        val REQUEST_CODE_CHOOSE_FILE = 10002
    }

    /**
     * Holds only the latest callback: each callNative with non-null options replaces it.
     */
    public var callback: UniJSCallback? = null

    val TAG = "SACUnimpCoreModule"

    private fun handleActivityResult(intent: Intent, key: String) {
        if (intent.hasExtra(key)) {
            val result = intent.getStringExtra(key)
            Log.d(TAG, "$key: $result")
            // The extra must be a JSON object string. invokeAndKeepAlive leaves the callback
            // usable for further results.
            callback?.invokeAndKeepAlive(JSON.parseObject(result))
        }
    }

    /**
     * 可以在这个方法中添加相机等操作，现在统一调到一个方法中，根据 functionName参数 名调用不同的方法
     */
    @UniJSMethod(uiThread = true)
    fun callNative(options: JSONObject?, callback: UniJSCallback?) {
        Log.d(TAG, "callNative called with options: $options")

        // Null options get no reply at all.
        if (options == null) {
            Log.d(TAG, "Options are null")
            return
        }

        // 保存 UniJSCallback 对象
        this.callback = callback

        // 获取函数名
        val functionName = options.getString("functionName")
        Log.d(TAG, "Function name: $functionName")

        // A missing functionName throws at !!. When create returns null, the caller receives code
        // "100500" and a message.
        AsyncBaseFactory.create(functionName!!, mUniSDKInstance)?.execute(options, callback) ?: run {
            Log.d(TAG, "Unknown function name: '$functionName'")
            if (callback != null) {
                val result = JSONObject()
                result["code"] = SACUnimpResult.Code.NativeError
                result["message"] = "Unknown function name: '$functionName'"
                callback.invoke(result)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // resultCode is not checked: any returned intent carrying the key is forwarded.
            REQUEST_CODE_ORGANIZE -> data?.let { handleActivityResult(it, "selectedItemsJson") }
            REQUEST_CODE_CHOOSE_FILE -> data?.let { handleActivityResult(it, "chooseFile") }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @UniJSMethod(uiThread = false)
    fun syncCallNative(options: JSONObject?): JSONObject? {
        Log.d(TAG, "syncCallNative called with options: $options")

        if (options == null) {
            Log.d(TAG, "Options are null")
            return JSONObject()
        }

        // 获取函数名
        val functionName = options.getString("functionName")
        Log.d(TAG, "Function name: $functionName")
        // Unknown names return an empty object rather than an error code.
        return SyncHandlerFactory.create(functionName!!, mUniSDKInstance)?.execute(options, null) ?: run {
            Log.d(TAG, "Unknown function name: '$functionName'")
            JSONObject()
        }
    }
}
