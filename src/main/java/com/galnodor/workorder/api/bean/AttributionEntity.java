package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A responsibility attribution the record list filters by (id "0" 物业, "1" 地产) and its label. */
public class AttributionEntity implements Serializable {
    private String id;
    private String showName;

    public AttributionEntity(String id, String showName) {
        this.id = id;
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    /** The picker's wheel shows this text. */
    @Override
    public String toString() {
        return showName;
    }
}
