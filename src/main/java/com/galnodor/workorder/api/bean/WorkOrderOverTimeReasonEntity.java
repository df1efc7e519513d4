/*
 * Holds one timeout reason with id, enabled flag, display name, sort order and version through
 * plain accessors. toString returns just reasonName, so anything that prints the object shows only
 * the name.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 超时原因
 */
public class WorkOrderOverTimeReasonEntity implements Serializable {

    private String isEnabled;
    private String reasonName;
    /**
     * sort and version are primitive ints, so unset values read as 0.
     */
    private int sort;
    private int version;
    private String id;

    public String getId() {
        return id;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getReasonName() {
        return reasonName;
    }

    public int getSort() {
        return sort;
    }

    public int getVersion() {
        return version;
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

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    @Override
    public String toString() {
        return reasonName;
    }
}
