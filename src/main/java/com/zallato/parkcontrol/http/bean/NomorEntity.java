package com.zallato.parkcontrol.http.bean;

/**
 * Common reply of the parking API: code, msg and a data value whose shape depends on the call
 * (the image address for getImage).
 */
public class NomorEntity {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
