package com.calnonia.guixin.flutter.sac_flutter_bridge

/**
 * Flutter和Native通信的定义文件。
 */

// 当没有设置API名称时，默认名称为"[null]"
const val FlutterBridgeApiNameNull = "[null]"
