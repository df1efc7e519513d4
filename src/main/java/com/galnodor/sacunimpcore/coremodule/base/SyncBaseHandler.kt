/*
 * Contract for handlers that finish at once and return their JSON result.
 */
package com.galnodor.sacunimpcore.coremodule.base

import com.alibaba.fastjson.JSONObject

import io.dcloud.feature.uniapp.bridge.UniJSCallback

interface SyncBaseHandler {

    /**
     * 执行入口接口
     */
    fun execute(options: JSONObject?,  callback: UniJSCallback?): JSONObject?
}
