/*
 * Reads a handler object's annotations by reflection and turns them into a table from API name to
 * Kotlin method name, then invokes the matching method when a Flutter call arrives. The table is
 * built once in the constructor, and only methods declared on the handler's own class are scanned,
 * not inherited ones. canHandleMethod consults only this table. handleMethodCall wraps the call in
 * a FlutterBridgeRequest and passes it as the single argument.
 */
package com.calnonia.guixin.flutter.sac_flutter_bridge

import java.lang.reflect.Method
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter和Native通信的接口解释器。
 */
class FlutterBridgeHandlerInterpreter(private val handler: Any) {

    companion object {
        // 获取该Handler下面所有目标Method对应的API名称
        fun getApiNamesOfMethod(handler: Any): Map<String, String> {
            val bridgeApis = mutableMapOf<String, String>()
            val methods = handler.javaClass.declaredMethods
            methods.forEach { method ->
                if (method.isAnnotationPresent(FlutterBridgeApi::class.java)) {
                    val map = getApiNamesOfMethod(method)
                    if (map != null) {
                        bridgeApis.putAll(map)
                    }
                }
            }
            return bridgeApis
        }

        // 获取该Handler是否是一个合法的Flutter和Native通信的Handler对象
        fun getHandlerIsValid(handler: Any): Boolean {
            // A handler is valid only when its own class carries @FlutterBridgeInterface, and
            // addHandler drops invalid ones.
            return handler.javaClass.isAnnotationPresent(FlutterBridgeInterface::class.java)
        }

        // 获取Method中所有以FlutterBridgeApi为注释的API名称--原始方法名的映射关系
        fun getApiNamesOfMethod(method: Method): Map<String, String>? {
            // 判断该方法是否被Flutter和Native通信的注解
            if (method.isAnnotationPresent(FlutterBridgeApi::class.java)) {
                // 如果是的话
                val annotations = method.annotations
                // 获取所有以FlutterBridgeApi为注释的API名称和原始方法名的映射关系
                val nameToMethodMap = mutableMapOf<String, String>()
                for (annotation in annotations) {
                    if (annotation is FlutterBridgeApi) {
                        val apiName = annotation.apiName
                        val methodName = method.name
                        // Without an explicit apiName the method name itself is the key. For
                        // example, @FlutterBridgeApi fun scan gives scan -> scan, while
                        // @FlutterBridgeApi("openScanner") on scan gives openScanner -> scan.
                        if (apiName == FlutterBridgeApiNameNull) {
                            nameToMethodMap[methodName] = methodName
                        } else {
                            nameToMethodMap[apiName] = method.name
                        }
                    }
                }
                return nameToMethodMap
            } else {
                return null
            }
        }
    }

    // 该Handler是否是合法的（以FlutterBridgeInterface标识）
    public var isValid = getHandlerIsValid(handler)

    // Handler中所有以FlutterBridgeApi标识的直接被调用Method": "原始方法名"的映射关系
    private val bridgeApis = mutableMapOf<String, String>()

    init {
        // 读取出所有以"FlutterBridgeApi"为标识的方法
        val methodMap = FlutterBridgeHandlerInterpreter.getApiNamesOfMethod(handler)
        bridgeApis.putAll(methodMap)
    }

    // 根据API名称获取对应的Method对象
    private fun getMethod(methodName: String): Method? {
        val interfaceClass: Class<*> = handler.javaClass
        for (method in interfaceClass.declaredMethods) {
            if (method.isAnnotationPresent(FlutterBridgeApi::class.java)) {
                // Returns the first annotated declared method whose name equals the mapped name.
                // When that name is overloaded, which overload comes first depends on reflection
                // order.
                if (bridgeApis[methodName] != null && bridgeApis[methodName] == method.name) {
                    return method
                }
            }
        }
        return null
    }

    // 该Handler是否可以处理methodName的方法
    fun canHandleMethod(methodName: String): Boolean {
        return bridgeApis.containsKey(methodName)
    }

    // 调用MethodChannel.MethodCallHandler时的回调
    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val methodName = call.method
        // Returns without replying for unknown names; FlutterBridge only routes names that passed
        // canHandleMethod.
        if (!canHandleMethod(methodName)) {
            return
        }
        // 获取FlutterBridgeHandler中对应的方法
        val method = getMethod(methodName)
        if (method != null) {
            // 执行所需方法
            val request = FlutterBridgeRequest(methodName)
            // The annotated method must accept exactly this one FlutterBridgeRequest and reply to
            // Flutter through request.result, because nothing here sends a result.
            request.params = (call.arguments) as Map<String, Any>?
            request.result = result
            method.invoke(handler, request)
        }
    }
}
