/*
 * Carries five independent string values: code, external name, info, internal name and visit pool
 * name. All start as null, and the getters and setters read and write the fields directly with no
 * defaults or checks, so callers must handle null for any value that was never set.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class DetailOperateResult implements Serializable {
    private String code;
    private String externalName;
    private String info;
    private String internalName;
    private String visitPoolName;

    public String getCode() {
        return this.code;
    }

    public String getExternalName() {
        return this.externalName;
    }

    public String getInfo() {
        return this.info;
    }

    public String getInternalName() {
        return this.internalName;
    }

    public String getVisitPoolName() {
        return this.visitPoolName;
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
