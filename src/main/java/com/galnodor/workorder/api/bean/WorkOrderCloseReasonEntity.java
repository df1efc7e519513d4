/*
 * Represents one selectable close reason as four strings, an id, an enabled flag, a name and a
 * sort value, behind plain accessors, with toString returning only the reason name.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class WorkOrderCloseReasonEntity implements Serializable {
    private String id;
    private String isEnabled;
    private String reasonName;
    /**
     * sort is a String, so ordering by it compares characters: "10" sorts before "9".
     */
    private String sort;


    public String getId() {
        return this.id;
    }

    public String getIsEnabled() {
        return this.isEnabled;
    }

    public String getReasonName() {
        return this.reasonName;
    }

    public String getSort() {
        return this.sort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Yields null when reasonName is unset.
        return this.reasonName;
    }
}
