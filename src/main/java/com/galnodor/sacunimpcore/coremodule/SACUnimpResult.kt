package com.galnodor.sacunimpcore.coremodule

import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.uniapp.bridge.UniJSCallback

object SACUnimpResult {
    // 这里申明 Code，用来统一规范成功失败的code
    object Code {
        /**
         * These are var, so a reassignment anywhere changes the code every module reports.
         */
        var success: String = "100200" // 成功
        var NoPermission: String = "100300" // 没有权限
        var NotFoundHandler: String  = "100400" // 没有找到处理器
        var NativeError: String  = "100500" // 执行过程中native错误
        var IllegaRequest: String  = "100600" // 非法请求
        var UserCancle: String  = "100700" // 用户取消
    }
    /**
     * 异步处理方法，返回结果
     * @param code 处理结果码
     * @param data 处理结果数据
     * @param callback uni回调对象
     */
    fun nativeAsyncResult(
        code: String?,
        data: JSONObject? = null,
        callback: UniJSCallback?
    ) {
        val result = JSONObject()
        result["code"] = code
        result["data"] = data
        // invokeAndKeepAlive lets the same callback be invoked again for later results.
        callback?.invokeAndKeepAlive(result)
    }

    /**
     * 同步处理方法，返回字符串结果
     * @param code 处理结果码
     * @param data  处理结果数据
     */
    fun nativeBackResultString(code: String?, data: JSONObject?): String {
        // Same code/data shape as nativeSyncResult, but serialized for passing through Intent
        // extras or string returns.
        val result = JSONObject()
        result["code"] = code
        result["data"] = data
        return result.toJSONString()
    }

    /**
     * 同步处理方法，返回结果
     * @param code 处理结果码
     * @param data  处理结果数据
     * @return 处理结果
     */
    fun nativeSyncResult(
        code: String?,
        data: JSONObject? = null
    ): JSONObject? {
        val result = JSONObject()
        result["code"] = code
        result["data"] = data
        return result
    }

}
