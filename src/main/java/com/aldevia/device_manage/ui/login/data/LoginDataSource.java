package com.aldevia.device_manage.ui.login.data;

/**
 * Where login requests go; the requests themselves are made by LoginSubscribe.
 */
public class LoginDataSource {
}
