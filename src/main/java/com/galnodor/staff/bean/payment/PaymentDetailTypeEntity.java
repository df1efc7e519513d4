/*
 * Carries the header values for one payment type: amount, object name, object type and pay type,
 * all held as strings. Values are stored and returned unchanged, and nothing is parsed or
 * validated.
 */
package com.galnodor.staff.bean.payment;

import java.io.Serializable;

public class PaymentDetailTypeEntity implements Serializable {

    /**
     * Text rather than a number, so any sum of amounts must be computed by the caller after
     * parsing.
     */
    private String feeAmount;
    private String objName;
    private String objType;
    private String payType;

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
    }

    public String getPayType() {
        return payType;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
