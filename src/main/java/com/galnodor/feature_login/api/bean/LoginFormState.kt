/*
 * Validation state of the login form; usernameError alone is reassignable.
 */
package com.galnodor.feature_login.api.bean

import java.io.Serializable

data class LoginFormState(
    var usernameError: Int,
    val passwordError: Int,
    val isDataValid: Boolean = false
):Serializable
