/*
 * Receives every reply from a Flutter call, including errors and missing methods.
 */
package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * Flutter和Native通信的接口回调方法，如果前端有返回值则会通过这个方式回调回来。
 */
interface FlutterCallback {
    fun onSuccess(response: FlutterBridgeResponse)
}
