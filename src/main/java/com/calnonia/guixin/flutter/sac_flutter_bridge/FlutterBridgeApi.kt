package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * 用于修饰Flutter和Native通信中，每一个Native被调用的方法。
 */
// 修饰Flutter和Native通信中，每一个Native被调用的方法
@Target(AnnotationTarget.FUNCTION)
annotation class FlutterBridgeApi(val apiName: String = FlutterBridgeApiNameNull)
