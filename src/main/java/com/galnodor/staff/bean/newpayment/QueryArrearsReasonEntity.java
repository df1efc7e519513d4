/*
 * Flat record of seventeen string fields: arc code, name and description, area, arrears amount,
 * butler account, and the customer, object, subject and weihe values. It has only the implicit
 * no-argument constructor, so a new instance starts with every field null and is filled through
 * setters. Each getter turns null into an empty string, so an unset field and a field set to ""
 * read back the same.
 */
package com.galnodor.staff.bean.newpayment;

public class QueryArrearsReasonEntity {


    private String arcCode;
    private String arcName;
    private String arcDesc;
    private String areaId;
    private String areaName;
    /**
     * Kept as a string, so no number rules apply here; an unset amount reads back as an empty
     * string, not "0".
     */
    private String arrearsAmount;
    private String butlerAccount;
    private String custId;
    private String custName;
    /**
     * custPhones is one string that this class never splits, so any separator format is whatever
     * the setter was given.
     */
    private String custPhones;
    private String objectId;
    private String objectName;
    /**
     * objectType is free text with no allowed set checked here, so any value passed to
     * setObjectType is kept.
     */
    private String objectType;
    private String subjectId;
    private String subjectName;
    private String weiheId;
    private String weiheName;

    /**
     * Because null comes back as "", getArcCode().equals(x) cannot throw a NullPointerException,
     * though an unset code then equals "".
     */
    public String getArcCode() {
        return arcCode == null ? "" : arcCode;
    }

    public String getArcDesc() {
        return arcDesc == null ? "" : arcDesc;
    }

    public String getArcName() {
        return arcName == null ? "" : arcName;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getArrearsAmount() {
        return arrearsAmount == null ? "" : arrearsAmount;
    }

    public String getButlerAccount() {
        return butlerAccount == null ? "" : butlerAccount;
    }

    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public String getCustPhones() {
        return custPhones == null ? "" : custPhones;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public String getObjectName() {
        return objectName == null ? "" : objectName;
    }

    public String getObjectType() {
        return objectType == null ? "" : objectType;
    }

    public String getSubjectId() {
        return subjectId == null ? "" : subjectId;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public String getWeiheId() {
        return weiheId == null ? "" : weiheId;
    }

    public String getWeiheName() {
        return weiheName == null ? "" : weiheName;
    }

    /**
     * No validation here or in the other setters; null or blank text is stored as given.
     */
    public void setArcCode(String arcCode) {
        this.arcCode = arcCode;
    }

    public void setArcDesc(String arcDesc) {
        this.arcDesc = arcDesc;
    }

    public void setArcName(String arcName) {
        this.arcName = arcName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public void setButlerAccount(String butlerAccount) {
        this.butlerAccount = butlerAccount;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustPhones(String custPhones) {
        this.custPhones = custPhones;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setWeiheId(String weiheId) {
        this.weiheId = weiheId;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }
}
