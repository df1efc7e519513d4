/*
 * Connects Flutter method calls to native handler objects. On construction it finds or registers
 * the SacFlutterBridgePlugin on the engine and makes itself that plugin's call handler, so every
 * incoming call arrives at onMethodCall. addHandler wraps each handler in an interpreter. Calls
 * are routed to the first interpreter that knows the method name, after the built-in canUse query
 * has had its chance. callFlutter goes the other way and always issues the channel call on the
 * main thread.
 */
package com.calnonia.guixin.flutter.sac_flutter_bridge

import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter和Native通信的任务类。
 */
class FlutterBridge(private val flutterEngine: FlutterEngine) : MethodChannel.MethodCallHandler {

    /**
     * Kept in registration order, and onMethodCall picks the first matching interpreter, so an
     * earlier handler wins when two expose the same API name.
     */
    private val interpreters = mutableListOf<FlutterBridgeHandlerInterpreter>()

    // 添加MethodChannel插件到FlutterEngine中
    private var flutterBridgePlugin: SacFlutterBridgePlugin

    /**
     * Reuses a plugin instance already on the engine, so a second bridge on the same engine
     * replaces that plugin's call handler instead of registering another plugin.
     */
    init {
        // 设置插件
        if (flutterEngine.plugins.has(SacFlutterBridgePlugin::class.java)) {
            // 如果已经添加过sac_flutter_bridge这个插件（需要区分是否为该插件）
            val plugin = flutterEngine.plugins[SacFlutterBridgePlugin::class.java]
            if (plugin is SacFlutterBridgePlugin) {
                flutterBridgePlugin = plugin
            } else {
                flutterBridgePlugin = SacFlutterBridgePlugin()
                flutterEngine.plugins.add(flutterBridgePlugin)
            }
        } else {
            // 没有添加过sac_flutter_bridge这个插件
            flutterBridgePlugin = SacFlutterBridgePlugin()
            flutterEngine.plugins.add(flutterBridgePlugin)
        }
        // 将MethodChannel插件的MethodCallHandler修改为自己
        flutterBridgePlugin.setMethodCallHandler(this)
    }

    /**
     * Returns true when it has already answered the call, which tells onMethodCall to stop. canUse
     * expects map arguments such as {methodName: "scan"} and replies with data {canUse: true} or
     * {canUse: false}, depending on whether any handler exposes that name.
     */
    private fun handleCanUseMethod(call: MethodCall, result: MethodChannel.Result): Boolean {
        if (call.method == null) {
            // 方法名为null直接返回“请求参数错误”的响应
            val response = FlutterBridgeResponse.invalidParamsResponse()
            result.success(response.resultMap())
            return true
        }
        when (call.method) {
            "canUse" -> {
                val arguments = call.arguments as Map<*, *>
                if (!arguments.containsKey("methodName")) {
                    // 参数中不包含“methodName”则直接返回“请求参数错误”的响应
                    val response = FlutterBridgeResponse.invalidParamsResponse()
                    result.success(response.resultMap())
                    return true
                }
                val methodName = arguments["methodName"] as? String
                if (methodName == null) {
                    // “methodName”不为字符串类型时直接返回“请求参数错误”的响应
                    val response = FlutterBridgeResponse.invalidParamsResponse()
                    result.success(response.resultMap())
                    return true
                }
                // 判断该方法是否可以被处理
                val canUse = interpreters.any { it.canHandleMethod(methodName) }
                // 要返回的响应中需要加上字段“canUse”
                val response = FlutterBridgeResponse.okResponse().apply {
                    data = mapOf("canUse" to canUse)
                }
                result.success(response.resultMap())
                return true
            }

            else -> {
                return false
            }

        }
    }

    // 添加Handler（将Handler的实现转换为对应的解释器）
    fun addHandler(handler: FlutterBridgeHandler) {
        val interpreter = FlutterBridgeHandlerInterpreter(handler)
        if (interpreter.isValid) {
            if (!interpreters.contains(interpreter)) {
                interpreters.add(interpreter)
            }
        }
    }

    // 调用Flutter侧的方法
    fun callFlutter(request: FlutterBridgeRequest, callback: FlutterCallback?) {
        // MethodChannel calls must run on the platform main thread, so calls from other threads
        // are posted to the main looper and run later.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            // 当前线程为主线程
            flutterBridgePlugin.callFlutter(request, callback)
        } else {
            // 子线程回到主线程
            Handler(Looper.getMainLooper()).post {
                flutterBridgePlugin.callFlutter(request, callback)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val interpreted = handleCanUseMethod(call, result)
        if (interpreted) {
            return
        }
        // 判断该方法是否可以被处理
        val interpreter = interpreters.firstOrNull { it.canHandleMethod(call.method) }
        // An unknown method is answered through success with code 200500, not through
        // notImplemented.
        if (interpreter == null) {
            // 没有找到对应的方法
            val response = FlutterBridgeResponse.nativeErrorResponse()
            result.success(response.resultMap())
            return
        }
        interpreter.handleMethodCall(call, result)
    }

}
