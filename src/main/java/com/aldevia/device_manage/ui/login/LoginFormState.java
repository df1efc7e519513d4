package com.aldevia.device_manage.ui.login;

/**
 * Validation state of the login form.
 */
class LoginFormState {
}
