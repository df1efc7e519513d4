/*
 * Uploads one local file to a URL as a multipart form POST and reports the outcome to a uni-app
 * JavaScript callback. The single companion function parses the header and form-data JSON strings
 * and turns each key into a request header or form field. It appends the file under the part name
 * "file" and sends the request on a background coroutine. Results are built as fastjson objects
 * and delivered on the main thread, carrying either the success code or 100500.
 */
package com.galnodor.sacunimpcore.util

import android.content.Context
import android.util.Log
import app.api.HeaderInterceptor2
import com.galnodor.sacunimpcore.coremodule.SACUnimpResult
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

public class UploadFileHelp {

    companion object {
        /**
         * The function returns at once, and the only outcome is what reaches the callback; with a
         * null callback the upload still runs but nothing is reported.
         */
        public fun uploadFile(context: Context, apiUrl: String?, filePath: String?,header: String?, formData: String?, mimeType: String?,callback: UniJSCallback?) {
            // Runs on the IO dispatcher because execute() blocks. Results go back on Main, and an
            // IOException is logged and reported to the callback with the failure code.
            GlobalScope.launch(Dispatchers.IO){
                try {
                    val client = OkHttpClient().newBuilder().addInterceptor(
                        HeaderInterceptor2()
                    ).build()
                    val headers = JSONObject(header)
                    val formDataJsonObject = JSONObject(formData)
                    val requestBody = MultipartBody.Builder()
                    requestBody.setType(MultipartBody.FORM)
                    // getString turns non-string values into text, so {"id":7} becomes the form
                    // field id=7.
                    formDataJsonObject.keys().forEach { key ->
                        requestBody.addFormDataPart(key, formDataJsonObject.getString(key))
                    }
                    val file= File(filePath)
                    // The part's filename is the file's last path segment, so /sdcard/pics/a.jpg
                    // is sent as a.jpg; the file contents are read while the request body is
                    // written.
                    requestBody.addFormDataPart("file", file.name,RequestBody.create(MediaType.parse(mimeType), file))
                    val request = Request.Builder()
                        .url(apiUrl)
                        .post(requestBody.build())
                        .apply {
                            headers.keys().forEach { key ->
                                addHeader(key, headers.getString(key))
                            }
                        }
                        .build()
                    // use closes the response after the block, so the body has to be read inside
                    // it, as it is below.
                    client.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            val statusCode = response.code()
                            // A missing body becomes an empty string, which leaves the data object
                            // out of the result.
                            val body = response.body()?.string() ?: ""
                            withContext(Dispatchers.Main) {
                                Log.d("OSSResponse:",response.toString())
                                val resultData = com.alibaba.fastjson.JSONObject()
                                resultData.put("code", SACUnimpResult.Code.success)
                                if(body.isNotEmpty()){
                                    val data = com.alibaba.fastjson.JSONObject()
                                    data.put("statusCode", statusCode)
                                    // The body is passed on as raw text, not parsed: a 200 reply
                                    // of {"ok":true} yields data {statusCode:200,
                                    // data:"{\"ok\":true}"}.
                                    data.put("data", body)
                                    resultData.put("data",data)
                                }
                                callback?.invokeAndKeepAlive(resultData)
                            }
                        } else {
                            // Unsuccessful HTTP response: report the failure code to the JS side
                            withContext(Dispatchers.Main) {
                                val resultData = com.alibaba.fastjson.JSONObject()
                                // Only a 2xx status counts as success; any other status gets the
                                // same 100500 code as a network error, with no status code
                                // attached.
                                resultData.put("code", 100500)
                                callback?.invokeAndKeepAlive(resultData)
                            }
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        val resultData = com.alibaba.fastjson.JSONObject()
                        resultData.put("code", 100500)
                        callback?.invokeAndKeepAlive(resultData)
                    }
                }
            }
        }
    }
}
