/*
 * Pairs one part with a whole list of fault reasons, where WorkOrderPartErrorEntity holds a single
 * part and reason pair.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;

public class WorkOrderPartErrorListEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    /**
     * The setter keeps the caller's list reference without copying it, so later changes to that
     * list show here. The field is null until set.
     */
    private List<WorkOrderDvcFaultreasonEntity> lstFaultreason;


    public List<WorkOrderDvcFaultreasonEntity> getLstFaultreason() {
        return lstFaultreason;
    }

    public WorkOrderDvcPartEntity getPart() {
        return part;
    }

    public void setLstFaultreason(List<WorkOrderDvcFaultreasonEntity> lstFaultreason) {
        this.lstFaultreason = lstFaultreason;
    }

    public void setPart(WorkOrderDvcPartEntity part) {
        this.part = part;
    }
}
