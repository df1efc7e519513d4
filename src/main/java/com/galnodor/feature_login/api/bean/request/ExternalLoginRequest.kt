/*
 * Carries the account and password for the external login call, both empty by default.
 */
package com.galnodor.feature_login.api.bean.request

class ExternalLoginRequest {
    var account: String = ""
    var password: String = ""
}
