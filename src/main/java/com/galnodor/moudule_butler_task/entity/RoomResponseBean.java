/*
 * Holds one response entry made of a code and its value, a second code and value pair, and a
 * parentCode, all Strings behind plain accessors.
 */
package com.galnodor.moudule_butler_task.entity;

public class RoomResponseBean {
    String code;
    String codeYr;
    /**
     * Like the other fields, this has no access modifier, so classes in the same package can write
     * it directly without the setter.
     */
    String parentCode;
    String value;
    String valueYr;

    public String getCode() {
        return code;
    }

    public String getCodeYr() {
        return codeYr;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getValue() {
        return value;
    }

    public String getValueYr() {
        return valueYr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeYr(String codeYr) {
        this.codeYr = codeYr;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueYr(String valueYr) {
        this.valueYr = valueYr;
    }
}
