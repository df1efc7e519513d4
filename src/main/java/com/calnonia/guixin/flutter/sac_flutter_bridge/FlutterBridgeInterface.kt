package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * 修饰Flutter和Native通信的接口类。
 */

@Target(AnnotationTarget.CLASS)
annotation class FlutterBridgeInterface
