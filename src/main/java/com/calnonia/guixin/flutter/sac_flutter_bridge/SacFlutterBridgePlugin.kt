/*
 * Owns the sac_flutter_bridge method channel. Incoming Flutter calls are forwarded to the handler
 * set through setMethodCallHandler, and callFlutter sends native calls out and maps each reply to
 * a FlutterBridgeResponse. channel exists only after onAttachedToEngine, so callFlutter must not
 * run before the plugin is attached.
 */
package com.calnonia.guixin.flutter.sac_flutter_bridge

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter与Native通信的MethodChannel插件。
 */
class SacFlutterBridgePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var methodHandler: MethodChannel.MethodCallHandler;

    /// 调用Flutter的方法
    fun callFlutter(request: FlutterBridgeRequest, callback: FlutterCallback?) {
        // 使用`invokeMethod`调用Flutter中对应的方法
        channel.invokeMethod(request.methodName, request.params, object: MethodChannel.Result {
            // Every outcome reaches the callback through onSuccess. Here the Flutter error message
            // replaces the default one, and a null message is dropped by resultMap.
            override fun error(
                errorCode: String,
                errorMessage: String?,
                errorDetails: Any?
            ) {
                // Flutter端错误
                val response = FlutterBridgeResponse.flutterErrorResponse().apply {
                    message = errorMessage
                }
                callback?.onSuccess(response)
            }

            override fun notImplemented() {
                // Flutter端不含被调用方法名
                callback?.onSuccess(FlutterBridgeResponse.notFoundResponse())
            }

            override fun success(result: Any?) {
                // 默认返回
                val response = FlutterBridgeResponse.responseFromResult(result)
                callback?.onSuccess(response)
            }

        })
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel =
                MethodChannel(flutterPluginBinding.binaryMessenger, "sac_flutter_bridge")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // methodHandler must be set before the first incoming call, otherwise reading the lateinit
        // field throws.
        methodHandler.onMethodCall(call, result);
    }


    // 对象在外面添加
    fun setMethodCallHandler(handler: MethodChannel.MethodCallHandler) {
        methodHandler = handler;
    }

}
