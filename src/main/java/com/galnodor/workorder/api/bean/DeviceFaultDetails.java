package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class DeviceFaultDetails implements Serializable {
    private String faultCode;

    public String getFaultCode() {
        return faultCode;
    }
    private String faultName;

    public String getFaultName() {
        return faultName;
    }
    private String partCode;

    public String getPartCode() {
        return partCode;
    }
    private String partName;

    public String getPartName() {
        return partName;
    }
}
