/*
 * Holds four text fields: a fee amount, object name, object type and pay type. Each is stored and
 * returned as set, so unset ones read as null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class PaymentDetailTypeEntity implements Serializable {
    /**
     * feeAmount is text, so callers that add or compare amounts must parse it and handle null.
     */
    private String feeAmount;
    private String objName;
    private String objType;
    private String payType;

    public String getPayType() {
        return payType;
    }


    public String getFeeAmount() {
        return feeAmount;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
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
