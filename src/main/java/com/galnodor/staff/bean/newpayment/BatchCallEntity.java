/*
 * Holds one row of a butler's batch phone reminder list: the area, butler, object and customer it
 * refers to, plus the amount owed and the subject names. It can be passed between Android
 * components as a Parcelable. An instance is either built from an icon status through the public
 * constructor and then filled by setters, or rebuilt from a Parcel by CREATOR or readFromParcel.
 * writeToParcel, the Parcel constructor and readFromParcel all use the same sequence of one int
 * followed by nineteen strings. That shared order is the only thing tying the written values back
 * to the fields.
 */
package com.galnodor.staff.bean.newpayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b> 描    述 </b>： <p>
 * 管家批量电话催缴
 */
public class BatchCallEntity implements Parcelable {

    /**
     * The only primitive field and the only one the public constructor sets; it travels first in
     * the Parcel as an int, ahead of all the strings.
     */
    private int iconStatus;
    private String areaId;//区域ID
    private String areaName;//区域名称
    private String butlerAccount;//管家账号
    private String butlerName;//管家姓名
    private String butlerPhone;//管家电话
    private String weiheId;//为家ID
    private String weiheName;//为家名称
    private String objectId;//待催缴对象ID
    private String objectName;//待催缴对象名称
    private String objectType;//待催缴对象类型
    private String custName;//客户姓名
    private String custId;//客户ID
    private String arrearsAmount;//待催缴费用
    /**
     * Kept separately from arrearsAmount and carried in the Parcel right after it; no conversion
     * between the two happens in this class.
     */
    private String arrearsAmountConver;//待催缴费用
    private String custPhones;//客户电话
    private String subjects;//费项名称
    /**
     * Stored as text, not a boolean; getIsSend hands back the raw string or an empty one, so
     * callers decide how to interpret it.
     */
    private String isSend;//是否能发送
    private String endMonth;//欠费开始月份
    private String zjRelation;//子件关系

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    /**
     * The amount is text, so any arithmetic or formatting must parse it first; an unset amount
     * reads back as an empty string.
     */
    public String getArrearsAmount() {
        return arrearsAmount == null ? "" : arrearsAmount;
    }

    public String getArrearsAmountConver() {
        return arrearsAmountConver == null ? "" : arrearsAmountConver;
    }

    public String getButlerAccount() {
        return butlerAccount == null ? "" : butlerAccount;
    }

    public String getButlerName() {
        return butlerName == null ? "" : butlerName;
    }

    public String getButlerPhone() {
        return butlerPhone == null ? "" : butlerPhone;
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

    /**
     * Unlike most getters here, this one returns the field as stored, so it is null when never set
     * or when a null was parcelled.
     */
    public String getEndMonth() {
        return endMonth;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public String getIsSend() {
        return isSend == null ? "" : isSend;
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

    public String getSubjects() {
        return subjects == null ? "" : subjects;
    }

    public String getWeiheId() {
        return weiheId == null ? "" : weiheId;
    }

    public String getWeiheName() {
        return weiheName == null ? "" : weiheName;
    }

    /**
     * Also returned without null replacement, so callers must guard against null.
     */
    public String getZjRelation() {
        return zjRelation;
    }

    /**
     * There is no no-argument constructor, so every instance made outside the Parcel path starts
     * with an icon status and all strings null until setters run.
     */
    public BatchCallEntity(int iconStatus) {
        super();
        this.iconStatus = iconStatus;
    }

    /**
     * Overwrites every field of an existing instance in place. It reads the same
     * int-then-nineteen-strings order that writeToParcel produces; a Parcel written in any other
     * order would shift values into the wrong fields.
     */
    public void readFromParcel(Parcel src) {
        this.iconStatus = src.readInt();
        this.areaId = src.readString();
        this.areaName = src.readString();
        this.butlerAccount = src.readString();
        this.butlerName = src.readString();
        this.butlerPhone = src.readString();
        this.weiheId = src.readString();
        this.weiheName = src.readString();
        this.objectId = src.readString();
        this.objectName = src.readString();
        this.objectType = src.readString();
        this.custName = src.readString();
        this.custId = src.readString();
        this.arrearsAmount = src.readString();
        this.arrearsAmountConver = src.readString();
        this.custPhones = src.readString();
        this.subjects = src.readString();
        this.isSend = src.readString();
        this.endMonth = src.readString();
        this.zjRelation = src.readString();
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

    public void setArrearsAmountConver(String arrearsAmountConver) {
        this.arrearsAmountConver = arrearsAmountConver;
    }

    public void setButlerAccount(String butlerAccount) {
        this.butlerAccount = butlerAccount;
    }

    public void setButlerName(String butlerName) {
        this.butlerName = butlerName;
    }

    public void setButlerPhone(String butlerPhone) {
        this.butlerPhone = butlerPhone;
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

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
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

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public void setWeiheId(String weiheId) {
        this.weiheId = weiheId;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }

    public void setZjRelation(String zjRelation) {
        this.zjRelation = zjRelation;
    }

    @Override
    public int describeContents() {
        // Zero declares that the Parcel holds no file descriptors, which holds here since only an
        // int and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract: the Parcel constructor and readFromParcel read in
        // exactly this sequence, so adding, removing or reordering a field means changing all
        // three places together.
        dest.writeInt(this.iconStatus);
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip as null rather than as empty strings.
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.butlerAccount);
        dest.writeString(this.butlerName);
        dest.writeString(this.butlerPhone);
        dest.writeString(this.weiheId);
        dest.writeString(this.weiheName);
        dest.writeString(this.objectId);
        dest.writeString(this.objectName);
        dest.writeString(this.objectType);
        dest.writeString(this.custName);
        dest.writeString(this.custId);
        dest.writeString(this.arrearsAmount);
        dest.writeString(this.arrearsAmountConver);
        dest.writeString(this.custPhones);
        dest.writeString(this.subjects);
        dest.writeString(this.isSend);
        dest.writeString(this.endMonth);
        dest.writeString(this.zjRelation);
    }

    /**
     * Used by CREATOR to rebuild an instance; it mirrors writeToParcel field for field.
     */
    protected BatchCallEntity(Parcel in) {
        this.iconStatus = in.readInt();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.butlerAccount = in.readString();
        this.butlerName = in.readString();
        this.butlerPhone = in.readString();
        this.weiheId = in.readString();
        this.weiheName = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.objectType = in.readString();
        this.custName = in.readString();
        this.custId = in.readString();
        this.arrearsAmount = in.readString();
        this.arrearsAmountConver = in.readString();
        this.custPhones = in.readString();
        this.subjects = in.readString();
        this.isSend = in.readString();
        this.endMonth = in.readString();
        this.zjRelation = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal instances, for example from
     * an Intent extra or a Bundle.
     */
    public static final Creator<BatchCallEntity> CREATOR = new Creator<BatchCallEntity>() {
        @Override
        public BatchCallEntity createFromParcel(Parcel source) {
            return new BatchCallEntity(source);
        }

        @Override
        public BatchCallEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new BatchCallEntity[size];
        }
    };
}
