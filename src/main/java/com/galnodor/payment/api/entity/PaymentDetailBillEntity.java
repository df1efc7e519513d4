/*
 * Holds thirteen String fields: fee number, type, amount, month and owner; a reason with its type,
 * description and time; object name and type; subject name; mobile; and owner type. Values are
 * stored and returned exactly as set, so unset fields read as null.
 */
package com.galnodor.payment.api.entity;

/**
 * Unlike most entities in this package it does not implement Serializable, so Java serialization
 * of an instance throws NotSerializableException.
 */
public class PaymentDetailBillEntity {

    private String feeNumber;
    private String feeReasonDesc;
    private String feeType;
    /**
     * feeAmount is kept as text, so totals need the caller to parse it and to handle null and
     * non-numeric values.
     */
    private String feeAmount;
    /**
     * feeReasonTime and feeMonth are unparsed strings, and no date format is enforced here.
     */
    private String feeReasonTime;
    private String objType;
    private String subjectName;
    /**
     * mobile is stored as given, with no format check.
     */
    private String mobile;
    private String ownerType;
    private String objName;
    private String feeReasonType;
    private String feeMonth;
    private String feeOwner;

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
