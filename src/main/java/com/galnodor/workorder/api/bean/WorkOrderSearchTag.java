package com.galnodor.workorder.api.bean;

/** A work-order list filter: its number and the name shown for it. */
public class WorkOrderSearchTag {
    private final int id;
    private final String name;

    public WorkOrderSearchTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
