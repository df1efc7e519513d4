/*
 * Groups a sub-type name and price with the list of PaymentDetailOwnerEntity items under it and a
 * boolean b.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailSubTypeEntity implements Serializable {
    private String subTypeName;
    private String feePrice;
    private List<PaymentDetailOwnerEntity> ownerEntityList;
    //列表页的check状态添加状态
    private boolean  b = false;

    public String getFeePrice() {
        return feePrice;
    }

    /**
     * The list is kept by reference and returned as is, and it is null when unset.
     */
    public List<PaymentDetailOwnerEntity> getOwnerEntityList() {
        return ownerEntityList;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    /**
     * Returns false until setB(true) is called.
     */
    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public void setOwnerEntityList(List<PaymentDetailOwnerEntity> ownerEntityList) {
        this.ownerEntityList = ownerEntityList;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }
}
