package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * Flutter和Native通信的接口类。
 */
// Flutter和Native通信的接口类
interface FlutterBridgeHandler
