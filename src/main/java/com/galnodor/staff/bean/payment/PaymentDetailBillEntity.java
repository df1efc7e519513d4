/*
 * Holds one bill line's values as plain text: thirteen string fields, each with a getter that
 * returns the stored reference and a setter that replaces it. Nothing is computed, checked or
 * converted here. Every field stays null until its setter runs, and any value passed in is kept
 * exactly as given, including an empty string or null.
 */
package com.galnodor.staff.bean.payment;

public class PaymentDetailBillEntity {

    /**
     * The amount is text, not a number, so callers must parse it themselves. A value such as
     * "12.50" is stored and returned exactly as given, with no rounding and no format check.
     */
    private String feeAmount;
    /**
     * Month, number and owner are free text. Nothing ties them to each other or to feeAmount.
     */
    private String feeMonth;
    private String feeNumber;
    private String feeOwner;
    private String feeReasonDesc;
    /**
     * The time is kept as text, so no date parsing or time-zone handling happens in this class.
     * Comparing or sorting these values requires the caller to parse them first.
     */
    private String feeReasonTime;
    private String feeReasonType;
    private String feeType;
    /**
     * Stored as given, with no format or length check.
     */
    private String mobile;
    /**
     * The object and owner type values are plain strings. No set of allowed values is enforced.
     */
    private String objName;
    private String objType;
    private String ownerType;
    private String subjectName;

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getFeeMonth() {
        return feeMonth;
    }

    public String getFeeNumber() {
        return feeNumber;
    }

    public String getFeeOwner() {
        return feeOwner;
    }

    public String getFeeReasonDesc() {
        return feeReasonDesc;
    }

    public String getFeeReasonTime() {
        return feeReasonTime;
    }

    public String getFeeReasonType() {
        return feeReasonType;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeMonth(String feeMonth) {
        this.feeMonth = feeMonth;
    }

    public void setFeeNumber(String feeNumber) {
        this.feeNumber = feeNumber;
    }

    public void setFeeOwner(String feeOwner) {
        this.feeOwner = feeOwner;
    }

    public void setFeeReasonDesc(String feeReasonDesc) {
        this.feeReasonDesc = feeReasonDesc;
    }

    public void setFeeReasonTime(String feeReasonTime) {
        this.feeReasonTime = feeReasonTime;
    }

    public void setFeeReasonType(String feeReasonType) {
        this.feeReasonType = feeReasonType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
