/*
 * Holds the outcome of a login attempt. One constructor sets the user view for success and the
 * other sets an Integer error code, so the field that was not set stays null.
 */
package com.aldevia.device_manage.ui.login;

/**
 * Authentication result : success (user details) or error message.
 */
public class LoginResult {
    private LoggedInUserView success;
    private Integer error;

    LoginResult(Integer error) {
        this.error = error;
    }

    Integer getError() {
        return error;
    }

    LoggedInUserView getSuccess() {
        return success;
    }

    LoginResult(LoggedInUserView success) {
        this.success = success;
    }
}
