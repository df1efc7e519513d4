/*
 * Carries four text fields for one payment detail through plain accessors, and is marked
 * Serializable so instances can go through Java object serialization.
 */
package com.galnodor.moudule_butler_task.entity;

import java.io.Serializable;

public class PaymentDetailTypeEntity implements Serializable{
    private String payType;
    private String objType;
    private String objName;
    /**
     * Kept as a String, so no numeric parsing or rounding happens here; callers that add or
     * compare amounts must convert the text themselves.
     */
    private String feeAmount;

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
