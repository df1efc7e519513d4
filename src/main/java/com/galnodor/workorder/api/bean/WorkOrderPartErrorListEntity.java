/*
 * Groups one WorkOrderDvcPartEntity with a list of WorkOrderDvcFaultreasonEntity objects. The
 * setter keeps, and the getter returns, the caller's own list reference.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 故障件列表类型
 */
public class WorkOrderPartErrorListEntity implements Serializable {

    /**
     * Null until set; no empty list is created here.
     */
    private List<WorkOrderDvcFaultreasonEntity> lstFaultreason;
    private WorkOrderDvcPartEntity part;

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
