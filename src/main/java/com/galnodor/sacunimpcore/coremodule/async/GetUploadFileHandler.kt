/*
 * Uploads a file for an async bridge call. execute takes the "params" JSON string, and parseJson
 * pulls the file, target URL, headers and form data out of it. UploadFileHelp.uploadFile then
 * performs the transfer with the SDK context and the same callback. Any exception while parsing or
 * starting the upload is answered with a NativeError code instead.
 */
package com.galnodor.sacunimpcore.coremodule.async

import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import com.galnodor.sacunimpcore.coremodule.base.AsyncBaseHandler
import com.galnodor.sacunimpcore.util.UploadFileHelp

import io.dcloud.feature.uniapp.AbsSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class GetUploadFileHandler : AsyncBaseHandler {
    private var mUniSDKInstance: AbsSDKInstance

    constructor(uniSDKInstance: AbsSDKInstance) {
        this.mUniSDKInstance = uniSDKInstance
    }

    override fun execute(params: JSONObject?, callback: UniJSCallback?) {
        // Shadows the JSONObject argument with its "params" value, which is itself a JSON string.
        val params = params?.getString("params")
        Log.d("GetUploadFileHandler", "uploadFile params: $params")
        //以下是解析入参的例子
        params?.let {
            parseJson(it, callback)
        }
    }

    fun parseJson(jsonString: String, callback: UniJSCallback?) {
        try { // 将 jsonString 转换为 JSONObject
            val json = JSON.parseObject(jsonString)

            // 获取文件路径
            val fileObject = json.getJSONObject("file")
            // Expected shape:
            // {"file":{"path":..,"mimeType":..},"url":..,"header":{..},"formData":{..}}; a missing
            // file, header or formData object throws and ends in the catch below.
            val filePath = fileObject.getString("path")
            val fileName = fileObject.getString("fileName")
            val name = fileObject.getString("name")
            val mimeType = fileObject.getString("mimeType")

            // 获取上传文件地址
            val uploadUrl = json.getString("url")

            // 获取 header 信息
            val headers = json.getJSONObject("header")

            // 获取 formData 信息
            val formData = json.getJSONObject("formData")

            mUniSDKInstance?.context?.let {
                // headers and formData are passed on re-serialised as JSON strings, and the
                // callback goes through to the helper unchanged.
                UploadFileHelp.uploadFile(
                    it,
                    uploadUrl,
                    filePath,
                    headers.toJSONString(),
                    formData.toJSONString(),
                    mimeType,
                    callback
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SACUnimpResult.nativeAsyncResult(SACUnimpResult.Code.NativeError, callback = callback)
        }
    }
}
