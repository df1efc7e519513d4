/*
 * Groups one PaymentDetailTypeEntity with the list of PaymentDetailSubTypeEntity items beneath it,
 * plus a boolean flag, forming the top level of a type, subtype and owner nesting. The getters
 * hand back the stored references, so changes to the returned list show up in this object.
 */
package com.galnodor.staff.bean.payment;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailFinalEntity implements Serializable {
    private PaymentDetailTypeEntity typeEntity;
    private List<PaymentDetailSubTypeEntity> subTypeEntityList;
    /**
     * Defaults to false. The class only stores and returns this value.
     */
    private boolean b;

    public List<PaymentDetailSubTypeEntity> getSubTypeEntityList() {
        return subTypeEntityList;
    }

    public PaymentDetailTypeEntity getTypeEntity() {
        return typeEntity;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public void setSubTypeEntityList(List<PaymentDetailSubTypeEntity> subTypeEntityList) {
        this.subTypeEntityList = subTypeEntityList;
    }

    public void setTypeEntity(PaymentDetailTypeEntity typeEntity) {
        this.typeEntity = typeEntity;
    }
}
