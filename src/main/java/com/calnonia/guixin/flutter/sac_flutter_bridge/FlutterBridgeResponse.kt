/*
 * Builds the status responses exchanged over the bridge and converts them to and from the plain
 * maps the method channel carries. Each response is a string code, for example 200200 for success,
 * plus an optional message and data map. The factory methods pair each code with a fixed Chinese
 * message, and responseFromResult parses a map sent back by Flutter.
 */
package com.calnonia.guixin.flutter.sac_flutter_bridge

import java.io.Serializable

// Response的响应状态码
const val FlutterBridgeResponseCodeFlutterError = "200600"
const val FlutterBridgeResponseCodeInvalidParams = "200100"
const val FlutterBridgeResponseCodeNativeError = "200500"
const val FlutterBridgeResponseCodeNoPermission = "200300"
const val FlutterBridgeResponseCodeNotFound = "200404"
const val FlutterBridgeResponseCodeOK = "200200"
const val FlutterBridgeResponseCodeUserCanceled = "200700"

/**
 * Flutter和Native通信的Response类。
 */
class FlutterBridgeResponse(_code: String) : Serializable {
    // Response中的响应状态码
    lateinit var code: String
    // Response中的提示消息
    var message: String? = null
    // Response中的响应数据
    var data: Map<String, Any>? = null

    /**
     * code is lateinit but is assigned here, so every instance has it set.
     */
    init {
        code = _code
    }

    // 返回结果
    fun resultMap(): Map<String, Any> {
        // Keys are code, msg and data, and a null message or data is left out, so okResponse
        // without data yields {code: 200200, msg: 成功}.
        val result = HashMap<String, Any>()
        result["code"] = this.code
        if (this.message != null) {
            result["msg"] = this.message!!
        }
        if (this.data != null) {
            result["data"] = this.data!!
        }
        return result
    }

    /**
     * Each factory call returns a fresh instance, so callers can change message or data without
     * affecting other responses.
     */
    companion object {
        // 无效的请求参数
        fun invalidParamsResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeInvalidParams).apply { message =
                "请求参数错误"
            }
        }

        // Native端出错
        fun nativeErrorResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeNativeError).apply { message =
                "原生端发生错误"
            }
        }

        // 没有权限
        fun noPermissionResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeNoPermission).apply { message =
                "没有对应的权限"
            }
        }

        // 没有找到对应的方法名
        fun notFoundResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeNotFound).apply { message =
                "没有找到对应方法"
            }
        }

        // 成功
        fun okResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeOK).apply { message =
                "成功"
            }
        }

        // 用户取消
        fun userCanceledResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeUserCanceled).apply { message =
                "用户取消"
            }
        }

        // Flutter端报错
        fun flutterErrorResponse(): FlutterBridgeResponse {
            return FlutterBridgeResponse(FlutterBridgeResponseCodeFlutterError).apply { message =
                "Flutter端错误"
            }
        }

        fun responseFromResult(result: Any?): FlutterBridgeResponse {
            // Anything that is not a map, or a map without code, becomes a Flutter error with code
            // 200600.
            if (!(result is Map<*, *>)) {
                return flutterErrorResponse()
            }
            if (!result.containsKey("code")) {
                return flutterErrorResponse()
            }
            // Expects code and msg to be strings and data to be a map; {code: "200300", msg: "x"}
            // gives code 200300, message x and null data.
            val code = result["code"] as String
            val message = result["msg"] as String?
            val data = result["data"] as Map<String, Any>?
            val response = FlutterBridgeResponse(code).apply {
                this.message = message
                this.data = data
            }
            return response
        }
    }
}
