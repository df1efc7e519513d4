package com.galnodor.staff.bean.login;

/**
 * 登出 返回响应体
 */

public class LogoutResponseBean {
}
