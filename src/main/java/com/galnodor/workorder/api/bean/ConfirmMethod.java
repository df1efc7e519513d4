/*
 * Holds one entry of five strings, a code, an info text and three name variants, as a Serializable
 * bean whose setters assign directly and whose getters return the stored value.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class ConfirmMethod implements Serializable {

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field null until
     * set.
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

    /**
     * Plain assignment; any string, empty or null, is kept as given.
     */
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
