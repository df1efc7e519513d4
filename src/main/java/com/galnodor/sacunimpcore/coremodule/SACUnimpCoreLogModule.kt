/*
 * Lets uni-app JavaScript write its options and their content field to Logcat off the UI thread,
 * and always returns code "success".
 */
package com.galnodor.sacunimpcore.coremodule

import android.util.Log
import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.common.UniModule

class SACUnimpCoreLogModule :UniModule(){
    val TAG = "LogModule"
    @UniJSMethod(uiThread = false)
    fun log(options: JSONObject): JSONObject? {
        val content = options.getString("content")
        Log.d(TAG, options.toString() + ",,,,," + content)
        val result = JSONObject()
        result["code"] = "success"
        return result
    }
}
