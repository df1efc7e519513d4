package com.calnonia.guixin.flutter.sac_flutter_bridge

import java.io.Serializable
import io.flutter.plugin.common.MethodChannel

/**
 * Flutter和Native通信的Request类。
 */
class FlutterBridgeRequest(private val _methodName: String) : Serializable {
    // Request中的方法名
    var methodName = _methodName
    // Request中的请求参数
    var params: Map<String, Any>? = null
    // Request中的回调对象
    var result: MethodChannel.Result? = null
}
