/*
 * Flat serializable record of seventeen string fields that groups arc, area, customer, object,
 * subject and weihe values with an arrears amount. Each field has a getter that returns "" in
 * place of null and a plain setter, with no checks or derived values.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

/**
 * Nothing here validates or converts input. Setters store whatever reference they receive,
 * including null, and the null shows up only as "" through the getter.
 */
public class QueryArrearsReasonEntity implements Serializable {

    private String arcCode;
    private String arcDesc;
    private String arcName;
    private String areaId;
    private String areaName;
    /**
     * The amount is kept as text, so a caller that sums or compares amounts must parse it and
     * handle the "" returned when it is unset.
     */
    private String arrearsAmount;
    private String butlerAccount;
    private String custId;
    private String custName;
    /**
     * custPhones is a single String that the class never splits or checks, so whatever format it
     * carries is left to the caller to interpret.
     */
    private String custPhones;
    private String objectId;
    private String objectName;
    /**
     * objectType is a free string; no set of allowed values is enforced here.
     */
    private String objectType;
    private String subjectId;
    private String subjectName;
    private String weiheId;
    private String weiheName;

    /**
     * Each getter follows this pattern, so an empty string means unset, set to null, or set to "",
     * and the record cannot tell these apart.
     */
    public String getArcCode() {
        return arcCode == null?"":arcCode;
    }

    public String getArcDesc() {
        return arcDesc == null?"":arcDesc;
    }

    public String getArcName() {
        return arcName == null?"":arcName;
    }

    public String getAreaId() {
        return areaId == null?"":areaId;
    }

    public String getAreaName() {
        return areaName == null?"":areaName;
    }

    public String getArrearsAmount() {
        return arrearsAmount == null?"":arrearsAmount;
    }

    public String getButlerAccount() {
        return butlerAccount == null?"":butlerAccount;
    }

    public String getCustId() {
        return custId == null?"":custId;
    }

    public String getCustName() {
        return custName == null?"":custName;
    }

    public String getCustPhones() {
        return custPhones == null?"":custPhones;
    }

    public String getObjectId() {
        return objectId == null?"":objectId;
    }

    public String getObjectName() {
        return objectName == null?"":objectName;
    }

    public String getObjectType() {
        return objectType == null?"":objectType;
    }

    public String getSubjectId() {
        return subjectId == null?"":subjectId;
    }

    public String getSubjectName() {
        return subjectName == null?"":subjectName;
    }

    public String getWeiheId() {
        return weiheId == null?"":weiheId;
    }

    public String getWeiheName() {
        return weiheName == null?"":weiheName;
    }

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
