package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * Flutter和Native通信的接口解释器。
 */
class FlutterBridgeInterfaceInterpreter(private val handler: FlutterBridgeHandler)
