/*
 * Holds one owner-level fee entry, the innermost level beneath PaymentDetailSubTypeEntity, as
 * strings plus two boolean flags. Most accessors just store and return values. yearMonth is the
 * exception: both its setter and its getter turn null into an empty string, so callers can compare
 * or concatenate it without a null check. The class extends BaseEntity with itself as the type
 * argument.
 */
package com.galnodor.staff.bean.payment;

import base.BaseEntity;

import java.io.Serializable;

public class PaymentDetailOwnerEntity extends BaseEntity<PaymentDetailOwnerEntity> implements Serializable {
    private String areaId;
    private String areaName;

    /**
     * Defaults to false until setCheck is called.
     */
    private boolean check;
    /**
     * The amount and the price are both held as text, so any arithmetic on them must parse them
     * first. No relation between the two is enforced.
     */
    private String feeAmount;
    private String feeId;
    private String feeMonth;
    private String feeOwner;
    private String feePrice;
    private String feeType;
    /**
     * The field is named isOwner, but its accessors are isOwner() and setOwner(boolean). Under
     * JavaBeans naming these form a property called owner, not isOwner. Tools that map by field
     * name and tools that map by accessor name can therefore see different keys.
     */
    private boolean isOwner;
    private String objName;
    private String objType;
    /**
     * The owner, subject and area identifiers are stored independently of their matching names.
     * Setting one does not update the other.
     */
    private String ownerId;
    private String subjectId;
    private String subjectName;
    private String yearMonth;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getFeeId() {
        return feeId;
    }

    public String getFeeMonth() {
        return feeMonth;
    }

    public String getFeeOwner() {
        return feeOwner;
    }

    public String getFeePrice() {
        return feePrice;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * The null check covers an instance whose field was never set through setYearMonth. For
     * example, a newly created object returns "" here rather than null.
     */
    public String getYearMonth() {
        return yearMonth == null ? "" : yearMonth;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setFeeMonth(String feeMonth) {
        this.feeMonth = feeMonth;
    }

    public void setFeeOwner(String feeOwner) {
        this.feeOwner = feeOwner;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setYearMonth(String yearMonth) {
        // Normalising on write means setYearMonth(null) followed by getYearMonth() gives "". Any
        // non-null value, even a blank one, is stored unchanged.
        this.yearMonth = null == yearMonth ? "" : yearMonth;
    }

    /**
     * Declares no members. As a static nested class it can be created without an owning instance.
     */
    public static class ParamsBean {

    }
}
