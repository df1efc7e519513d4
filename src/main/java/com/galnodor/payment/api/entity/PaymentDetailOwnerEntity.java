/*
 * Extends TreeNode2, typed on this class, and carries area, object, owner, fee and subject
 * details. It also holds a check flag, an owner flag and a year-month label. Most fields are plain
 * Strings that read back as null when unset. yearMonth is the one field normalized so that it
 * never reads as null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

import tree.TreeNode2;

public class PaymentDetailOwnerEntity extends TreeNode2<PaymentDetailOwnerEntity> implements Serializable {
    private String feeType;
    /**
     * feePrice and feeAmount are separate text values, and nothing here derives one from the
     * other.
     */
    private String feePrice;
    private String areaId;
    private String areaName;
    private String objName;
    private String objType;
    private String ownerId;
    private String feeId;
    private String subjectId;
    private String subjectName;
    //债务人
    private String feeOwner;
    //欠费月
    private String feeMonth;
    //数据返回中欠费金额
    private String feeAmount;

    /**
     * check starts false and changes only through setCheck.
     */
    private boolean check;

    //判断当前节点是否是租客
    private boolean isOwner;

    private String yearMonth;

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(String feePrice) {
        this.feePrice = feePrice;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getFeeOwner() {
        return feeOwner;
    }

    public void setFeeOwner(String feeOwner) {
        this.feeOwner = feeOwner;
    }

    public String getFeeMonth() {
        return feeMonth;
    }

    public void setFeeMonth(String feeMonth) {
        this.feeMonth = feeMonth;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isOwner() {
        return isOwner;
    }

    /**
     * Because of the isOwner/setOwner pair, JavaBeans-style tools see a property named owner, not
     * isOwner. This matters to any code that maps properties by name.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getYearMonth() {
        return  yearMonth == null?"":yearMonth;
    }

    /**
     * The setter stores null as "". The getter repeats the check because the field starts as null
     * before any set. Together they ensure getYearMonth never returns null.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth == null?"":yearMonth;
    }

    public static class ParamsBean {
    }

}
