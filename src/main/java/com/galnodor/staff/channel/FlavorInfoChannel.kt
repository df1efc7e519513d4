/*
 * Answers getFlavorInfo calls from Flutter with the build flavor, the stage and the IoT API base
 * URL, encoded as one JSON string.
 */
package com.galnodor.staff.channel

import com.galnodor.common.oldarch.net.NetConfigHelper
import app.config.AppConfig
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

object FlavorInfoChannel {
    
    private fun handleGetFlavorInfoCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getFlavorInfo" -> {
                val resultJSON = JSONObject()
                // The reply is JSON text, not a map, so the Dart side has to decode it; "prod" is
                // passed to both NetConfigHelper lookups.
                resultJSON.put("flavor", NetConfigHelper.getFlavor("prod"))
                resultJSON.put("baseUrl",AppConfig.iotApiV2Url)
                resultJSON.put("stage",NetConfigHelper.getStage("prod"))
                result.success(resultJSON.toString())
            }
            else -> result.notImplemented()
        }
    }
    
    /**
     * Calling register again on the same engine replaces the earlier handler for this channel
     * name.
     */
    fun register(flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        val getFlavorInfoChannel = MethodChannel(messenger, "com.galnodor.staff/getFlavorInfo")
        getFlavorInfoChannel.setMethodCallHandler { call, result ->
            handleGetFlavorInfoCall(call, result)
        }
    }
}
