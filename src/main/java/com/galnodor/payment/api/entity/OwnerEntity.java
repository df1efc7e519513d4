/*
 * Holds a customer name and id together with an int moveOutStatus.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class OwnerEntity implements Serializable {

    private String custName;
    private String custId ;
    /**
     * The two-argument constructor relies on this initializer, so moveOutStatus starts at 1. The
     * three-argument constructor overwrites it with the given value.
     */
    private int moveOutStatus = 1;
    public OwnerEntity(String custName,String custId){
        this.custName = custName;
        this.custId = custId;
    }

    /**
     * A null name or id reads as "", even though the constructors and setters store null as given.
     */
    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public int getMoveOutStatus() {
        return moveOutStatus;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setMoveOutStatus(int moveOutStatus) {
        this.moveOutStatus = moveOutStatus;
    }

    public OwnerEntity(String custName,String custId,int moveOutStatus){
        this.custName = custName;
        this.custId = custId;
        this.moveOutStatus = moveOutStatus;
    }
}
