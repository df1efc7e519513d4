package com.galnodor.staff.bean.login;

/***
 * 登出 请求实体
 */

public class LogoutRequestBean {
}
