/*
 * Combines one PaymentDetailTypeEntity with its list of PaymentDetailSubTypeEntity items and a
 * boolean b.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailFinalEntity implements Serializable {
    /**
     * b is false until setB is called, and only isB and setB touch it.
     */
    private boolean b;
    private PaymentDetailTypeEntity typeEntity;
    private List<PaymentDetailSubTypeEntity> subTypeEntityList;

    /**
     * Returns the stored list itself, or null when unset, so callers need a null check before
     * iterating.
     */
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
