/*
 * Holds five strings for a room entry (a code and a value, each with a Yr counterpart, plus a
 * parent code) behind plain getters and setters that do no conversion or checking.
 */
package com.galnodor.staff.bean.netbean;

public class RoomResponseBean {

    /**
     * Fields are package-private and start null; the getters return them as stored, so callers
     * must handle null themselves.
     */
    String code;
    String codeYr;
    String parentCode;
    String value;
    String valueYr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeYr() {
        return codeYr;
    }

    public void setCodeYr(String codeYr) {
        this.codeYr = codeYr;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueYr() {
        return valueYr;
    }

    public void setValueYr(String valueYr) {
        this.valueYr = valueYr;
    }
}
