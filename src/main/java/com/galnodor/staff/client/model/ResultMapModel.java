/*
 * Generic response envelope: a string status and message mapped from null to "", plus an untyped
 * result returned as stored.
 */
package com.galnodor.staff.client.model;

public class ResultMapModel {

    private String status = "";
    private String message = "";
    private Object result;

    public String getMessage() {
        return message==null?"":message;
    }

    public Object getResult() {
        return result;
    }

    public String getStatus() {
        return status==null?"":status;
    }
}
