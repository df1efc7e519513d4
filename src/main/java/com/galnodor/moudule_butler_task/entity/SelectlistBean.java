package com.galnodor.moudule_butler_task.entity;

/** One option of the resident-info pick lists (gender, race, marriage, ...): code and shown value. */
public class SelectlistBean {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
