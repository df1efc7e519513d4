package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A way of handling a facility order: its name and code. */
public class WorkOrderFacilityMethodEntity implements Serializable {
    private String name;
    private String code;

    public WorkOrderFacilityMethodEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
