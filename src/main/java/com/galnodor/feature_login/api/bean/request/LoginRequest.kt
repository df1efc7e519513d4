/*
 * Carries the username, password and source for the internal login call, each empty by default.
 */
package com.galnodor.feature_login.api.bean.request

class LoginRequest {
    var username: String = ""

    // 服务器登录密码
    var password: String = ""
    var source: String = ""
}
