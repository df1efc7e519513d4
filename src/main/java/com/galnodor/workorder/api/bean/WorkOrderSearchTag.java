package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A status filter of the order lists: its id (the state sent) and its text. */
public class WorkOrderSearchTag implements Serializable {
    private int id;
    private String content;

    public WorkOrderSearchTag(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }
}
