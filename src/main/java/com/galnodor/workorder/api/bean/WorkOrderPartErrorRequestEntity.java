package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class WorkOrderPartErrorRequestEntity implements Serializable {
    private String faultCode;

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }
    private String faultName;

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }
    private String partCode;

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }
    private String partName;

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
