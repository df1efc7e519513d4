/*
 * Pairs a code with a display name for an arrears reason; both getters return an empty string
 * instead of null.
 */
package com.galnodor.staff.bean.newpayment;

/**
 * <b> 描    述 </b>： <p>
 * 欠费原因
 */
public class ArrearsReasonEntity {

    private String arcCode;
    private String arcName;

    public String getArcCode() {
        return arcCode == null ? "" : arcCode;
    }

    public String getArcName() {
        return arcName == null ? "" : arcName;
    }

    public void setArcCode(String arcCode) {
        this.arcCode = arcCode;
    }

    public void setArcName(String arcName) {
        this.arcName = arcName;
    }
}
