package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 故障件数据类型
 */
public class WorkOrderPartErrorEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    private WorkOrderDvcFaultreasonEntity faultreason;

    public WorkOrderDvcFaultreasonEntity getFaultreason() {
        return faultreason;
    }

    public WorkOrderDvcPartEntity getPart() {
        return part;
    }

    public void setFaultreason(WorkOrderDvcFaultreasonEntity faultreason) {
        this.faultreason = faultreason;
    }

    public void setPart(WorkOrderDvcPartEntity part) {
        this.part = part;
    }

    /**
     * Two entries are equal when part dpId and faultreason dfrId each match as strings.
     * Both objects need part and faultreason set. List.contains, indexOf and remove go
     * through this comparison.
     */
    @Override
    public boolean equals(Object o) {
        WorkOrderPartErrorEntity temp = (WorkOrderPartErrorEntity) o;
        return String.valueOf(this.part.getDpId()).equals(String.valueOf(temp.getPart().getDpId()))
                && String.valueOf(this.faultreason.getDfrId()).equals(String.valueOf(temp.getFaultreason().getDfrId()));
    }

    @Override
    public int hashCode() {
        return 31 * String.valueOf(this.part.getDpId()).hashCode() + String.valueOf(this.faultreason.getDfrId()).hashCode();
    }
}
