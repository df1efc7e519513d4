package com.galnodor.moudule_butler_task.entity;

/** One building (or room) row of the region lists: its code and shown value. */
public class BuildResponseBean {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
