package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.Objects;

/**
 * One part paired with one fault reason.
 */
public class WorkOrderPartErrorEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    private WorkOrderDvcFaultreasonEntity faultreason;


    /**
     * Two entries match when their part ids are equal and their fault reason ids are equal.
     * Both objects need part and faultreason set, and obj must be this type.
     */
    @Override
    public boolean equals(Object obj) {
        WorkOrderPartErrorEntity compare = (WorkOrderPartErrorEntity) obj;
        return Objects.equals(part.getDpId(), compare.getPart().getDpId())
                && Objects.equals(faultreason.getDfrId(), compare.getFaultreason().getDfrId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(part.getDpId(), faultreason.getDfrId());
    }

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
}
