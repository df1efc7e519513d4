/*
 * Serializable value for a work order's first-operation type. It has the same five string fields
 * and plain accessors as PrimeOperateStatus, but it is a separate, unrelated class.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 工单首次操作类型
 */
public class PrimeOperateType implements Serializable{
    /**
     * Setting the code leaves externalName, internalName, info and visitPoolName as they were.
     * Each must be set on its own.
     */
    private String code;
    private String externalName;
    private String info;
    private String internalName;
    private String visitPoolName;

    public String getCode() {
        return code;
    }

    public String getExternalName() {
        return externalName;
    }

    public String getInfo() {
        return info;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getVisitPoolName() {
        return visitPoolName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public void setVisitPoolName(String visitPoolName) {
        this.visitPoolName = visitPoolName;
    }
}
