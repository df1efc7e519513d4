/*
 * Describes one close reason option, with its name, sort, enabled flag and id all held as Strings,
 * and renders as its name through toString.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

/**
 * 关闭原因
 */
public class WorkOrderCloseReasonEntity implements Serializable {

    /**
     * reasonName : 不让停车
     * sort : 1
     * isEnabled : 1
     * id : 10000
     */

    private String reasonName;
    /**
     * As text, sort values compare lexically unless parsed first, so "10" comes before "9".
     */
    private String sort;
    private String isEnabled;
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

    public String getSort() {
        return sort;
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
        // Returns reasonName directly, so a null name makes toString return null.
        return reasonName;
    }
}
