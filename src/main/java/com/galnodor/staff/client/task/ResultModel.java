/*
 * Envelope that Gson fills from each response. Fields missing from the JSON keep their
 * empty-string defaults, while data stays null. A numeric code such as 200 is read as "200".
 */
package com.galnodor.staff.client.task;

public class ResultModel {
    private String code = "";
    private String msg = "";

    private String message = "";

    private Object data;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }
}
