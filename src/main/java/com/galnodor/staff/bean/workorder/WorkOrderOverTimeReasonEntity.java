/*
 * Holds one selectable overtime reason: an id, an enabled flag kept as text, a sort position and a
 * version number.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

public class WorkOrderOverTimeReasonEntity implements Serializable {

    private String id;
    private String isEnabled;
    private String reasonName;
    /**
     * sort and version are primitive ints, so values that were never set read as 0.
     */
    private int sort;
    private int version;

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

    /**
     * Returns reasonName alone, so turning the object into text shows just the name. It returns
     * null before setReasonName is called.
     */
    @Override
    public String toString() {
        return reasonName;
    }
}
