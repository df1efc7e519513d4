/*
 * Carries eleven dunning strings (amounts, names, URLs, SMS text, ids) between Android components
 * as a Parcelable. writeToParcel writes them in one fixed order. The Parcel constructor, reached
 * through CREATOR, and readFromParcel read them back in that same order. That order is the only
 * link between writer and readers, because a Parcel stores values without names.
 */
package com.galnodor.staff.bean.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 催缴实体
 */

public class CallPaymentLogEntity implements Parcelable {
    private String amount;
    private String areaName;
    private String weiheName;
    private String objName;
    private String reminderSmsUrl;
    private String reminderUrl;
    private String sendSmsMsg;
    private String shareId;
    private String feeType;
    private String objId;
    private String ownerId;

    public String getAmount() {
        return amount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getReminderSmsUrl() {
        return reminderSmsUrl;
    }

    public String getReminderUrl() {
        return reminderUrl;
    }

    public String getSendSmsMsg() {
        return sendSmsMsg;
    }

    public String getShareId() {
        return shareId;
    }

    public String getWeiheName() {
        return weiheName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is amount, areaName, weiheName, objName, the two URLs, sendSmsMsg, shareId,
        // feeType, objId, ownerId. A new field must go at the same position here, in
        // readFromParcel and in the Parcel constructor. Writing it after shareId here alone would
        // make readers put it into feeType and shift each later value by one.
        dest.writeString(this.amount);
        dest.writeString(this.areaName);
        dest.writeString(this.weiheName);
        dest.writeString(this.objName);
        dest.writeString(this.reminderSmsUrl);
        dest.writeString(this.reminderUrl);
        dest.writeString(this.sendSmsMsg);
        dest.writeString(this.shareId);
        dest.writeString(this.feeType);
        dest.writeString(this.objId);
        dest.writeString(this.ownerId);
    }

    /**
     * The no-argument constructor leaves all fields null. writeString and readString carry null
     * through, so an unset field comes back null.
     */
    public CallPaymentLogEntity() {
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setReminderSmsUrl(String reminderSmsUrl) {
        this.reminderSmsUrl = reminderSmsUrl;
    }

    public void setReminderUrl(String reminderUrl) {
        this.reminderUrl = reminderUrl;
    }

    public void setSendSmsMsg(String sendSmsMsg) {
        this.sendSmsMsg = sendSmsMsg;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }

    /**
     * Refills an existing instance from a Parcel positioned at this object's data, overwriting
     * every field. It does not go through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.amount = source.readString();
        this.areaName = source.readString();
        this.weiheName = source.readString();
        this.objName = source.readString();
        this.reminderSmsUrl = source.readString();
        this.reminderUrl = source.readString();
        this.sendSmsMsg = source.readString();
        this.shareId = source.readString();
        this.feeType = source.readString();
        this.objId = source.readString();
        this.ownerId = source.readString();
    }

    /**
     * CREATOR uses this to rebuild an instance; it mirrors writeToParcel read for read.
     */
    protected CallPaymentLogEntity(Parcel in) {
        this.amount = in.readString();
        this.areaName = in.readString();
        this.weiheName = in.readString();
        this.objName = in.readString();
        this.reminderSmsUrl = in.readString();
        this.reminderUrl = in.readString();
        this.sendSmsMsg = in.readString();
        this.shareId = in.readString();
        this.feeType = in.readString();
        this.objId = in.readString();
        this.ownerId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CallPaymentLogEntity> CREATOR = new Creator<CallPaymentLogEntity>() {
        @Override
        public CallPaymentLogEntity createFromParcel(Parcel source) {
            return new CallPaymentLogEntity(source);
        }

        @Override
        public CallPaymentLogEntity[] newArray(int size) {
            return new CallPaymentLogEntity[size];
        }
    };
}
