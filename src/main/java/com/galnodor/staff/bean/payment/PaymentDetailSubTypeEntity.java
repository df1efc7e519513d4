/*
 * Groups the owner entries that share one subtype name and price. It is the middle level between
 * PaymentDetailFinalEntity and PaymentDetailOwnerEntity. The getters return stored references, so
 * a caller editing getOwnerEntityList() edits this object's list.
 */
package com.galnodor.staff.bean.payment;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailSubTypeEntity implements Serializable {
    private String feePrice;
    private List<PaymentDetailOwnerEntity> ownerEntityList;
    /**
     * Initialised explicitly to false, which is the same value a boolean field gets by default.
     */
    private boolean b = false;

    public String getFeePrice() {
        return feePrice;
    }

    public List<PaymentDetailOwnerEntity> getOwnerEntityList() {
        return ownerEntityList;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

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

    /**
     * Declared after the accessors that use it. Java resolves field references anywhere in the
     * class body, so this placement has no effect on behaviour.
     */
    private String subTypeName;
}
