/*
 * Holds one organisation node for property fees: a code with its display value, the parentCode
 * that links it to a parent node, and a codeYr and valueYr pair kept beside them. All five fields
 * are strings with plain accessors and no null handling, so an unset field reads null.
 */
package com.galnodor.staff.bean.payment;

/**
 * description 物业费的组织
 */
public class PaymentResourceEntity {

    /**
     * code : 00970001
     * value : 住宅事业本部
     * parentCode : 1
     * codeYr : 0000
     * valueYr : 示例公司
     */

    private String code;
    private String value;
    private String parentCode;
    private String codeYr;
    private String valueYr;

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
