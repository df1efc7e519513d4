/*
 * Each constant carries the string placed in a response's code field. It is read through getName,
 * not through the enum's own name.
 */
package com.galnodor.common.web.jsbridge;

/**
 * 业务反馈状态：响应里的 code
 */
public enum JsBridgeResponseCode {
    /** 成功 */
    Success("200"),
    /** 没有权限 */
    NoPermission("300"),
    /** 执行过程中native错误 */
    NativeError("500");

    private final String name;

    JsBridgeResponseCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
