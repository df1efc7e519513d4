package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

/**
 * One part paired with one fault reason.
 */
public class WorkOrderPartErrorEntity implements Serializable {

    private WorkOrderDvcPartEntity part;
    private WorkOrderDvcFaultreasonEntity faultreason;


    /**
     * Two entries match when the part id followed by the fault reason id gives the same string.
     * Both objects need part and faultreason set, and obj must be this type.
     */
    @Override
    public boolean equals(Object obj) {
        WorkOrderPartErrorEntity compare = (WorkOrderPartErrorEntity) obj;
        String strOne = part.getDpId() + faultreason.getDfrId();
        String strTwo = compare.getPart().getDpId() + compare.getFaultreason().getDfrId();
        return strOne.equals(strTwo);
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
