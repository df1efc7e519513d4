package com.galnodor.sacunimpcore.coremodule.base

import com.alibaba.fastjson.JSONObject

import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 异步类接口
 */
interface AsyncBaseHandler {

    /**
     * 执行入口接口
     */
    fun execute(options: JSONObject?,  callback: UniJSCallback?)
}
