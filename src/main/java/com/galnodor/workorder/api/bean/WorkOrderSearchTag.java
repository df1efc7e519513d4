package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A status filter of the order lists: its code and its name. */
public class WorkOrderSearchTag implements Serializable {
    private int code;
    private String name;

    public WorkOrderSearchTag(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
    private String content;

    public String getContent() {
        return content;
    }
    private int id;

    public int getId() {
        return id;
    }
}
